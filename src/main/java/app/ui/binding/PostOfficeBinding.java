/*
 * Gives typed access to the post_office layout, a ConstraintLayout root around a single
 * PostOfficeView. inflate and bind use the same check: a returned holder has postOfficeView set,
 * and a layout without that view ends in an exception.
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
import sk.rentano.slovenskaposta.widgets.post.PostOfficeView;

public final class PostOfficeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostOfficeView postOfficeView;

  private PostOfficeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostOfficeView postOfficeView) {
    this.rootView = rootView;
    this.postOfficeView = postOfficeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_office, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.postOfficeView;
      // If the view with this ID is of another class, the cast throws ClassCastException before
      // the null check is reached.
      PostOfficeView postOfficeView = (PostOfficeView) ViewBindings.findChildViewById(rootView, id);
      if (postOfficeView == null) {
        break missingId;
      }

      return new PostOfficeBinding((ConstraintLayout) rootView, postOfficeView);
    }
    // The resource name makes the error readable, instead of showing a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
