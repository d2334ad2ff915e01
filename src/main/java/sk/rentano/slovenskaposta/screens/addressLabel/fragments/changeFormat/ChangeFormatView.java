/*
 * View contract for picking a document format: it lists the EphDocumentFormat choices and takes
 * the chosen one.
 */
package sk.rentano.slovenskaposta.screens.addressLabel.fragments.changeFormat;

import app.base.BaseView;

import java.util.List;

import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat;

public interface ChangeFormatView extends BaseView {
    List<EphDocumentFormat> getFormats();

    void onBackPressedAction();

    void selectFormat(EphDocumentFormat ephDocumentFormat);
}
