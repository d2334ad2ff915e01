package sk.rentano.slovenskaposta.dialogs.shipmentResend;

/**
 * onResend takes a shipment id; onResendConfirmed carries the shipment id and whether the resend
 * goes to a shipment box (true) or a post office (false).
 */
public interface ShipmentResendListener {

    void onResend(String shipmentId);

    void onResendConfirmed(String shipmentId, boolean toBox);
}
