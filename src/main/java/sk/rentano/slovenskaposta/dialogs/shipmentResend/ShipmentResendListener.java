package sk.rentano.slovenskaposta.dialogs.shipmentResend;

/**
 * onResend takes a shipment id; onResendConfirmed carries the number and the delivery mode.
 */
public interface ShipmentResendListener {

    void onResend(String shipmentId);

    void onResendConfirmed(String number, boolean isHomeDelivery);
}
