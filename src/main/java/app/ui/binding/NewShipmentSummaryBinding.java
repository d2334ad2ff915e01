/*
 * Wraps the new-shipment summary layout, exposing its ConstraintLayout root and the
 * NewShipmentSummaryView it contains. inflate builds the tree, optionally adds it to a parent, and
 * calls bind. bind finds the summary view by R.id.summary_view and throws if it cannot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSummaryView;

public final class NewShipmentSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set only by the constructor after bind has found the view, so it is never null on a returned
     * binding.
     */
    @NonNull
    public final NewShipmentSummaryView summaryView;

    private NewShipmentSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull NewShipmentSummaryView summaryView) {
        this.rootView = rootView;
        this.summaryView = summaryView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewShipmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_shipment_summary, parent, false);
        // When attachToParent is true the root is added before bind runs, so a failed lookup
        // leaves the root already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewShipmentSummaryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.summary_view;
            NewShipmentSummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
            if (summaryView == null) {
                break missingId;
            }

            return new NewShipmentSummaryBinding((ConstraintLayout) rootView, summaryView);
        }
        // Turns the int id into its resource name so the exception names summary_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
