/*
 * Binds a ConstraintLayout root with two AppCompatImageView children, a TextInputEditText and a
 * nested ConstraintLayout. inflate creates the tree, optionally attaches it, and passes it to
 * bind. bind looks each view up by ID in a fixed order and stops at the first null, turning that
 * ID into a resource name for the error message. The result is an immutable holder of the four
 * views plus the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final TextInputEditText searchET;

    /**
     * container comes last here even though its field is declared first. firstIcon and secondIcon
     * share a type, so swapping them at the call site compiles and silently mixes them up.
     */
    private ImageFormBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AppCompatImageView firstIcon,
                             @NonNull AppCompatImageView secondIcon,
                             @NonNull TextInputEditText searchET,
                             @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.searchET = searchET;
        this.container = container;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ImageFormBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, and the root is appended to it as its
        // last child.
        View root = inflater.inflate(2131493222, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ImageFormBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = 2131296467;
            AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            // The same ID is used for closeIV in SearchHeaderBinding, so changing this view's ID
            // affects both layouts.
            id = 2131296564;
            AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = 2131297268;
            TextInputEditText searchET = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }

            // container is located below the root by its own ID, so it is a separate view from
            // rootView.
            id = 2131297269;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The argument order follows the constructor, not the field declarations.
            return new ImageFormBinding((ConstraintLayout) rootView, firstIcon, secondIcon,
                    searchET, container);
        }
        // id holds the first ID whose lookup returned null. For example, if both icons exist but
        // searchET does not, the message names 2131297268.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
