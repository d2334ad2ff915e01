/*
 * PostaId screen contract: handles a redirect value of the type declared in PostaIdActivity, and
 * reacts to back presses.
 */
package sk.rentano.slovenskaposta.screens.postaId.fragments.postaId;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.postaId.activity.PostaIdActivity;

public interface PostaIdView extends BaseView {

    void handleRedirect(PostaIdActivity.PostaIdRedirect redirect);

    void onBackPressedAction();
}
