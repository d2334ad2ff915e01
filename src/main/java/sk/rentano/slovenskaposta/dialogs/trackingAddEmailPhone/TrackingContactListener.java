/*
 * Callback signalling that an email or a phone was added.
 */
package sk.rentano.slovenskaposta.dialogs.trackingAddEmailPhone;

public interface TrackingContactListener {

    void onEmailAdded();

    void onPhoneAdded();
}
