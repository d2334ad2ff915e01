/*
 * Binds a ConstraintLayout root with a RecyclerView and a SwipeRefreshLayout found by ID, and
 * exposes the root a second time as container. inflate creates the tree, optionally attaches it,
 * and calls bind. bind checks the two looked-up views in order and throws an error naming the
 * first missing one. Because container is the root, only two views can trigger that error.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field always holds the same object as rootView, so container and getRoot() return the
     * same view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private RefreshListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull RecyclerView recyclerView,
                               @NonNull SwipeRefreshLayout refreshLayout,
                               @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.container = container;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This detached overload uses a null parent and no attaching, so no parent-derived layout
     * parameters are applied.
     */
    public static @NonNull RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull RefreshListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(2131493277, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull RefreshListBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = 2131297354;
            // If both looked-up views are absent, the recyclerView ID 2131297354 is the one
            // reported.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297355;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // There is no lookup here, so container can never cause the missing-view error. A
            // non-ConstraintLayout root fails this cast with ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new RefreshListBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
                    container);
        }
        // id is one of the two looked-up IDs, never one for container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
