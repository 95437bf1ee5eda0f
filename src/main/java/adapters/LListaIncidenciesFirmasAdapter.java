/*
 * Lists notices with a checkbox each, so the user can choose extra notices for a signature. The
 * choices are stored in ListaIncidenciasFirmas's static _arrayExtras, which is read and written
 * directly from the rows. Each row's notice number is parsed back from its displayed text. That
 * number pre-checks the box and also identifies the main notice, which gets a bold "Incidencia
 * actual" label and no checkbox. The listener keeps the shared list free of duplicates as boxes
 * are toggled.
 */
package adapters;

import activities.ListaIncidenciasFirmas;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.uGastos.GrupoLasser.GrupoLasser;
import com.uGastos.GrupoLasser.R;
import com.uGastos.GrupoLasser.Revision;

import java.util.ArrayList;

public class LListaIncidenciesFirmasAdapter extends ArrayAdapter<String>{


    private Context _Context;
    private ArrayList<Revision> _LLista;
    private boolean _cerrados;


    public LListaIncidenciesFirmasAdapter(Context context, ArrayList<Revision> _LLista)
    {
        super(context, R.layout.llista_avisos_firmas);
        this._Context=context;
        this._LLista=_LLista;
        _cerrados=false;

    }

    public LListaIncidenciesFirmasAdapter(Context context,ArrayList<Revision> _LLista,boolean cerrados)
    {
        super(context, R.layout.llista_avisos_firmas);
        this._Context=context;
        this._LLista=_LLista;
        this._cerrados=cerrados;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater =(LayoutInflater)_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Revision r=_LLista.get(position);


        View row = inflater.inflate(R.layout.llista_avisos_firmas, parent, false);

        TextView incidencia=(TextView)row.findViewById(R.id.textViewIncidencia);
        TextView clienteFecha=(TextView)row.findViewById(R.id.textViewClienteFecha);
        TextView serie=(TextView)row.findViewById(R.id.textViewSerie);
        TextView clienteNombre=(TextView)row.findViewById(R.id.textViewNombre);
        TextView clienteDireccion=(TextView)row.findViewById(R.id.textViewDireccion);

        serie.setVisibility(View.VISIBLE);

        incidencia.setText("Incidencia: "+r.get_numAviso());
        clienteFecha.setText("Cliente: "+r.get_codigoCliente()+"\nFecha: "+GrupoLasser.canviarFormatData(r._fechaAviso)+"\nHora: "+r._horaAviso);

        if(r._RP.equalsIgnoreCase(""))
            serie.setText("Serie: "+r.get_seriel());
        else
            serie.setText("Serie: "+r.get_seriel()+"   RP: "+r._RP);

        clienteNombre.setText("Nombre: "+r.get_cliente());
        clienteNombre.setVisibility(View.VISIBLE);
        clienteDireccion.setText("Dirección: ("+r.get_cPostal()+") "+r.get_domicilio());
        clienteDireccion.setVisibility(View.VISIBLE);

        final CheckBox checkBox= (CheckBox) row.findViewById(R.id.checkBox);


        String numeroIncidencia = incidencia.getText().toString();
        // The number is recovered by splitting the shown text at ": ", so "Incidencia: 1234" gives
        // 1234. A notice number that is not an integer throws NumberFormatException here.
        final int numIncidencia= Integer.parseInt(numeroIncidencia.split(": ")[1]);
        // Rows are rebuilt on every getView, so the checked state comes from the shared list and
        // not from the view.
        if(ListaIncidenciasFirmas._arrayExtras.contains(numIncidencia)){
            checkBox.setChecked(true);
        }


        // The label is created with the activity's static context and appended as the last child
        // of the row root, which must be a ViewGroup for the cast to succeed.
        if(numIncidencia == ListaIncidenciasFirmas.incidenciaPrincipal){
            checkBox.setVisibility(View.GONE);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(ListaIncidenciasFirmas.context);
            textView.setLayoutParams(params);
            textView.setText("Incidencia actual");
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextSize(18F);
            ((ViewGroup) row).addView(textView);
        }


        // The listener is attached after setChecked, so pre-checking a row does not fire it.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (!isChecked) {
					if (ListaIncidenciasFirmas._arrayExtras
							.contains(numIncidencia)) {
						// Wrapping in an Integer makes this remove by value; a plain int would
						// select remove(int index) instead.
						ListaIncidenciasFirmas._arrayExtras
								.remove(new Integer(numIncidencia));
					}
				} else {
					// The contains check prevents the same notice being added twice when a row is
					// re-rendered and toggled again.
					if (!ListaIncidenciasFirmas._arrayExtras
							.contains(numIncidencia)) {
						ListaIncidenciasFirmas._arrayExtras
								.add(numIncidencia);
					}
				}

			}
		});

        return row;
    }

    @Override
    public int getCount() {
        return _LLista.size();
    }
}
