/*
 * Callbacks the code-verification fragment makes on handler: go back, or continue.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureCodeVerification;

import app.base.BaseView;

public interface CustomsProcedureCodeVerificationView extends BaseView {
    void goBack();

    void verifyCode(String code);
}
