/*
 * View contract for the about screen, adding a finish callback to BaseView.
 */
package sk.rentano.slovenskaposta.screens.about.fragments.about;

import app.base.BaseView;

public interface AboutFragmentView extends BaseView {
    void finish();
}
