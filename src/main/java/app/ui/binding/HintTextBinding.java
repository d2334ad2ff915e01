/*
 * Binds a ConstraintLayout root holding a single AppCompatTextView. inflate creates the tree and
 * passes it to bind, which either builds the binding or throws an error naming the missing text
 * view.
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

public final class HintTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    private HintTextBinding(@NonNull ConstraintLayout rootView,
                            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no parameterless overload here, so callers always pass a parent. It may be null
     * only when attachToParent is false.
     */
    public static @NonNull HintTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493279, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull HintTextBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // id is assigned inside the call, before the lookup, so the error path can name it.
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = 2131297019);
            if (textView == null) {
                break missingId;
            }

            // A non-ConstraintLayout root fails this cast with ClassCastException.
            return new HintTextBinding((ConstraintLayout) rootView, textView);
        }
        // Only reached when textView was null, so id is always 2131297019 here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
