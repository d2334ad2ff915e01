/*
 * Binds the search_list layout: an extended floating action button, a recycler view, a tab menu
 * and a search toolbar, together with the root. bind checks four children by id in order and takes
 * the fifth field, containerLayout, straight from the root rather than by lookup. inflate, with or
 * without a parent, always ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenuView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarSearchView;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView. It is set by casting the root, not by finding a child, so
   * getRoot() and containerLayout return the same view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TabMenuView tabMenuView;

  @NonNull
  public final ToolbarSearchView searchView;

  private SearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout containerLayout, @NonNull TabMenuView tabMenuView,
      @NonNull ToolbarSearchView searchView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
    this.tabMenuView = tabMenuView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.actionButton;
      ExtendedFloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The recycler view is stored under R.id.searchRecyclerView, so the field name does not
      // match its resource id.
      id = R.id.searchRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root has to be taken directly. If
      // the root is not a ConstraintLayout, this cast throws ClassCastException before the tab
      // menu and search view are checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tabMenuView;
      TabMenuView tabMenuView = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuView == null) {
        break missingId;
      }

      // If both tabMenuView and searchView are missing, the break happens at the tab menu and only
      // its name reaches the message.
      id = R.id.searchView;
      ToolbarSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new SearchListBinding((ConstraintLayout) rootView, actionButton, recyclerView,
          containerLayout, tabMenuView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
