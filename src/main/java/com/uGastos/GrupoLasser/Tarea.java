package com.uGastos.GrupoLasser;

/**
 * A technician's task, drawn beside the incidences in the notices and tasks list.
 */
public class Tarea {

    public String tecCodigo;
    public String descri;
    public String fecha;
    public String horaIni;
    public String HoraFin;
}
