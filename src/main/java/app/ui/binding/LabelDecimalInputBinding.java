/*
 * Binds a ConstraintLayout root holding one LabelDecimalInputView and exposes it as decimalInput.
 * inflate builds the tree and calls bind, which finds the view by ID, casts it to that custom type
 * and builds the binding. If the view is missing, it throws an error naming the ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.rentano.slovenskaposta.widgets.common.input.LabelDecimalInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelDecimalInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LabelDecimalInputView decimalInput;

    private LabelDecimalInputBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull LabelDecimalInputView decimalInput) {
        this.rootView = rootView;
        this.decimalInput = decimalInput;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull LabelDecimalInputBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // false keeps the inflater from attaching the view. When attachToParent is true, the root
        // is added to a parent that must be non-null.
        View root = inflater.inflate(2131493051, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull LabelDecimalInputBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast needs the found view to be a LabelDecimalInputView. A view of another type
            // with this ID fails with ClassCastException, not with the missing-view error.
            LabelDecimalInputView decimalInput = (LabelDecimalInputView) ViewBindings.findChildViewById(rootView, id = 2131296895);
            if (decimalInput == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast.
            return new LabelDecimalInputBinding((ConstraintLayout) rootView, decimalInput);
        }
        // Only reached when decimalInput was null, so the message always names 2131296895.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
