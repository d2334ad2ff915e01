/*
 * Binds the auto-complete input layout, exposing its text field and the TextInputLayout around it
 * as typed fields. inflate builds the view tree and calls bind. bind looks up both children by id
 * in a fixed order and builds the object only when both are found; otherwise it throws.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import sk.rentano.slovenskaposta.R;

public final class AutoCompleteInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialAutoCompleteTextView autoCompleteInput;

    @NonNull
    public final TextInputLayout inputLayout;

    private AutoCompleteInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialAutoCompleteTextView autoCompleteInput,
            @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.autoCompleteInput = autoCompleteInput;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoCompleteInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auto_complete_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoCompleteInputBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The text field is checked before the layout, so when both are missing the error names
        // auto_complete_input. If only input_layout is absent, id has been set to
        // R.id.input_layout before the break and the message names that one.
        missingId: {
            id = R.id.auto_complete_input;
            MaterialAutoCompleteTextView autoCompleteInput = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteInput == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // The root is cast without a check, so a view whose class is not ConstraintLayout
            // fails here with a ClassCastException.
            return new AutoCompleteInputBinding((ConstraintLayout) rootView, autoCompleteInput,
                    inputLayout);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
