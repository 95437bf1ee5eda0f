package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * On each minute's tick it keeps the device's last known location, which the incidences list uses
 * to show distances. latitud stays 0 until a location is known.
 */
public class TimeTickReceiver extends BroadcastReceiver{

    public static double latitud;
    public static String horaUltimaUbicacio;


    @Override
    public void onReceive(Context context, Intent intent) {
        LocationManager lm=(LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

        // The newest location of the enabled providers.
        Location ultima=null;
        for(String provider : lm.getProviders(true)){
            Location l=lm.getLastKnownLocation(provider);
            if(l!=null && (ultima==null || l.getTime()>ultima.getTime())){
                ultima=l;
            }
        }

        if(ultima!=null){
            latitud=ultima.getLatitude();
            horaUltimaUbicacio=new SimpleDateFormat("HH:mm", Locale.US).format(new Date(ultima.getTime()));
        }
    }
}
