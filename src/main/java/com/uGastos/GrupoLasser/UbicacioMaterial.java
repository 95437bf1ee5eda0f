package com.uGastos.GrupoLasser;

/**
 * Where a piece of material is: the destination's contact details, its location, the distance or
 * time to it and the time of that location.
 */
public class UbicacioMaterial {

    public String usuariDesti;
    public String mobilDesti;
    public String telefonDesti;
    public String mailDesti;
    public String localitzacioDesti;
    public String distanciaTemps;
    public String horaUbicacio;
}
