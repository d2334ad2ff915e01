/*
 * View contract for choosing a position given as an int, with back handling.
 */
package sk.rentano.slovenskaposta.screens.addressLabel.fragments.selectPosition;

import app.base.BaseView;

public interface SelectPositionView extends BaseView {
    void onBackPressedAction();

    void setPosition(int position);
}
