/*
 * Opens the signatures screen with main incidence 10 among revisions 10, 20 and 30. It then checks
 * that only the main row is labelled and has no checkbox, and that the checkboxes read and write
 * the shared static _arrayExtras.
 */
package activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.uGastos.GrupoLasser.R;
import com.uGastos.GrupoLasser.Revision;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static adapters.AdaptersTest.revision;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ListaIncidenciasFirmasTest {

    @Test
    public void mainIncidenceIsLabelledAndCheckboxesKeepTheExtras() {
        // _arrayExtras is static and outlives each activity, so it is emptied first; adding 30
        // makes that revision start as already picked.
        ListaIncidenciasFirmas._arrayExtras.clear();
        ListaIncidenciasFirmas._arrayExtras.add(30);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListaIncidenciasFirmas.class)
                .putExtra("incidenciaPrincipal", 10)
                .putExtra("revisions", new ArrayList<Revision>(Arrays.asList(revision(10), revision(20), revision(30))));
        ListView list = Robolectric.buildActivity(ListaIncidenciasFirmas.class, intent).setup().get().getListView();
        ListAdapter adapter = list.getAdapter();

        ViewGroup main = (ViewGroup) adapter.getView(0, null, list);
        assertEquals(View.GONE, main.findViewById(R.id.checkBox).getVisibility());
        // The label is expected as the row's last child, in bold.
        TextView label = (TextView) main.getChildAt(main.getChildCount() - 1);
        assertEquals("Incidencia actual", label.getText().toString());
        assertEquals(Typeface.BOLD, label.getTypeface().getStyle());

        // Row 2 holds revision 30, so its checkbox comes up checked from the preloaded list.
        assertTrue(((CheckBox) adapter.getView(2, null, list).findViewById(R.id.checkBox)).isChecked());

        CheckBox other = (CheckBox) adapter.getView(1, null, list).findViewById(R.id.checkBox);
        // Checking revision 20 appends it after 30; unchecking removes only 20 and leaves 30 in
        // place.
        other.setChecked(true);
        assertEquals(Arrays.asList(30, 20), ListaIncidenciasFirmas._arrayExtras);
        other.setChecked(false);
        assertEquals(Arrays.asList(30), ListaIncidenciasFirmas._arrayExtras);
    }
}
