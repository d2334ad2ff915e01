/*
 * Refresh signal with a single value, which asks for the sent shipment to reload.
 */
package sk.rentano.slovenskaposta.screens.sentShipmentDetail.activity.viewModels;

public enum Refresh {
    REFRESH_SENT_SHIPMENT;
}
