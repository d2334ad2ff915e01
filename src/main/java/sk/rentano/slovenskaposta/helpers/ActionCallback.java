/*
 * Single callback with no arguments and no result, invoked to signal an action.
 */
package sk.rentano.slovenskaposta.helpers;

/**
 * () -> Unit
 */
public interface ActionCallback {
    void onAction();
}
