/*
 * Binds the search_list_toolbar layout: a ConstraintLayout holding a search field, a results list
 * and a toolbar. inflate builds the tree and calls bind. bind checks searchView, then the results
 * list, then the toolbar, and throws with the name of the first one it cannot find. Otherwise it
 * wraps all three with the root.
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

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.search.SearchView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

public final class SearchListToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Private, so every instance comes from a successful bind.
   */
  private SearchListToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView searchView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so there are no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root and not the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.search_list_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.searchView;
      // searchView comes first; if it is missing, the later views are never looked up.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchResultsRecyclerView;
      // The recyclerView field is filled from the searchResultsRecyclerView id, and a missing list
      // is reported under that id name.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked last, so it is named in the error only when both earlier views
      // exist.
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new SearchListToolbarBinding((ConstraintLayout) rootView, searchView, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
