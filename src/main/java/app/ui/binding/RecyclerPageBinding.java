/*
 * Provides the recycler_page layout's root and its required RecyclerViewPageView. inflate and bind
 * both end in the same holder. inflate creates the views from the resource and may attach them,
 * while bind works on a tree the caller already has and checks that pageView exists below it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.tabMenu.RecyclerViewPageView;

public final class RecyclerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewPageView pageView;

  private RecyclerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewPageView pageView) {
    this.rootView = rootView;
    this.pageView = pageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to the inflater only for layout params. Attaching is done separately so
   * that bind always receives the inflated root, not the parent.
   */
  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.pageView;
      RecyclerViewPageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      // Returned only when pageView was found. The root must be a ConstraintLayout, or the cast
      // throws.
      return new RecyclerPageBinding((ConstraintLayout) rootView, pageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
