/*
 * Binds a ConstraintLayout root holding a RecyclerView and a ToolbarView, exposed as final fields.
 * Either inflate overload builds the tree and passes it to bind. bind finds both views by ID in
 * order and builds the binding, or throws an error naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarView toolbar;

    /**
     * recyclerView comes before toolbar here, matching the lookup order in bind.
     */
    private ToolbarListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull RecyclerView recyclerView, @NonNull ToolbarView toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This detached overload passes a null parent and false, so the view has no parent and no
     * parent-derived layout parameters.
     */
    public static @NonNull ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true calls addView on parent, so parent must be non-null then.
        View root = inflater.inflate(2131492981, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ToolbarListBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = 2131296647;
            // If both views are absent, the recyclerView ID 2131296647 is the one reported.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297535;
            // The cast needs the project ToolbarView type; any other view with this ID fails with
            // ClassCastException.
            ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast.
            return new ToolbarListBinding((ConstraintLayout) rootView, recyclerView, toolbar);
        }
        // id holds the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
