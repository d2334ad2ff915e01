/*
 * Gives typed access to the reception-slots layout: its root and the ReceptionSlotsView found in
 * it by R.id.slots_view. inflate creates the tree and calls bind. bind either constructs the
 * binding with both views or throws a NullPointerException that names the absent id.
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
import sk.rentano.slovenskaposta.widgets.post.receptionSlots.ReceptionSlotsView;

public final class ReceptionSlotsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ReceptionSlotsView slotsView;

    private ReceptionSlotsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ReceptionSlotsView slotsView) {
        this.rootView = rootView;
        this.slotsView = slotsView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceptionSlotsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it directly;
        // the inflater itself never attaches.
        View root = inflater.inflate(R.layout.reception_slots, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceptionSlotsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.slots_view;
            ReceptionSlotsView slotsView = ViewBindings.findChildViewById(rootView, id);
            // A null result sends control past the return to the code that builds the error
            // message from id.
            if (slotsView == null) {
                break missingId;
            }

            return new ReceptionSlotsBinding((ConstraintLayout) rootView, slotsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
