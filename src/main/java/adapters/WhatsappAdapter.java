/*
 * Renders chat messages as bubbles aligned by sender. Messages whose sender is "CENTRAL" sit on
 * the left and all others on the right. Each row shows the message text and its time, and the
 * adapter holds the list for both the count and the lookup.
 */
package adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uGastos.GrupoLasser.MissatgeChat;
import com.uGastos.GrupoLasser.R;

import java.util.ArrayList;

public class WhatsappAdapter extends ArrayAdapter<String> {


    ArrayList<MissatgeChat> converses;
    Context context;

    public WhatsappAdapter(Context context, ArrayList<MissatgeChat> converses) {
        // The layout id given to the superclass is not used; rows come from whatsapp_line.
        super(context, R.layout.converses_row_image);
        this.converses = converses;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MissatgeChat actual = converses.get(position);

        View row = inflater.inflate(R.layout.whatsapp_line, parent, false);

        TextView conversa = (TextView) row.findViewById(R.id.textViewContingutWhatsapp);
        TextView hora = (TextView) row.findViewById(R.id.textViewHoraWhatsapp);
        RelativeLayout relative = (RelativeLayout) row.findViewById(R.id.relativeWhatsapp);

        // The comparison ignores case, so "central" also aligns left. usuariEsEmisor must be
        // non-null.
        if (actual.usuariEsEmisor.equalsIgnoreCase("CENTRAL")) {
            // Gravity on the RelativeLayout places its bubble content, and the time text is set to
            // the same side so both line up.
            relative.setGravity(Gravity.LEFT);
            hora.setGravity(Gravity.LEFT);
        } else {
            relative.setGravity(Gravity.RIGHT);
            hora.setGravity(Gravity.RIGHT);
        }

        conversa.setText(actual.conversa);
        hora.setText(actual.getHora());

        return row;
    }

    @Override
    public int getCount() {
        // Row count follows the shared message list.
        return converses.size();
    }
}
