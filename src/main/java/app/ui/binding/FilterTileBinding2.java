/*
 * Binds the filter_tile2 layout and exposes its FilterSmallTileView as tile. Every instance is
 * built by bind, which looks the tile up under the root. If the tile is absent, bind throws a
 * NullPointerException with the id's resource name instead of returning a binding.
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
import sk.rentano.slovenskaposta.widgets.filter.FilterSmallTileView;

/**
 * A view binding class for the layout {@code filter_tile2}: a filter row holding a small tile.
 */
public final class FilterTileBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterSmallTileView tile;

  private FilterTileBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FilterSmallTileView tile) {
    this.rootView = rootView;
    this.tile = tile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTileBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTileBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent after inflation, so parent must then be
    // non-null. Either way, the binding returned is for the inflated root.
    View root = inflater.inflate(R.layout.filter_tile2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTileBinding2 bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.tile;
      FilterSmallTileView tile = ViewBindings.findChildViewById(rootView, id);
      if (tile == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here.
      return new FilterTileBinding2((ConstraintLayout) rootView, tile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
