/*
 * Declares what the documents fragment needs from handler: going back, the shared procedure
 * LiveData it reads and posts to, document refresh, document-kind selection and info dialogs.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureDocuments;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.CustomsProcedure;
import sk.rentano.slovenskaposta.data.resultBodies.DocKind;
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogType;

public interface CustomsProcedureDocumentsView extends BaseView {
    void goBack();

    MutableLiveData<CustomsProcedure> getCustomsProcedure();

    void refreshDocuments();

    void selectDocKind(DocKind docKind);

    void showInfoDialogFromCustomsProcedureDocumentsFragment(InfoDialogType type, String title);

    /**
     * Holds only the static helper below and keeps no state.
     */
    final class DefaultImpls {
        // Applies the default value of the optional second argument
        public static void showInfoDialogFromCustomsProcedureDocumentsFragment$default(CustomsProcedureDocumentsView customsProcedureDocumentsView, InfoDialogType infoDialogType, String title, int mask, Object marker) {
            // Any non-null marker is rejected before a default is applied.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInfoDialogFromCustomsProcedureDocumentsFragment");
            }
            // Bit value 2 marks the title as omitted: mask 2 with title "x" forwards null, mask 0
            // forwards "x" unchanged, and other bits are ignored.
            if ((mask & 2) != 0) {
                title = null;
            }
            customsProcedureDocumentsView.showInfoDialogFromCustomsProcedureDocumentsFragment(infoDialogType, title);
        }
    }
}
