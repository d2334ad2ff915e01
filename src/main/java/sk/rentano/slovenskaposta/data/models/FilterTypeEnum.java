/*
 * Three on/off filter kinds that carry no data.
 */
package sk.rentano.slovenskaposta.data.models;

public enum FilterTypeEnum {
    ONOFF,
    ONOFF_TILES,
    ONOFF_RADIOBUTTONS
}
