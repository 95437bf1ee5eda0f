package com.uGastos.GrupoLasser;

/**
 * One chat message. foto is the name of the photo file in the app's files directory.
 */
public class MissatgeChat {

    public String foto;
    public String conversa;
    public String hora;
    public String titol;
    public String usuariEsEmisor;


    public String getFoto() {
        return foto;
    }

    public String getConversa() {
        return conversa;
    }

    public String getHora() {
        return hora;
    }

    public String getTitol() {
        return titol;
    }
}
