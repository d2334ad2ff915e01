/*
 * Binds a ConstraintLayout-rooted layout containing a RecyclerView with id recyclerView and a
 * ToolbarView with id toolbar. Both inflate overloads inflate the view tree and pass it to bind;
 * bind can also take a view inflated elsewhere. bind requires both children, checks the list
 * first, and throws a NullPointerException naming the first missing id.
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

public final class RecyclerToolbarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id recyclerView, whereas RecyclerToolbarBinding3 uses recycler_list for the same
   * field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarView toolbar;

  private RecyclerToolbarListBinding(@NonNull ConstraintLayout rootView,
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
  public static RecyclerToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root receives no layout params from a container, and the
    // caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind. The addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(2131493230, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerToolbarListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RecyclerToolbarListBinding((ConstraintLayout) rootView, recyclerView, toolbar);
    }
    // If only the toolbar is absent, the list lookup succeeds and this message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
