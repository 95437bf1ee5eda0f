/*
 * Drives each list adapter through the framework under Robolectric and checks what its rows show:
 * chat lines, image cells, incidences, tasks, menu entries and material locations, plus the date
 * helper. setUp gives each test a fresh Activity whose content is a ListView, and resets
 * TimeTickReceiver.latitud so no distance line appears. revision, row and text are public and
 * static because the other test classes import them.
 */
package adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uGastos.GrupoLasser.GrupoLasser;
import com.uGastos.GrupoLasser.MissatgeChat;
import com.uGastos.GrupoLasser.R;
import com.uGastos.GrupoLasser.Revision;
import com.uGastos.GrupoLasser.Tarea;
import com.uGastos.GrupoLasser.UbicacioMaterial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import receiver.TimeTickReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Each adapter set on a ListView (GridView for the images) of a real Activity, its rows read back.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private Activity activity;
    private ListView list;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can inflate rows and
        // has a files directory for the images.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ListView(activity);
        activity.setContentView(list);
        // latitud is static and is set by the minute's ticks; 0 means no location, which keeps
        // every incidence row's distance line hidden.
        TimeTickReceiver.latitud = 0;
    }

    // An open incidence paid by the client, with no priority, RP, notes or appointment.
    public static Revision revision(int numAviso) {
        // Priority "0", an empty RP and pago CLIENTE give the cyan strip, and empty notes keep the
        // notes icon hidden. The appointment fields stay null, and _fechaAviso in yyyy-MM-dd form
        // is expected in rows as 12/03/2024.
        Revision r = new Revision();
        r._numAviso = numAviso;
        r._codigoCliente = "C7";
        r._seriel = "S1";
        r._cliente = "Bar Pepe";
        r._comentario = "No enciende";
        r._cPostal = "08001";
        r._domicilio = "Carrer Major 1";
        r._textanom = "Llamar antes";
        r._prioridad = "0";
        r._pago = "CLIENTE";
        r._notasInternas = "";
        r._fechaAviso = "2024-03-12";
        r._horaAviso = "10:15";
        r._RP = "";
        return r;
    }

    public static View row(ArrayAdapter<?> adapter, ListView parent, int position) {
        // The adapter is set on the list first so it is attached as in real use; a null
        // convertView then forces a freshly inflated row on each call.
        parent.setAdapter(adapter);
        return adapter.getView(position, null, parent);
    }

    public static String text(View row, int id) {
        // Fails with a ClassCastException if the id is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String writeImage(String name) throws Exception {
        // Writes a 3 by 2 PNG into the activity's files directory and returns the full path. The
        // chat test passes only the name and the grid test passes the path.
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static MissatgeChat missatge(String foto, String emisor) {
        MissatgeChat m = new MissatgeChat();
        m.foto = foto;
        m.conversa = "Ya llego";
        m.hora = "12:40";
        m.titol = "Central";
        m.usuariEsEmisor = emisor;
        return m;
    }

    @Test
    public void chatRowShowsPhotoFromFilesDirLineTimeAndTitle() throws Exception {
        // Only the file name reaches the adapter, so the photo must be found in the files
        // directory; "falta.png" is never written, so row 1 is expected to have no drawable.
        writeImage("foto.png");
        ConversacionesAdapter adapter = new ConversacionesAdapter(activity,
                new ArrayList<>(Arrays.asList(missatge("foto.png", "CENTRAL"), missatge("falta.png", "CENTRAL"))));

        View row = row(adapter, list, 0);
        assertNotNull(((ImageView) row.findViewById(R.id.imageViewChatPetita)).getDrawable());
        assertEquals("Ya llego", text(row, R.id.textViewLiniaChat));
        assertEquals("12:40", text(row, R.id.textViewDataChat));
        assertEquals("Central", text(row, R.id.textViewLiniaTitol));

        assertNull(((ImageView) row(adapter, list, 1).findViewById(R.id.imageViewChatPetita)).getDrawable());
    }

    @Test
    public void gridCellShowsFotoBitmapAndEmptyListHasNoCells() throws Exception {
        // The image cells are inflated against a GridView parent, as in the app.
        GridView grid = new GridView(activity);
        GridViewImatgesAdapter adapter = new GridViewImatgesAdapter(activity, new ArrayList<>(Arrays.asList(writeImage("a.png"))));
        grid.setAdapter(adapter);

        ImageView cell = (ImageView) adapter.getView(0, null, grid).findViewById(R.id.imageGridView);
        // A width of 3 shows the very file written was decoded into the cell.
        assertEquals(3, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
        assertEquals(0, new GridViewImatgesAdapter(activity, new ArrayList<String>()).getCount());
    }

    @Test
    public void avisosDrawRevisionAndTareaWithTheirLayouts() {
        // Row 0 is an incidence with an RP and an appointment, row 1 a task, so one adapter must
        // pick a layout per item type.
        Revision r = revision(5);
        r._RP = "RP9";
        r._hora_cita = "9:30";
        r._fecha_cita = "14/03/2024";
        Tarea t = new Tarea();
        t.tecCodigo = "T2";
        t.descri = "Revisar caldera";
        t.fecha = "15/03/2024";
        t.horaIni = "8:00";
        t.HoraFin = "9:00";
        LListaAvisosTareasAdapter adapter = new LListaAvisosTareasAdapter(activity, new ArrayList<Object>(Arrays.asList(r, t)));

        View aviso = row(adapter, list, 0);
        assertEquals("Incidencia 5", text(aviso, R.id.textViewIncidencia));
        // 2024-03-12 comes out as 12/03/2024, the same change canviarFormatData makes.
        assertEquals("Cliente C7\nFecha: 12/03/2024", text(aviso, R.id.textViewClienteFecha));
        // A non-empty RP is appended after three spaces.
        assertEquals("Serie: S1   RP: RP9", text(aviso, R.id.textViewSerie));
        assertEquals("Nombre: Bar Pepe", text(aviso, R.id.textViewNombre));
        assertEquals("Fecha cita: 14/03/2024\t\tHora cita: 9:30", text(aviso, R.id.textViewFechaCita));
        assertEquals("Comentario: No enciende\n\nDirección: (08001) Carrer Major 1", text(aviso, R.id.textViewDireccion));
        assertEquals("Llamar antes", text(aviso, R.id.textViewObs));
        // Priority "0" and empty notes hide both icons, and this layout keeps the colour strip
        // GONE.
        assertEquals(View.GONE, aviso.findViewById(R.id.imageViewPrioridad).getVisibility());
        assertEquals(View.GONE, aviso.findViewById(R.id.imageViewNotasInternas).getVisibility());
        assertEquals(View.GONE, aviso.findViewById(R.id.textViewColor).getVisibility());

        View tarea = row(adapter, list, 1);
        // Technician and description share the first line, separated by two tabs; the date and the
        // start-end span form the second.
        assertEquals("Técnico: T2\t\tDescripción: Revisar caldera", text(tarea, R.id.textViewLinia1));
        assertEquals("15/03/2024\t\t8:00 - 9:00", text(tarea, R.id.textViewLinia2));
    }

    @Test
    public void avisoWithoutAppointmentOrRpShowsNeither() {
        Revision r = revision(5);
        // An hour of "0:0" with an empty date is expected to hide the appointment line. The empty
        // RP from revision drops the RP part.
        r._hora_cita = "0:0";
        r._fecha_cita = "";
        View aviso = row(new LListaAvisosTareasAdapter(activity, new ArrayList<Object>(Arrays.asList(r))), list, 0);

        assertEquals(View.GONE, aviso.findViewById(R.id.textViewFechaCita).getVisibility());
        assertEquals("Serie: S1", text(aviso, R.id.textViewSerie));
    }

    @Test
    public void openIncidenceRowShowsDetailsAndAppointmentInStrip() {
        Revision r = revision(7);
        r._hora_cita = "9:30";
        r._fecha_cita = "14/03/2024";
        r._notasInternas = "Llaves en el bar";
        // The two-argument constructor gives the open-incidence list.
        View row = row(new LListaIncidenciesAdapter(activity, new ArrayList<>(Arrays.asList(r))), list, 0);

        assertEquals("Incidencia: 7", text(row, R.id.textViewIncidencia));
        // Unlike the notices and tasks list, this row adds the notice's time on a third line.
        assertEquals("Cliente: C7\nFecha: 12/03/2024\nHora: 10:15", text(row, R.id.textViewClienteFecha));
        assertEquals("Dirección: (08001) Carrer Major 1", text(row, R.id.textViewDireccion));
        // In this list the appointment goes into the colour strip, ending in a tab.
        assertEquals("Fecha cita: 14/03/2024\t\tHora cita: 9:30\t", text(row, R.id.textViewColor));
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageViewNotasInternas).getVisibility());
        // latitud was reset to 0, so the distance line is GONE.
        assertEquals(View.GONE, row.findViewById(R.id.textViewCoord).getVisibility());
    }

    @Test
    public void incidenceStripColourFollowsPriorityThenRpThenPago() {
        // Each case holds priority, RP, pago, the expected strip colour and the expected priority
        // icon visibility. Priority "1" gives red over an RP. A lowercase "rp" still gives yellow.
        // Otherwise pago decides: GARANTIA green, CONSERV. light grey, CLIENTE cyan, and
        // GARANTIA_MAT, not an exact GARANTIA, red.
        Object[][] casos = {
                {"1", "RP", "GARANTIA", Color.RED, View.VISIBLE},
                {"0", "rp", "GARANTIA", Color.YELLOW, View.INVISIBLE},
                {"0", "", "GARANTIA", Color.GREEN, View.INVISIBLE},
                {"0", "", "CONSERV.", Color.LTGRAY, View.INVISIBLE},
                {"0", "", "CLIENTE", Color.CYAN, View.INVISIBLE},
                {"0", "", "GARANTIA_MAT", Color.RED, View.INVISIBLE},
        };
        for (Object[] cas : casos) {
            Revision r = revision(7);
            r._prioridad = (String) cas[0];
            r._RP = (String) cas[1];
            r._pago = (String) cas[2];
            r._notasInternas = "x";
            View row = row(new LListaIncidenciesAdapter(activity, new ArrayList<>(Arrays.asList(r))), list, 0);

            // pago is the assertion message, so a failure names its case.
            assertEquals((String) cas[2], cas[3], ((ColorDrawable) row.findViewById(R.id.textViewColor).getBackground()).getColor());
            assertEquals((String) cas[2], cas[4], row.findViewById(R.id.imageViewPrioridad).getVisibility());
            // With notes of "x" the icon is expected INVISIBLE, not GONE, unlike the longer notes
            // in openIncidenceRowShowsDetailsAndAppointmentInStrip.
            assertEquals(View.INVISIBLE, row.findViewById(R.id.imageViewNotasInternas).getVisibility());
        }
    }

    @Test
    public void closedIncidenceHidesStripIconsAndMessagesAndZeroTimeIsNoAppointment() {
        Revision r = revision(7);
        r._prioridad = "1";
        r._hora_cita = "0:00";
        // The third argument true gives the closed list. There, priority "1" must still hide the
        // strip and icons, and an hour of "0:00" leaves the strip text empty.
        View row = row(new LListaIncidenciesAdapter(activity, new ArrayList<>(Arrays.asList(r)), true), list, 0);

        // The messages layout is hidden too on closed incidences.
        for (int id : new int[]{R.id.textViewColor, R.id.imageViewPrioridad, R.id.imageViewNotasInternas, R.id.layoutAvisosAclariments}) {
            assertEquals(View.GONE, row.findViewById(id).getVisibility());
        }
        assertEquals("", text(row, R.id.textViewColor));
    }

    @Test
    public void menuRowShowsTitleAndDescription() {
        // Titles and descriptions are parallel lists, so position 1 pairs "Chat" with "Mensajes".
        View row = row(new LListaMenuAdapter(activity, new ArrayList<>(Arrays.asList("Avisos", "Chat")),
                new ArrayList<>(Arrays.asList("Incidencias abiertas", "Mensajes"))), list, 1);

        assertEquals("Chat", text(row, R.id.textViewLinia1));
        assertEquals("Mensajes", text(row, R.id.textViewLinia2));
    }

    @Test
    public void emptyListsShowNoRows() {
        // One of each list adapter, every one given an empty list.
        ArrayAdapter<?>[] adapters = {new ConversacionesAdapter(activity, new ArrayList<MissatgeChat>()),
                new WhatsappAdapter(activity, new ArrayList<MissatgeChat>()),
                new LListaAvisosTareasAdapter(activity, new ArrayList<Object>()),
                new LListaIncidenciesAdapter(activity, new ArrayList<Revision>()),
                new LListaIncidenciesFirmasAdapter(activity, new ArrayList<Revision>()),
                new LListaMenuAdapter(activity, new ArrayList<String>(), new ArrayList<String>()),
                new UbicacioMaterialAdapter(activity, new ArrayList<UbicacioMaterial>())};
        for (ArrayAdapter<?> adapter : adapters) {
            list.setAdapter(adapter);
            // An exact 480 by 800 measure and layout gives the ListView room to add children, so a
            // count of 0 means the adapter offered no rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            assertEquals(0, list.getChildCount());
        }
    }

    @Test
    public void materialLocationRowShowsItsSevenFields() {
        UbicacioMaterial u = new UbicacioMaterial();
        u.usuariDesti = "Joan";
        u.mobilDesti = "600111222";
        u.telefonDesti = "933000000";
        u.mailDesti = "joan@example.com";
        u.localitzacioDesti = "Magatzem";
        u.distanciaTemps = "2 km";
        u.horaUbicacio = "11:05";
        View row = row(new UbicacioMaterialAdapter(activity, new ArrayList<>(Arrays.asList(u))), list, 0);

        int[] ids = {R.id.textViewUsuariDesti, R.id.textViewMobilDesti, R.id.textViewTelefonDesti, R.id.textViewMailDesti,
                R.id.textViewLocalitzacio, R.id.textViewDistancia, R.id.textViewHoraUbicacio};
        // Each value is distinct, so a field shown in the wrong view fails.
        String[] valors = {"Joan", "600111222", "933000000", "joan@example.com", "Magatzem", "2 km", "11:05"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(valors[i], text(row, ids[i]));
        }
    }

    @Test
    public void chatLineFromCentralAlignsLeftAndOthersRight() {
        WhatsappAdapter adapter = new WhatsappAdapter(activity,
                new ArrayList<>(Arrays.asList(missatge(null, "central"), missatge(null, "T2"))));

        View central = row(adapter, list, 0);
        assertEquals("Ya llego", text(central, R.id.textViewContingutWhatsapp));
        assertEquals("12:40", text(central, R.id.textViewHoraWhatsapp));
        // Gravity also carries vertical bits, so only the horizontal part is compared.
        assertEquals(Gravity.LEFT, ((RelativeLayout) central.findViewById(R.id.relativeWhatsapp)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        View tecnic = row(adapter, list, 1);
        assertEquals(Gravity.RIGHT, ((RelativeLayout) tecnic.findViewById(R.id.relativeWhatsapp)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // The time of another sender's line aligns right as well.
        assertEquals(Gravity.RIGHT, ((TextView) tecnic.findViewById(R.id.textViewHoraWhatsapp)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void canviarFormatDataTurnsIsoDateAndKeepsUnreadableText() {
        // Text after the date, here the time, is ignored; unreadable text comes back as it was.
        assertEquals("12/03/2024", GrupoLasser.canviarFormatData("2024-03-12 10:15:00"));
        assertEquals("pendiente", GrupoLasser.canviarFormatData("pendiente"));
    }
}
