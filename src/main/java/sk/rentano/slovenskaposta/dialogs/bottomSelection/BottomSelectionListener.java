/*
 * Callback that receives the BottomSelectionType the user picked.
 */
package sk.rentano.slovenskaposta.dialogs.bottomSelection;

import sk.rentano.slovenskaposta.widgets.shipments.shipments.BottomSelectionType;

public interface BottomSelectionListener {

    void onTypeSelected(BottomSelectionType type);
}
