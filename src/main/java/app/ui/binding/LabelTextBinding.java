/*
 * Binds a ConstraintLayout root with one AppCompatTextView child. inflate creates and optionally
 * attaches the tree, then bind finds the text view by ID and builds the binding, or throws a
 * NullPointerException naming the missing ID.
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

public final class LabelTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    private LabelTextBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a separate parameterless overload, callers must choose a parent. A null parent is
     * allowed only with attachToParent false.
     */
    public static @NonNull LabelTextBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492922, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull LabelTextBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // Setting id inside the argument means the error path below has the ID before any
            // break can happen.
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = 2131296423);
            if (textView == null) {
                break missingId;
            }

            // Fails with ClassCastException for a root that is not a ConstraintLayout.
            return new LabelTextBinding((ConstraintLayout) rootView, textView);
        }
        // id is 2131296423 here, the only lookup in this method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
