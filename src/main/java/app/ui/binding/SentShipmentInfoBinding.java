/*
 * Binds a layout whose ConstraintLayout root contains one SentShipmentInfoView, exposed as
 * infoView. Construction goes only through bind, which checks for the child before building.
 * inflate creates a new root and passes it there.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentInfoView;

public final class SentShipmentInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SentShipmentInfoView infoView;

    private SentShipmentInfoBinding(ConstraintLayout rootView, SentShipmentInfoView sentShipmentInfoView) {
        this.rootView = rootView;
        this.infoView = sentShipmentInfoView;
    }

    public static SentShipmentInfoBinding bind(View view) {
        // Returns null when no view below view carries this ID, and the throw below then names the
        // resource. If view is not a ConstraintLayout, the cast on the success path fails instead.
        SentShipmentInfoView sentShipmentInfoView = (SentShipmentInfoView) ViewBindings.findChildViewById(view, 2131297314);
        if (sentShipmentInfoView != null) {
            return new SentShipmentInfoBinding((ConstraintLayout) view, sentShipmentInfoView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297314)));
    }

    public static SentShipmentInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the call returns the new root, not viewGroup; z then
        // decides whether the root is added.
        View inflate = layoutInflater.inflate(2131493244, viewGroup, false);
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
