/*
 * Binds the horizontal_space layout and exposes its HorizontalSpaceView as spaceView. inflate
 * builds the tree, attaches it to parent only when asked and hands the root to bind. bind returns
 * a binding or throws a NullPointerException naming the id of the missing view.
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
import sk.rentano.slovenskaposta.widgets.common.space.HorizontalSpaceView;

/**
 * A view binding class for the layout {@code horizontal_space}: a filter row holding a horizontal
 * space.
 */
public final class HorizontalSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only by the private constructor, which bind calls after a successful lookup, so it is
   * never null on a returned binding.
   */
  @NonNull
  public final HorizontalSpaceView spaceView;

  private HorizontalSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalSpaceView spaceView) {
    this.rootView = rootView;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSpaceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.spaceView;
      HorizontalSpaceView spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // Casting the root requires horizontal_space to have a ConstraintLayout root.
      return new HorizontalSpaceBinding((ConstraintLayout) rootView, spaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
