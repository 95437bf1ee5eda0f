/*
 * Lists a mixed collection of Revision and Tarea items in one list view. getView checks each
 * element's runtime type: Revision items go to getViewAvisos and use the notice layout, and every
 * other element is cast to Tarea and drawn by getViewTareas with the two-line menu layout. The
 * adapter holds the list itself, and getCount reports its size. Rows are inflated fresh on each
 * call, without reusing convertView.
 */
package adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.uGastos.GrupoLasser.GrupoLasser;
import com.uGastos.GrupoLasser.R;
import com.uGastos.GrupoLasser.Revision;
import com.uGastos.GrupoLasser.Tarea;

import java.util.ArrayList;

public class LListaAvisosTareasAdapter extends ArrayAdapter<String>{

    /**
     * Elements must be Revision or Tarea, because anything that is not a Revision is cast to
     * Tarea.
     */
    private ArrayList<Object> tots;
    private Context _Context;


    public LListaAvisosTareasAdapter(Context context,ArrayList<Object> tots)
    {
        super(context, R.layout.llista_avisos);
        this._Context=context;
        this.tots=tots;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater =(LayoutInflater)_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Revision is tested first; every other element falls through to the task layout.
        if(tots.get(position) instanceof Revision){
            return getViewAvisos(position,parent,inflater);
        }

        return getViewTareas(position,parent,inflater);

    }

    private View getViewTareas(int position, ViewGroup parent, LayoutInflater inflater) {
        View row = inflater.inflate(R.layout.llista_main_menu, parent, false);
        Tarea fila=(Tarea)tots.get(position);



        TextView linia1=(TextView)row.findViewById(R.id.textViewLinia1);
        TextView linia2=(TextView)row.findViewById(R.id.textViewLinia2);



        // Line one holds the technician code and the description separated by tabs. Line two holds
        // fecha, then horaIni and HoraFin joined by " - ".
        linia1.setText("Técnico: "+fila.tecCodigo+"\t\tDescripción: "+fila.descri);
        linia2.setText(fila.fecha+"\t\t"+fila.horaIni+" - "+fila.HoraFin);

        return row;
    }

    public View getViewAvisos(int position, ViewGroup parent, LayoutInflater inflater){
        Revision r=(Revision) tots.get(position);

        View row = inflater.inflate(R.layout.llista_avisos, parent, false);

        TextView incidencia=(TextView)row.findViewById(R.id.textViewIncidencia);
        TextView clienteFecha=(TextView)row.findViewById(R.id.textViewClienteFecha);
        TextView serie=(TextView)row.findViewById(R.id.textViewSerie);
        TextView clienteNombre=(TextView)row.findViewById(R.id.textViewNombre);
        TextView fechaCita=(TextView)row.findViewById(R.id.textViewFechaCita);
        TextView clienteDireccion=(TextView)row.findViewById(R.id.textViewDireccion);
        TextView clienteObs=(TextView)row.findViewById(R.id.textViewObs);
        ImageView prioridad=(ImageView)row.findViewById(R.id.imageViewPrioridad);
        ImageView notas=(ImageView)row.findViewById(R.id.imageViewNotasInternas);
        TextView color=(TextView)row.findViewById(R.id.textViewColor);


        // In this adapter the priority, notes and color views are hidden for every notice row.
        prioridad.setVisibility(View.GONE);
        notas.setVisibility(View.GONE);
        color.setVisibility(View.GONE);

        // An appointment time is shown only when it is non-empty and not "0:0"; that value counts
        // as no time.
        if(r._hora_cita!=null && r._hora_cita.length()>0 && !r._hora_cita.equalsIgnoreCase("0:0")){
            fechaCita.setVisibility(View.VISIBLE);
            fechaCita.setText("Hora cita: "+r._hora_cita);
        }

        // When a date exists it is placed in front of the text already in the view. With a time of
        // "10:30" and a date d, the result is "Fecha cita: d\t\tHora cita: 10:30". With no time,
        // the date is followed by whatever text the view already held.
        if(r._fecha_cita!=null && r._fecha_cita.length()>0){
            fechaCita.setVisibility(View.VISIBLE);
            String texto=fechaCita.getText().toString();
            fechaCita.setText("Fecha cita: "+r._fecha_cita+"\t\t"+texto);

        }


        serie.setVisibility(View.VISIBLE);

        incidencia.setText("Incidencia "+r.get_numAviso());
        clienteFecha.setText("Cliente "+r.get_codigoCliente()+"\n"+"Fecha: "+GrupoLasser.canviarFormatData(r._fechaAviso));

        // RP is appended after the serial only when it is non-empty; _RP must be non-null for this
        // check.
        if(r._RP.equalsIgnoreCase(""))
            serie.setText("Serie: "+r.get_seriel());
        else
            serie.setText("Serie: "+r.get_seriel()+"   RP: "+r._RP);

        clienteNombre.setText("Nombre: "+r.get_cliente());
        clienteNombre.setVisibility(View.VISIBLE);
        Log.e("AVISOS",r.get_comentario());
        // The comment and a blank line go in first. The next line reads that text back and appends
        // the address, giving "Comentario: X\n\nDirección: (CP) domicilio".
        clienteDireccion.setText("Comentario: "+r.get_comentario()+"\n\n");
        clienteDireccion.setText(clienteDireccion.getText().toString()+"Dirección: ("+r.get_cPostal()+") "+r.get_domicilio());
        clienteDireccion.setVisibility(View.VISIBLE);

        clienteObs.setText(r.get_textanom());
        clienteObs.setVisibility(View.VISIBLE);

        return row;
    }


    @Override
    public int getCount() {
        // One row per element of the mixed list.
        return tots.size();
    }
}
