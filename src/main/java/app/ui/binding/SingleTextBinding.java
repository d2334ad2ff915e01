/*
 * Binds a ConstraintLayout root holding one AppCompatTextView. inflate creates the tree and calls
 * bind, which finds the text view by ID and returns the binding, or throws an error naming the
 * missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    private SingleTextBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Callers always supply a parent argument here. It may be null only if attachToParent is
     * false, since addView is called on it otherwise.
     */
    public static @NonNull SingleTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493278, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull SingleTextBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // id is set inside the call before the lookup, so a null result can still be reported
            // by ID.
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = 2131296962);
            if (textView == null) {
                break missingId;
            }

            // This cast throws ClassCastException for a root that is not a ConstraintLayout.
            return new SingleTextBinding((ConstraintLayout) rootView, textView);
        }
        // Only the single ID 2131296962 can reach this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
