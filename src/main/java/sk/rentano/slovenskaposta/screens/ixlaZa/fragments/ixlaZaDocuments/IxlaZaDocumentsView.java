package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaDocuments;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.IxlaZa;
import sk.rentano.slovenskaposta.data.resultBodies.DocKind;
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogType;

public interface IxlaZaDocumentsView extends BaseView {
    void goBack();

    /**
     * Shared live data holding the current procedure; the screen can observe and update it.
     */
    MutableLiveData<IxlaZa> getIxlaZa();

    void refreshDocuments();

    void selectDocKind(DocKind docKind);

    /**
     * title may be null, and null is what an omitted title becomes.
     */
    void showInfoDialogFromIxlaZaDocumentsFragment(InfoDialogType type, String title);

    /**
     * Static helper lets Kotlin callers leave out title; Java callers must pass both arguments.
     */
    final class DefaultImpls {
        // Applies the default value of the optional second argument
        public static void showInfoDialogFromIxlaZaDocumentsFragment$default(IxlaZaDocumentsView ixlaZaDocumentsView, InfoDialogType infoDialogType, String title, int mask, Object marker) {
            // A non-null marker means a super call, which this helper rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInfoDialogFromIxlaZaDocumentsFragment");
            }
            // Mask bit 2 marks an omitted title: mask 2 gives null, mask 0 keeps the passed title.
            if ((mask & 2) != 0) {
                title = null;
            }
            ixlaZaDocumentsView.showInfoDialogFromIxlaZaDocumentsFragment(infoDialogType, title);
        }
    }
}
