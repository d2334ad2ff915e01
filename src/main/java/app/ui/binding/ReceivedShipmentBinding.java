/*
 * Binds the ReceivedShipmentView inside a ConstraintLayout-rooted layout, with inflate creating
 * and optionally attaching the tree and bind resolving the child or throwing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentView;

public final class ReceivedShipmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Never null on a built binding, because bind throws instead of constructing one with a
     * missing view.
     */
    public final ReceivedShipmentView shipmentView;

    private ReceivedShipmentBinding(ConstraintLayout rootView, ReceivedShipmentView receivedShipmentView) {
        this.rootView = rootView;
        this.shipmentView = receivedShipmentView;
    }

    public static ReceivedShipmentBinding bind(View view) {
        // The root passed in is not matched itself, only views beneath it, so bind must receive
        // the layout root.
        ReceivedShipmentView receivedShipmentView = (ReceivedShipmentView) ViewBindings.findChildViewById(view, 2131297190);
        if (receivedShipmentView != null) {
            return new ReceivedShipmentBinding((ConstraintLayout) view, receivedShipmentView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297190)));
    }

    public static ReceivedShipmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; when z is true the view is added afterwards, which needs
        // viewGroup to be non-null.
        View inflate = layoutInflater.inflate(2131492941, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
