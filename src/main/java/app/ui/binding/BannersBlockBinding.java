/*
 * Gives typed access to the single BlockBannersView under a ConstraintLayout root. inflate builds
 * the fixed layout, optionally attaches it, and passes it to bind, which is also usable on a root
 * inflated elsewhere. bind returns an instance only when the child is found, so bannersView is
 * never null on a built binding.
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
import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockBannersView;

public final class BannersBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlockBannersView bannersView;

  private BannersBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockBannersView bannersView) {
    this.rootView = rootView;
    this.bannersView = bannersView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannersBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, even when not attached to, supplies the layout params for the new root; with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(2131492936, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannersBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name below.
    int id;
    missingId: {
      id = R.id.bannersView;
      BlockBannersView bannersView = (BlockBannersView) ViewBindings.findChildViewById(rootView, id);
      if (bannersView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new BannersBlockBinding((ConstraintLayout) rootView, bannersView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
