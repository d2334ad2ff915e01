/*
 * Binds a layout with a ConstraintLayout root and six required descendants: a RecyclerView, a
 * LinearLayoutCompat, an AppCompatImageView, an AppCompatButton, a TextInputEditText and a nested
 * ConstraintLayout. Either inflate overload builds the tree and passes it to bind. bind checks
 * each descendant by ID in a fixed order, and any null lookup jumps straight to one shared error
 * path. Callers read the views through the public final fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayoutCompat filterLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final TextInputEditText inputField;

    /**
     * The parameter order differs from the field order, with container last. rootView and
     * container are both ConstraintLayout, so swapping them in the call from bind would still
     * compile.
     */
    private FormBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
                        @NonNull LinearLayoutCompat filterLayout, @NonNull AppCompatImageView imageView,
                        @NonNull AppCompatButton submitButton, @NonNull TextInputEditText inputField,
                        @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.filterLayout = filterLayout;
        this.imageView = imageView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.container = container;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This detached overload passes a null parent and false. The view is not attached anywhere and
     * gets no layout parameters from a parent.
     */
    public static @NonNull FormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FormBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout parameters here. Attaching happens below, so with
        // attachToParent true the root is appended as the parent's last child and the root, not
        // the parent, is returned.
        View root = inflater.inflate(2131492921, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FormBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. If both recyclerView and
            // inputField are absent, only the ID 2131296427 is reported.
            id = 2131296427;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131296439;
            LinearLayoutCompat filterLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = 2131296724;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296728;
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = 2131296753;
            TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = 2131297222;
            // container is found below the root by its own ID, so it is a separate view from
            // rootView. In RefreshListBinding the container is the root itself.
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException. A
            // descendant of the wrong type fails its cast above in the same way.
            return new FormBinding((ConstraintLayout) rootView, recyclerView, filterLayout, imageView,
                    submitButton, inputField, container);
        }
        // Reached only through a break, with id set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
