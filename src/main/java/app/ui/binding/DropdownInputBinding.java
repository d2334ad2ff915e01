/*
 * Wraps the dropdown input layout, holding its root and the single ExposedDropdownInputView inside
 * it. The child is looked up by bind, either on a tree built by inflate or on one the caller
 * already has. A missing child ends in a NullPointerException, never in a binding with a null
 * field.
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
import sk.rentano.slovenskaposta.widgets.common.dropDown.ExposedDropdownInputView;

public final class DropdownInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExposedDropdownInputView dropdownInput;

    private DropdownInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExposedDropdownInputView dropdownInput) {
        this.rootView = rootView;
        this.dropdownInput = dropdownInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DropdownInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // At this point the parent argument only provides layout parameters; whether the root
        // joins parent is decided by attachToParent on the next lines.
        View root = inflater.inflate(R.layout.dropdown_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropdownInputBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.dropdown_input;
            ExposedDropdownInputView dropdownInput = ViewBindings.findChildViewById(rootView, id);
            if (dropdownInput == null) {
                break missingId;
            }

            // Reaching this return means dropdownInput was found; the root is cast to
            // ConstraintLayout without a check.
            return new DropdownInputBinding((ConstraintLayout) rootView, dropdownInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
