package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaCodeVerification;

import app.base.BaseView;

/**
 * Contract for entering and checking a verification code.
 */
public interface IxlaZaCodeVerificationView extends BaseView {
    void goBack();

    void verifyCode(String code);
}
