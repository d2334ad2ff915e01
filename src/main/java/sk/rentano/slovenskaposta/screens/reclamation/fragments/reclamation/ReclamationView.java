/*
 * Reclamation form contract for the whole submission. It reads and replaces the
 * ReclamationAttributes and exposes the attributes info, attachments and parcel address. Documents
 * are removed one by one, and a DocKind can be selected. Outcomes are reported through a
 * submit-success call, a validation result, or a custom alert paired with a tracking number.
 */
package sk.rentano.slovenskaposta.screens.reclamation.fragments.reclamation;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.Document;
import sk.rentano.slovenskaposta.data.payloads.ReclamationAttributes;
import sk.rentano.slovenskaposta.data.resultBodies.Attachments;
import sk.rentano.slovenskaposta.data.resultBodies.DocKind;
import sk.rentano.slovenskaposta.data.resultBodies.ParcelAddressFullResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.ReclamationAttributesInfo;
import sk.rentano.slovenskaposta.data.resultBodies.ValidateReclamationResultBody;
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType;
import sk.rentano.slovenskaposta.dialogs.overlayProgressAlert.OverlayProgressDialogAction;

public interface ReclamationView extends BaseView {

    void showSubmitSuccess();

    ReclamationAttributes getReclamationAttributes();
    void setReclamationAttributes(ReclamationAttributes reclamationAttributes);
    /**
     * Returned as MutableLiveData rather than LiveData, so any holder of the reference can both
     * post overlay progress actions and observe them.
     */
    MutableLiveData<OverlayProgressDialogAction> getOverlayProgressAction();
    ReclamationAttributesInfo getAttributesInfo();

    void showValidationResult(ValidateReclamationResultBody  attachments);
    void onBackPressedAction();

    Attachments getAttachments();

    void removeDocument(Document document);

    void selectDocKind(DocKind docKind);

    void showCustomAlert(CustomAlertDialogType alertType, String trackingNumber);

    ParcelAddressFullResultBody getParcelAddress();
}
