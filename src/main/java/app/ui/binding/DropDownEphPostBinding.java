/*
 * Binds an inflated drop_down_eph_post row and exposes its DropDownEphPostView as ephPostView.
 * Callers either use one of the two inflate methods or pass an already inflated root to bind.
 * Either way bind does the lookup and throws a NullPointerException naming the id when the view is
 * absent.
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
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownEphPostView;

/**
 * A view binding class for the layout {@code drop_down_eph_post}: a drop-down row holding a post.
 */
public final class DropDownEphPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropDownEphPostView ephPostView;

  private DropDownEphPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropDownEphPostView ephPostView) {
    this.rootView = rootView;
    this.ephPostView = ephPostView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownEphPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching: the returned root is not attached to
    // anything and the caller must add getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownEphPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drop_down_eph_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownEphPostBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.ephPostView;
      DropDownEphPostView ephPostView = ViewBindings.findChildViewById(rootView, id);
      if (ephPostView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DropDownEphPostBinding((ConstraintLayout) rootView, ephPostView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
