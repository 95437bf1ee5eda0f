/*
 * Sends two minute ticks to the application and checks that an incidence row shows its distance
 * only once a location is known. The first tick finds none; the second finds a GPS fix, and the
 * row then shows the distance with the fix's time.
 */
package receiver;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import com.uGastos.GrupoLasser.R;
import com.uGastos.GrupoLasser.Revision;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import adapters.LListaIncidenciesAdapter;

import static adapters.AdaptersTest.revision;
import static adapters.AdaptersTest.row;
import static adapters.AdaptersTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimeTickReceiverTest {

    @Test
    public void tickKeepsLastLocationThatIncidencesShowAsDistance() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted so the receiver may read locations from LocationManager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // latitud is static; 0 means no location yet, so a value left by earlier tests must be
        // cleared.
        TimeTickReceiver.latitud = 0;
        Revision r = revision(7);
        r._distancia = 3.456f;
        LListaIncidenciesAdapter adapter = new LListaIncidenciesAdapter(app, new ArrayList<>(Arrays.asList(r)));
        ListView list = new ListView(app);

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // The receiver runs on the main looper, so the looper is idled to deliver each broadcast
        // before rows are read.
        shadowOf(app.getMainLooper()).idle();
        assertEquals(View.GONE, row(adapter, list, 0).findViewById(R.id.textViewCoord).getVisibility());

        Calendar hora = Calendar.getInstance();
        hora.set(Calendar.HOUR_OF_DAY, 9);
        hora.set(Calendar.MINUTE, 5);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(41.38);
        location.setLongitude(2.17);
        // Today at 09:05, which the receiver formats with "HH:mm".
        location.setTime(hora.getTimeInMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(app.getMainLooper()).idle();

        View row = row(adapter, list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.textViewCoord).getVisibility());
        // 3.456 km is shown to two decimals, 3.46, followed by the fix's time in parentheses.
        assertEquals("Distancia: 3.46 km (09:05)", text(row, R.id.textViewCoord));
    }
}
