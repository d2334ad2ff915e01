/*
 * View contract for address search: gives the query and saves an address in three parts.
 */
package sk.rentano.slovenskaposta.screens.addressesAutocomplete.fragments.addressesAutocomplete;

import app.base.BaseView;

public interface AddressesAutocompleteView extends BaseView {
    String getQuery();

    void saveAddress(String addressLine, String city, String postalCode);
}
