package sk.rentano.slovenskaposta.screens.elbeRex.activity.viewModels;

/**
 * The only value posted through ElbeRexView.getRequestAction().
 */
public enum RequestAction {
    REQUEST_FAILED;
}
