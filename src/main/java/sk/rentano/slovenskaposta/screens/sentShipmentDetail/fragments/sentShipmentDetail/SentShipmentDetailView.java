package sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail;

import app.base.BaseView;

import java.util.List;

import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody;
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType;
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode;
import sk.rentano.slovenskaposta.widgets.shipments.shipments.BottomSelectionType;

/**
 * Sent shipment detail contract: title, eph sheet, map, alerts, messages, delivery note, and an
 * empty state when there is nothing to show.
 */
public interface SentShipmentDetailView extends BaseView {

    void onBackPressedAction();

    /**
     * The wildcard lets callers pass a list of any BottomSelectionType subtype without casting.
     */
    void showBottomSelection(List<? extends BottomSelectionType> bottomSelectionTypes);

    String getShipmentId();

    void showEphSheetDetail(EphSheetResultBody ephSheetResultBody);

    void openMap(String trackingId, MapFragmentSubMode sentShipmentDetail);

    void showTitle(String name);

    void showEmptyState();

    void showEphSheet(String trackingId, String name, EphSheetResultBody ephSheetResultBody);

    void showAlert(CustomAlertDialogType customAlertDialogType);

    void showMessage(String message);

    void showDeliveryNote(String deliveryNote);
}
