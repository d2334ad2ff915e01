package app.delivery.slots;

import sk.rentano.slovenskaposta.data.resultBodies.DeliverySlotResultBody;

/**
 * Receives the slot picked in the delivery slot list and tells the rows which slot is selected.
 */
public interface DeliverySlotHandler {

    String getSelectedSlotId();

    void onSlotSelected(DeliverySlotResultBody timeslot, int position);
}
