/*
 * Shows material location entries. Each row lists the destination user, mobile, phone, mail,
 * location, distance/time and location time, copied straight from UbicacioMaterial fields into the
 * llista_ubicacions_material layout. The adapter reads its own list for both the count and the
 * rows.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.uGastos.GrupoLasser.R;
import com.uGastos.GrupoLasser.UbicacioMaterial;

import java.util.ArrayList;

public class UbicacioMaterialAdapter extends ArrayAdapter<String> {


    private Context _Context;
    private ArrayList<UbicacioMaterial> _llista;

    public UbicacioMaterialAdapter(Context context, ArrayList<UbicacioMaterial> _LLista) {
        // The layout id given to the superclass differs from the one inflated in getView; only the
        // one in getView shapes the rows.
        super(context, R.layout.llista_main_menu_horitzontal);
        this._Context = context;
        this._llista = _LLista;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) _Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // A new row is inflated on each call and convertView is not reused.
        View row = inflater.inflate(R.layout.llista_ubicacions_material, parent, false);

        TextView tUsuari = (TextView) row.findViewById(R.id.textViewUsuariDesti);
        TextView tMobil = (TextView) row.findViewById(R.id.textViewMobilDesti);
        TextView tTelefon = (TextView) row.findViewById(R.id.textViewTelefonDesti);
        TextView tMail = (TextView) row.findViewById(R.id.textViewMailDesti);
        TextView tLocalitzacio = (TextView) row.findViewById(R.id.textViewLocalitzacio);
        TextView tDistancia = (TextView) row.findViewById(R.id.textViewDistancia);
        TextView tHora = (TextView) row.findViewById(R.id.textViewHoraUbicacio);


        UbicacioMaterial ubi = _llista.get(position);


        // Values are copied without labels or formatting, so each text view shows the raw field.
        tUsuari.setText(ubi.usuariDesti);
        tMobil.setText(ubi.mobilDesti);
        tTelefon.setText(ubi.telefonDesti);
        tMail.setText(ubi.mailDesti);
        tLocalitzacio.setText(ubi.localitzacioDesti);
        tDistancia.setText(ubi.distanciaTemps);
        tHora.setText(ubi.horaUbicacio);


        return row;
    }

    @Override
    public int getCount() {
        // One row per entry in the list passed at construction.
        return _llista.size();

    }


}
