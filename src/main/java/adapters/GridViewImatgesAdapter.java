/*
 * Shows a grid of images, one cell per string in the list given at construction. Each string is
 * handed to Foto, and Foto's bitmap fills the cell's image view. Cells are inflated anew on every
 * call.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.uGastos.GrupoLasser.Foto;
import com.uGastos.GrupoLasser.R;

import java.util.ArrayList;

public class GridViewImatgesAdapter extends ArrayAdapter<String>{


    private Context _Context;
    private ArrayList<String> _LLista;


    public GridViewImatgesAdapter(Context context,ArrayList<String> _LLista)
    {
        super(context, R.layout.llista_main_menu_horitzontal);
        this._Context=context;
        this._LLista=_LLista;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater =(LayoutInflater)_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View row = inflater.inflate(R.layout.item_grid_image, parent, false);

        ImageView imatge=(ImageView)row.findViewById(R.id.imageGridView);
        // A new Foto and bitmap are built each time getView runs, so a cell that scrolls back into
        // view rebuilds its bitmap.
        Foto f = new Foto(_LLista.get(position));
        imatge.setImageDrawable(new BitmapDrawable(null, f.getBitmap()));

        return row;
    }

    @Override
    public int getCount() {
        // Both branches return the list size, so an empty list simply yields 0 cells.
        if(_LLista.size()>0) {
            return _LLista.size();
        }else
        {
            return 0;
        }
    }
}
