/*
 * Binds a ConstraintLayout-rooted layout containing one VerifyContactView, a custom view, and
 * exposes it through a final field alongside getRoot. The three-argument inflate and bind are the
 * only ways to create an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.rentano.slovenskaposta.widgets.profile.VerifyContactView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerifyContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerifyContactView verifyContactView;

  private VerifyContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyContactView verifyContactView) {
    this.rootView = rootView;
    this.verifyContactView = verifyContactView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root itself. addView attaches it when asked
    // and then needs a non-null parent.
    View root = inflater.inflate(2131493343, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131297575;
      VerifyContactView verifyContactView = ViewBindings.findChildViewById(rootView, id);
      if (verifyContactView == null) {
        break missingId;
      }

      return new VerifyContactBinding((ConstraintLayout) rootView, verifyContactView);
    }
    // Reached only when the lookup returned null. id still holds the looked-up id, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
