package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaEmailVerification;

import app.base.BaseView;

/**
 * Separate calls for sending a code to an email and for verifying that email.
 */
public interface IxlaZaEmailVerificationView extends BaseView {
    void goBack();

    void sendEmailCode(String email);

    void verifyEmail(String email);
}
