/*
 * Binds a ConstraintLayout root holding a TextInputEditText and a TextInputLayout, exposed as
 * inputField and inputLayout. inflate builds the tree and calls bind. bind looks up the edit text
 * first and the layout second, returning the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * The parameter order matches the lookup order in bind: the edit text, then its layout.
     */
    private TextInputBinding(@NonNull ConstraintLayout rootView,
                             @NonNull TextInputEditText inputField,
                             @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull TextInputBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is appended to a parent that must be non-null, and
        // the root is still what is returned.
        View root = inflater.inflate(2131493050, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull TextInputBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = 2131296878;
            // The edit text is checked before its layout, so if both are missing the error names
            // 2131296878.
            TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = 2131296879;
            // The cast needs a TextInputLayout; a view of another type with this ID fails with
            // ClassCastException.
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            return new TextInputBinding((ConstraintLayout) rootView, inputField, inputLayout);
        }
        // id is whichever of the two lookups returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
