/*
 * Renders a list of chat messages as rows. Each row shows an image read from the app's private
 * files directory, plus the conversation text, the time and the title. The adapter keeps its own
 * message list rather than handing it to the ArrayAdapter superclass, so getCount and getView both
 * read that list. Every getView call inflates a fresh row and ignores convertView.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.uGastos.GrupoLasser.MissatgeChat;
import com.uGastos.GrupoLasser.R;

import java.util.ArrayList;

public class ConversacionesAdapter extends ArrayAdapter<String>{

    ArrayList<MissatgeChat> converses;
    Context context;


    public ConversacionesAdapter(Context context, ArrayList<MissatgeChat> converses)
    {
        // The layout id given to the superclass is only its default; getView inflates rows itself
        // and takes items from converses, never from the superclass store.
        super(context, R.layout.converses_row_image);
        this.converses=converses;
        this.context=context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MissatgeChat actual=converses.get(position);


        View row = inflater.inflate(R.layout.converses_row_image, parent, false);

        ImageView imatge=(ImageView)row.findViewById(R.id.imageViewChatPetita);


        //Recuperamos la foto guardada en el directorio de ficheros de la app
        context.fileList();
        // The file name stored in the message is joined to the files directory path with "/". When
        // that file is missing or can't be decoded, createFromPath returns null and the image view
        // shows nothing.
        Drawable image = Drawable.createFromPath(context.getFilesDir().getPath() + "/"+actual.getFoto());

        imatge.setImageDrawable(image);

        TextView linia=(TextView)row.findViewById(R.id.textViewLiniaChat);
        TextView data=(TextView)row.findViewById(R.id.textViewDataChat);
        TextView titol=(TextView)row.findViewById(R.id.textViewLiniaTitol);

        linia.setText(actual.getConversa());
        data.setText(actual.getHora());
        titol.setText(actual.getTitol());

        return row;
    }

    @Override
    public int getCount() {
        // The row count is the size of the list passed in at construction, so changes the caller
        // makes to that list are reflected here.
        return converses.size();
    }
}
