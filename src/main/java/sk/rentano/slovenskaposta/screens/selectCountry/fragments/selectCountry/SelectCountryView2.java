/*
 * Country picker contract: receives the chosen SelectCountry and reacts to back presses.
 */
package sk.rentano.slovenskaposta.screens.selectCountry.fragments.selectCountry;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.SelectCountry;

public interface SelectCountryView2 extends BaseView {
    void onCountrySelected(SelectCountry country);
    void onBackPressedAction();
}
