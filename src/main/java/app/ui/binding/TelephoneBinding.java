/*
 * Binds a ConstraintLayout root that holds one required PostOfficeTelephoneView, exposed as
 * telephoneView. The inflate overloads produce a detached root, attach it only on request, and
 * pass it to bind. bind returns a binding only when the view is present and throws otherwise.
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
import sk.rentano.slovenskaposta.widgets.post.PostOfficeTelephoneView;

/**
 * A view binding class for the layout {@code telephone}: a post office detail row holding its
 * telephone.
 */
public final class TelephoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostOfficeTelephoneView telephoneView;

  /**
   * Private; bind is its only caller, and it calls this only once telephoneView is non-null.
   */
  private TelephoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostOfficeTelephoneView telephoneView) {
    this.rootView = rootView;
    this.telephoneView = telephoneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.telephone, parent, false);
    if (attachToParent) {
      // Attaching happens once here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelephoneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.telephoneView;
      // A view of another class under this ID throws ClassCastException at this assignment.
      PostOfficeTelephoneView telephoneView = ViewBindings.findChildViewById(rootView, id);
      if (telephoneView == null) {
        break missingId;
      }

      return new TelephoneBinding((ConstraintLayout) rootView, telephoneView);
    }
    // The lookup above is the only break, so this always names telephoneView's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
