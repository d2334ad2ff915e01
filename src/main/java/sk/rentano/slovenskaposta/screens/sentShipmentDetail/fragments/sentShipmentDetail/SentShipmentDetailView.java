/*
 * Lets the screen be driven through one interface: besides the BaseView members, it takes back
 * presses, list choices, data to show and requests to open other screens or dialogs, and it hands
 * out the shipment id. getShipmentId is the only member that returns a value.
 */
package sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail;

import app.base.BaseView;

import java.util.List;

import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody;
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType;
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode;
import sk.rentano.slovenskaposta.widgets.shipments.shipments.BottomSelectionType;

/**
 * Sent shipment detail contract: product category, eph sheet, payment, map, alerts, document
 * download, sharing text, and the address label screen.
 */
public interface SentShipmentDetailView extends BaseView {

    void onBackPressedAction();

    void showBottomSelection(List<? extends BottomSelectionType> bottomSelectionTypes);

    String getShipmentId();

    void setEphSheet(EphSheetResultBody ephSheetResultBody);

    void openMap(String trackingId, MapFragmentSubMode sentShipmentDetail);

    void setProductCategory(String productCategory);

    void openAddressLabel();

    /**
     * Receives together the three values that getShipmentId, setProductCategory and setEphSheet
     * handle one at a time.
     */
    void openPayment(String shipmentId, String productCategory, EphSheetResultBody ephSheetResultBody);

    void showAlert(CustomAlertDialogType customAlertDialogType);

    void downloadDocument(String url);

    void shareText(String text);
}
