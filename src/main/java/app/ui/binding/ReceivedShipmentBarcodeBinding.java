/*
 * Binds the ReceivedShipmentBarcodeWithDateView held by a ConstraintLayout-rooted layout. inflate
 * creates the tree, attaches it to the parent only when asked, then calls bind, which finds the
 * child by id and throws naming it when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentBarcodeWithDateView;

public final class ReceivedShipmentBarcodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Non-null for any constructed binding, since bind refuses to build one without it.
     */
    public final ReceivedShipmentBarcodeWithDateView barcodeView;

    private ReceivedShipmentBarcodeBinding(ConstraintLayout rootView, ReceivedShipmentBarcodeWithDateView receivedShipmentBarcodeWithDateView) {
        this.rootView = rootView;
        this.barcodeView = receivedShipmentBarcodeWithDateView;
    }

    public static ReceivedShipmentBarcodeBinding bind(View view) {
        ReceivedShipmentBarcodeWithDateView receivedShipmentBarcodeWithDateView = (ReceivedShipmentBarcodeWithDateView) ViewBindings.findChildViewById(view, 2131297186);
        if (receivedShipmentBarcodeWithDateView != null) {
            // The root cast fails with ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new ReceivedShipmentBarcodeBinding((ConstraintLayout) view, receivedShipmentBarcodeWithDateView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297186)));
    }

    public static ReceivedShipmentBarcodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // viewGroup may be null only when z is false, because addView is called on it otherwise.
        View inflate = layoutInflater.inflate(2131493188, viewGroup, false);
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
