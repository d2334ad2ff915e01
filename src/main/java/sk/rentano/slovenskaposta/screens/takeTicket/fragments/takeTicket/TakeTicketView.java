package sk.rentano.slovenskaposta.screens.takeTicket.fragments.takeTicket;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.takeTicket.activity.viewModels.RequestAction;

/**
 * Take ticket contract: a validity check, a loading toggle, ticket creation, and the ticket ids as an
 * array.
 */
public interface TakeTicketView extends BaseView {
    boolean isValid();

    void onBackPressedAction();

    MutableLiveData<RequestAction> getRequestAction();

    void setLoading(boolean b);

    void createTicketForService(String serviceCode);

    String[] getTicketIds();

}
