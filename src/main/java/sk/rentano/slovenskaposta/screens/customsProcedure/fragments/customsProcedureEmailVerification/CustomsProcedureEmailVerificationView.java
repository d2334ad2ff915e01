/*
 * Callbacks the email verification screen offers: going back, sending an email code and verifying
 * an email.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureEmailVerification;

import app.base.BaseView;

public interface CustomsProcedureEmailVerificationView extends BaseView {
    void goBack();

    void sendEmailCode(String email);

    void verifyEmail(String email);
}
