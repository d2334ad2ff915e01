package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import e0.a_2;
import e0.b_2;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.filter.FilterBigTileView;

/**
 * Binding for filter_tile. tile is the single required child and is non-null on every instance.
 */
public final class FilterTileBinding implements a_2 {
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
  public ConstraintLayout a() {
    return root;
  }

  @NonNull
  public static FilterTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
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
      FilterBigTileView tile = b_2.a(rootView, id);
      if (tile == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FilterTileBinding((ConstraintLayout) rootView, tile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
