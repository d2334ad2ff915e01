/*
 * Inflates a list row holding one ReasonView, exposed as reasonView. The inflate overloads pass
 * the root to bind, which either finds that view and builds the binding or throws with its
 * resource name.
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
import sk.rentano.slovenskaposta.widgets.reclamation.ReasonView;

/**
 * A view binding class for the layout {@code reason_item}: a complaint row holding one reason.
 */
public final class ReasonItemBinding implements ViewBinding {
  /**
   * The row's root, handed out by getRoot; a root of any type other than ConstraintLayout fails at
   * the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReasonView reasonView;

  private ReasonItemBinding(@NonNull ConstraintLayout rootView, @NonNull ReasonView reasonView) {
    this.rootView = rootView;
    this.reasonView = reasonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the next step so bind
    // receives the row root.
    View root = inflater.inflate(R.layout.reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.reasonView;
      // If the view with this id is not a ReasonView, the implicit cast in this assignment throws
      // ClassCastException.
      ReasonView reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      return new ReasonItemBinding((ConstraintLayout) rootView, reasonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
