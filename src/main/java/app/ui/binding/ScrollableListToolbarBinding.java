/*
 * Binds a screen whose ConstraintLayout root holds a toolbar, a button, a progress bar and a
 * scroll view with an inner content layout and list. The inflate overloads create the fixed
 * layout, with or without a parent, and hand it to bind. bind searches six ids in a fixed order
 * and builds the binding only once all six views exist, so every public field is non-null on a
 * returned instance. Otherwise it throws a NullPointerException naming the first id it failed to
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

public final class ScrollableListToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView buttonView;

  /**
   * A ConstraintLayout distinct from the root: it is found by R.id.contentLayout, while the root
   * is the view passed into bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Set from the view with id R.id.scrollRecyclerView, not R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarView toolbar;

  private ScrollableListToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView buttonView, @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollableListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it; addView
    // attaches only on request, and then parent must not be null.
    View root = inflater.inflate(2131493182, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableListToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name below.
    int id;
    // Every id is searched from rootView, not from scrollView or contentLayout, so nesting does
    // not change the result. The order decides the message: with both progressBar and toolbar
    // missing, the first four views are found and discarded, and the exception names
    // R.id.progressBar.
    missingId: {
      id = R.id.buttonView;
      ButtonView buttonView = (ButtonView) ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root itself must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ScrollableListToolbarBinding((ConstraintLayout) rootView, buttonView, contentLayout,
          scrollView, recyclerView, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
