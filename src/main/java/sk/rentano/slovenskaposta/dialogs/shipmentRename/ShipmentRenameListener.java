/*
 * Callback that receives either an entered shipment name or a selected position.
 */
package sk.rentano.slovenskaposta.dialogs.shipmentRename;

public interface ShipmentRenameListener {
    void onNameEntered(String nameOfTheShipment);

    void onPositionSelected(int position);
}
