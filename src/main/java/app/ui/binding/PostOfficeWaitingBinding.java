/*
 * Binds the post_office_waiting layout, a ConstraintLayout wrapping one PostOfficeWaitingView.
 * inflate builds the tree, and bind finds waiting_view and wraps it with the root. If that child
 * is missing, bind throws.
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
import sk.rentano.slovenskaposta.widgets.post.PostOfficeWaitingView;

public final class PostOfficeWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostOfficeWaitingView waitingView;

  /**
   * Only bind calls this, after waitingView has been found.
   */
  private PostOfficeWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostOfficeWaitingView waitingView) {
    this.rootView = rootView;
    this.waitingView = waitingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the root rather than the parent is returned. It
    // is then added to parent when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.post_office_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeWaitingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.waiting_view;
      // A view with this id but a type other than PostOfficeWaitingView throws ClassCastException
      // here.
      PostOfficeWaitingView waitingView = ViewBindings.findChildViewById(rootView, id);
      if (waitingView == null) {
        break missingId;
      }

      return new PostOfficeWaitingBinding((ConstraintLayout) rootView, waitingView);
    }
    // With only one required view, the name resolved here is always waiting_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
