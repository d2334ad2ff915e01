/*
 * Binds a layout with a ConstraintLayout root containing an ExtendedFloatingActionButton, a
 * RecyclerView, a SwipeRefreshLayout and a ToolbarView. Callers obtain it through either inflate
 * overload or through bind on an existing tree. Every path reaches bind, which checks the four
 * children in a fixed order and builds the object only when each is present.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

public final class ListWithFabBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarView toolbar;

  private ListWithFabBinding(@NonNull ConstraintLayout root,
      @NonNull ExtendedFloatingActionButton fab, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarView toolbar) {
    this.root = root;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListWithFabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent and no attachment, so no addView call is made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the inflater's layout params. Attaching is left to
    // addView, so it runs only when attachToParent is true, and then parent must not be null.
    final View root = inflater.inflate(2131493233, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithFabBinding bind(@NonNull View rootView) {
    ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, 2131296960);
    if (fab == null) {
      String missingId = rootView.getResources().getResourceName(2131296960);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // findChildViewById calls findViewById on each direct child, so the RecyclerView is found
    // anywhere in the subtree, whether or not it sits inside refreshLayout.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131297306);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(2131297306);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, 2131297457);
    if (refreshLayout == null) {
      String missingId = rootView.getResources().getResourceName(2131297457);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ToolbarView toolbar = ViewBindings.findChildViewById(rootView, 2131297536);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(2131297536);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast last: a root that is not a ConstraintLayout passes all four lookups and
    // then throws ClassCastException here.
    return new ListWithFabBinding((ConstraintLayout) rootView, fab, recyclerView, refreshLayout, toolbar);
  }
}
