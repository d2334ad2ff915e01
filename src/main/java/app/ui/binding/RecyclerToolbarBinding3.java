/*
 * Binds a ConstraintLayout-rooted layout holding a RecyclerView with id recycler_list and a
 * ToolbarView with id toolbar. Callers use inflate, which inflates, optionally attaches and then
 * calls bind, or call bind on an existing root. bind checks the list before the toolbar and throws
 * on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerToolbarBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id recycler_list. RecyclerToolbarListBinding binds the same two view types, but looks
   * the list up under id recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarView toolbar;

  private RecyclerToolbarBinding3(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerToolbarBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which the three-argument form tolerates because attachToParent
    // is false and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerToolbarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than the parent, which is why attaching is done
    // separately.
    View root = inflater.inflate(2131492985, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerToolbarBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.recycler_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RecyclerToolbarBinding3((ConstraintLayout) rootView, recyclerView, toolbar);
    }
    // If both children are missing, this names recycler_list, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
