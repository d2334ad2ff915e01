/*
 * Gives typed access to the filter_tile layout: its ConstraintLayout root and a FilterBigTileView
 * looked up by the tile id. inflate builds the tree and delegates to bind, so both entry points
 * share the same check that the child is present.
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
import sk.rentano.slovenskaposta.widgets.filter.FilterBigTileView;

public final class FilterTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FilterBigTileView tile;

  private FilterTileBinding(@NonNull ConstraintLayout root, @NonNull FilterBigTileView tile) {
    this.root = root;
    this.tile = tile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand means the root joins parent only when attachToParent
    // is true. In that case a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.filter_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.tile;
      FilterBigTileView tile = ViewBindings.findChildViewById(rootView, id);
      if (tile == null) {
        // Breaking out skips the return and leaves id set to R.id.tile, so the error below can
        // name it.
        break missingId;
      }

      return new FilterTileBinding((ConstraintLayout) rootView, tile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
