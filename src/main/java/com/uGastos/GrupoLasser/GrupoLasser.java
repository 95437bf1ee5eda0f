package com.uGastos.GrupoLasser;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import receiver.TimeTickReceiver;

/**
 * The app. It registers the minute's tick receiver, which the system delivers only to receivers
 * registered at run time.
 */
public class GrupoLasser extends Application{


    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(new TimeTickReceiver(), new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    // Turns "yyyy-MM-dd" (anything after it, such as a time, is ignored) into "dd/MM/yyyy". Text
    // that can't be read as a date is given back unchanged.
    public static String canviarFormatData(String data){
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(data));
        } catch (ParseException e) {
            return data;
        }
    }
}
