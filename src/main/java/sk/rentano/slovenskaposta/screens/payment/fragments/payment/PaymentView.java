/*
 * Payment screen contract, adding only a finish call to the base view.
 */
package sk.rentano.slovenskaposta.screens.payment.fragments.payment;

import app.base.BaseView;

public interface PaymentView extends BaseView {

    void finish();
}
