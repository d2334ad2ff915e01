/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes one plain View and two
 * MaterialTextView children as final fields. inflate builds the tree, optionally adds it to a
 * parent, then hands it to bind. bind finds each child by resource ID in a fixed order and either
 * builds the binding or throws an error naming the first ID it could not find. A built instance
 * never changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final MaterialTextView secondaryText;

    /**
     * Private, so instances only come from bind, which has already null-checked every view passed
     * in.
     */
    private DualTextBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                            @NonNull MaterialTextView primaryText,
                            @NonNull MaterialTextView secondaryText) {
        this.rootView = rootView;
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull DualTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets a non-null parent supply layout parameters, and the manual
        // addView below keeps the return value the inflated root rather than the parent.
        // attachToParent true needs a non-null parent, because addView is then called on it.
        View root = inflater.inflate(2131493171, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DualTextBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // The same ID is used for delimiterV in MultiTextBinding, so changing this view's ID
            // touches both bindings.
            id = 2131296693;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131297144;
            MaterialTextView primaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131297146;
            MaterialTextView secondaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type fails with
            // ClassCastException rather than the missing-view error.
            return new DualTextBinding((ConstraintLayout) rootView, divider, primaryText,
                    secondaryText);
        }
        // id still holds the ID of the lookup that returned null. For example, if divider is found
        // but primaryText is not, id is 2131297144, and that ID's resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
