/*
 * Renders service notices (Revision) as rows showing client, serial, address, appointment and
 * distance details. A flag chosen at construction selects the mode. Open mode shows a color
 * stripe, a priority icon and a notes icon; closed mode hides these along with the message area.
 * Distance appears only when the notice has a positive distance and TimeTickReceiver holds a
 * non-zero latitude, and the receiver's last fix time is appended to it.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uGastos.GrupoLasser.GrupoLasser;
import com.uGastos.GrupoLasser.R;
import com.uGastos.GrupoLasser.Revision;

import java.util.ArrayList;

import receiver.TimeTickReceiver;

public class LListaIncidenciesAdapter extends ArrayAdapter<String>{


    private Context _Context;
    private ArrayList<Revision> _LLista;
    /**
     * True selects closed mode and hides the status indicators; the two-argument constructor
     * leaves it false.
     */
    private boolean _cerrados;


    public LListaIncidenciesAdapter(Context context,ArrayList<Revision> _LLista)
    {
        super(context, R.layout.llista_avisos);
        this._Context=context;
        this._LLista=_LLista;
        _cerrados=false;

    }

    public LListaIncidenciesAdapter(Context context,ArrayList<Revision> _LLista,boolean cerrados)
    {
        super(context, R.layout.llista_avisos);
        this._Context=context;
        this._LLista=_LLista;
        this._cerrados=cerrados;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater =(LayoutInflater)_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Revision r=_LLista.get(position);


        View row = inflater.inflate(R.layout.llista_avisos, parent, false);

        TextView incidencia=(TextView)row.findViewById(R.id.textViewIncidencia);
        TextView clienteFecha=(TextView)row.findViewById(R.id.textViewClienteFecha);
        TextView serie=(TextView)row.findViewById(R.id.textViewSerie);
        TextView clienteNombre=(TextView)row.findViewById(R.id.textViewNombre);
        TextView clienteDireccion=(TextView)row.findViewById(R.id.textViewDireccion);
        TextView clienteObs=(TextView)row.findViewById(R.id.textViewObs);
        TextView coordenadas=(TextView)row.findViewById(R.id.textViewCoord);
        LinearLayout mensajes=(LinearLayout)row.findViewById(R.id.layoutAvisosAclariments);
        ImageView prioridad=(ImageView)row.findViewById(R.id.imageViewPrioridad);
        ImageView notas=(ImageView)row.findViewById(R.id.imageViewNotasInternas);
        TextView color=(TextView)row.findViewById(R.id.textViewColor);


        // In open mode the stripe color is decided in order. Priority "1" gives red and shows the
        // priority icon. Otherwise an RP value of "RP" gives yellow. Failing that, payment
        // GARANTIA gives green, CONSERV. light gray, CLIENTE cyan and GARANTIA_MAT red, and any
        // other payment leaves the background untouched.
        if(!_cerrados) {
            color.setVisibility(View.VISIBLE);
            if (r.get_prioridad().equalsIgnoreCase("1")) {
                color.setBackgroundColor(Color.RED);
                prioridad.setVisibility(View.VISIBLE);
            } else {
                prioridad.setVisibility(View.INVISIBLE);

                if(r._RP.equalsIgnoreCase("RP")){
                    color.setBackgroundColor(Color.YELLOW);
                } else {
                    if (r.get_pago().equalsIgnoreCase("GARANTIA")) {
                        color.setBackgroundColor(Color.GREEN);
                    } else if(r.get_pago().equalsIgnoreCase("CONSERV.")){
                        color.setBackgroundColor(Color.LTGRAY);

                    }else if(r.get_pago().equalsIgnoreCase("CLIENTE")){
                        color.setBackgroundColor(Color.CYAN);
                    }else if(r.get_pago().equalsIgnoreCase("GARANTIA_MAT")){
                        color.setBackgroundColor(Color.RED);
                    }
                }
            }


            // The notes icon appears only when the internal notes are longer than one character.
            // INVISIBLE keeps the icon's space, so rows stay aligned.
            if (r.get_notasInternas().length() > 1) {
                notas.setVisibility(View.VISIBLE);
            } else {
                notas.setVisibility(View.INVISIBLE);
            }
        }else{
            mensajes.setVisibility(View.GONE);
            prioridad.setVisibility(View.GONE);
            notas.setVisibility(View.GONE);
            color.setVisibility(View.GONE);
        }

        // The color view also carries the appointment text. The time is skipped when empty or
        // equal to "0:00".
        if(r._hora_cita!=null && r._hora_cita.length()>0 && !r._hora_cita.equalsIgnoreCase("0:00")){
            color.setText("Hora cita: "+r._hora_cita+"\t");

        }

        // The date is placed in front of the time, so time "10:30" and date d give "Fecha cita:
        // d\t\tHora cita: 10:30\t". In closed mode the view is GONE, so this text is not
        // displayed.
        if(r._fecha_cita!=null && r._fecha_cita.length()>0){
            String texto=color.getText().toString();
            color.setText("Fecha cita: "+r._fecha_cita+"\t\t"+texto);

        }


        serie.setVisibility(View.VISIBLE);

        incidencia.setText("Incidencia: "+r.get_numAviso());
        // Three lines: the client code, the notice date reformatted by
        // GrupoLasser.canviarFormatData, and the notice time.
        clienteFecha.setText("Cliente: "+r.get_codigoCliente()+"\nFecha: "+GrupoLasser.canviarFormatData(r._fechaAviso)+"\nHora: "+r._horaAviso);

        if(r._RP.equalsIgnoreCase(""))
            serie.setText("Serie: "+r.get_seriel());
        else
            serie.setText("Serie: "+r.get_seriel()+"   RP: "+r._RP);

        clienteNombre.setText("Nombre: "+r.get_cliente());
        clienteNombre.setVisibility(View.VISIBLE);
        clienteDireccion.setText("Dirección: ("+r.get_cPostal()+") "+r.get_domicilio());
        clienteDireccion.setVisibility(View.VISIBLE);

        clienteObs.setText(r.get_textanom());
        clienteObs.setVisibility(View.VISIBLE);

        // Distance stays hidden unless the check below passes.
        coordenadas.setVisibility(View.GONE);

        //CALCULO DE DISTANCIAS
        if(r.get_distancia() > 0f && TimeTickReceiver.latitud != 0f){
            // String.format uses the default locale, so a distance of 3.456 prints as "3.46" or
            // "3,46" depending on it. A receiver latitude of exactly 0 hides the line even when a
            // distance exists.
            coordenadas.setText("Distancia: "+String.format("%.2f", r.get_distancia())+" km ("+ TimeTickReceiver.horaUltimaUbicacio +")");
            coordenadas.setVisibility(View.VISIBLE);
        }

        return row;
    }


    @Override
    public int getCount() {
        return _LLista.size();
    }
}
