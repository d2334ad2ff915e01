/*
 * Binds a layout whose ConstraintLayout root contains one SentShipmentHeaderView, exposed as
 * headerView. bind is the only caller of the private constructor and checks the child first, so
 * headerView is never null in an instance. inflate produces a fresh root and defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentHeaderView;

public final class SentShipmentHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SentShipmentHeaderView headerView;

    private SentShipmentHeaderBinding(ConstraintLayout rootView, SentShipmentHeaderView sentShipmentHeaderView) {
        this.rootView = rootView;
        this.headerView = sentShipmentHeaderView;
    }

    public static SentShipmentHeaderBinding bind(View view) {
        // The same numeric ID is resolved to its resource name for the error, so a missing child
        // is reported by name in package:type/entry form rather than as a number.
        SentShipmentHeaderView sentShipmentHeaderView = (SentShipmentHeaderView) ViewBindings.findChildViewById(view, 2131297313);
        if (sentShipmentHeaderView != null) {
            return new SentShipmentHeaderBinding((ConstraintLayout) view, sentShipmentHeaderView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297313)));
    }

    public static SentShipmentHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z decides attachment: the layout is always inflated unattached, and it is added to
        // viewGroup afterwards only when z is true.
        View inflate = layoutInflater.inflate(2131493243, viewGroup, false);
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
