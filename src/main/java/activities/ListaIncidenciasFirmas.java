package activities;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;

import com.uGastos.GrupoLasser.Revision;

import java.util.ArrayList;

import adapters.LListaIncidenciesFirmasAdapter;

/**
 * Shows the incidences that can be signed together with the main one. The Intent holds the main
 * incidence's number under "incidenciaPrincipal" and the ArrayList of Revision under "revisions".
 * The numbers picked stay in _arrayExtras, where the caller reads them.
 */
public class ListaIncidenciasFirmas extends ListActivity{

    public static ArrayList<Integer> _arrayExtras=new ArrayList<Integer>();
    public static int incidenciaPrincipal;
    public static Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        incidenciaPrincipal=getIntent().getIntExtra("incidenciaPrincipal", 0);

        @SuppressWarnings("unchecked")
        ArrayList<Revision> revisions=(ArrayList<Revision>)getIntent().getSerializableExtra("revisions");
        setListAdapter(new LListaIncidenciesFirmasAdapter(this, revisions));
    }
}
