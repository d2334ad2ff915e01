/*
 * Contract for choosing the shipment kind: it receives an EphShipmentProduct, can show a
 * CustomAlertDialogType alert, and proceeds to payment.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.selectKind;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct;
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType;

public interface SelectKindView extends BaseView {
    void setProduct(EphShipmentProduct product);
    void openPayment();
    void showAlert(CustomAlertDialogType type);
    void onBackPressedAction();
}
