/*
 * Plain carrier for one incidence: callers set the public fields, and only some of them have
 * getters, so the dates, times, RP and appointment are read straight from the fields. Being
 * Serializable lets an ArrayList of them travel as the "revisions" extra that
 * ListaIncidenciasFirmas reads.
 */
package com.uGastos.GrupoLasser;

import java.io.Serializable;

/**
 * One incidence (aviso) as the lists draw it. Callers fill the fields; the signatures screen
 * receives a list of them through its Intent.
 */
public class Revision implements Serializable{

    /**
     * The signatures list compares this number with incidenciaPrincipal, and checking a row puts
     * it in _arrayExtras, as that screen's test shows.
     */
    public int _numAviso;
    public String _codigoCliente;
    public String _seriel;
    public String _cliente;
    public String _comentario;
    public String _cPostal;
    public String _domicilio;
    public String _textanom;
    public String _prioridad;
    public String _pago;
    public String _notasInternas;
    // Distance to the incidence, in km.
    public float _distancia;

    public String _fechaAviso;
    public String _horaAviso;
    public String _RP;
    /**
     * The list tests treat "0:0" or "0:00" here as no appointment.
     */
    public String _hora_cita;
    public String _fecha_cita;


    public int get_numAviso() {
        return _numAviso;
    }

    public String get_codigoCliente() {
        return _codigoCliente;
    }

    public String get_seriel() {
        return _seriel;
    }

    public String get_cliente() {
        return _cliente;
    }

    public String get_comentario() {
        return _comentario;
    }

    public String get_cPostal() {
        return _cPostal;
    }

    public String get_domicilio() {
        return _domicilio;
    }

    public String get_textanom() {
        return _textanom;
    }

    public String get_prioridad() {
        return _prioridad;
    }

    public String get_pago() {
        return _pago;
    }

    public String get_notasInternas() {
        return _notasInternas;
    }

    public float get_distancia() {
        return _distancia;
    }
}
