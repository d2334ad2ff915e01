/*
 * Adds finish and confirmLanguage calls to the methods inherited from BaseView.
 */
package sk.rentano.slovenskaposta.screens.language.fragments.language;

import app.base.BaseView;

public interface LanguageView extends BaseView {
    void finish();
    void confirmLanguage();
}
