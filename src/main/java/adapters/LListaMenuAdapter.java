/*
 * Builds menu rows from two parallel string lists, with one title and one description per
 * position. The row layout is vertical or horizontal, chosen at construction. Both layouts must
 * contain textViewLinia1 and textViewLinia2, because getView fills those two views whichever
 * layout is inflated.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.uGastos.GrupoLasser.R;

import java.util.ArrayList;

public class LListaMenuAdapter extends ArrayAdapter<String>{


    private Context _Context;
    private ArrayList<String> _LLista;
    private ArrayList<String> _LListaDescripcions;
    private boolean esVertical;

    public LListaMenuAdapter(Context context,ArrayList<String> _LLista,ArrayList<String> _LListaDescripcions)
    {
        super(context, R.layout.llista_main_menu);
        this._Context=context;
        this._LLista=_LLista;
        this._LListaDescripcions=_LListaDescripcions;
        // The three-argument constructor defaults to the vertical layout.
        this.esVertical=true;
    }

    public LListaMenuAdapter(Context context,ArrayList<String> _LLista,ArrayList<String> _LListaDescripcions,boolean esVertical)
    {
        super(context, R.layout.llista_main_menu);
        this._Context=context;
        this._LLista=_LLista;
        this._LListaDescripcions=_LListaDescripcions;
        this.esVertical=esVertical;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater =(LayoutInflater)_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View row;

        // The flag is read on every call, but it is fixed once the adapter is constructed.
        if(esVertical)
            row=inflater.inflate(R.layout.llista_main_menu, parent, false);
        else
            row=inflater.inflate(R.layout.llista_main_menu_horitzontal, parent, false);


        TextView linia1=(TextView)row.findViewById(R.id.textViewLinia1);
        TextView linia2=(TextView)row.findViewById(R.id.textViewLinia2);



        linia1.setText(_LLista.get(position));
        // The count comes from _LLista, so the description list must be at least as long. A
        // shorter one throws IndexOutOfBoundsException at the first missing position.
        linia2.setText(_LListaDescripcions.get(position));

        return row;
    }

    @Override
    public int getCount() {
        // Only the title list decides how many rows appear.
        return _LLista.size();
    }
}
