/*
 * Serves as the view binding for a layout whose ConstraintLayout root holds one
 * CustomsProcedureView. CustomsProcedureHolder uses it to set that view's configuration and
 * visibility. The layout and the child are referred to by numeric resource ids, and bind either
 * returns a binding or throws NullPointerException naming the child when it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomsProcedureStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomsProcedureView procedureView;

    private CustomsProcedureStatusBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull CustomsProcedureView procedureView) {
        this.rootView = rootView;
        this.procedureView = procedureView;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull CustomsProcedureStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The layout is inflated unattached so that bind gets its root, and attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(2131492966, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull CustomsProcedureStatusBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // The assignment inside the argument sets id before the lookup runs, so the failure
            // path can report it.
            CustomsProcedureView procedureView = (CustomsProcedureView) ViewBindings.findChildViewById(rootView, id = 2131296629);
            if (procedureView == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout fails with ClassCastException for any other
            // root type.
            return new CustomsProcedureStatusBinding((ConstraintLayout) rootView, procedureView);
        }
        // Reached only when procedureView was not found, so id holds its resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
