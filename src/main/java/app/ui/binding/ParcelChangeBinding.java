/*
 * Inflates a row whose only required child is a ResendInfoView and exposes it as resendInfoView.
 * The inflate overloads inflate the layout and pass the root to bind, which finds the child by id
 * and throws when it is absent.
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
import sk.rentano.slovenskaposta.widgets.resend.ResendInfoView;

/**
 * A view binding class for the layout {@code parcel_change}: a resend row holding one change of a
 * parcel.
 */
public final class ParcelChangeBinding implements ViewBinding {
  /**
   * Held so getRoot can hand the row back; bind requires it to be a ConstraintLayout or the cast
   * fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResendInfoView resendInfoView;

  private ParcelChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResendInfoView resendInfoView) {
    this.rootView = rootView;
    this.resendInfoView = resendInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParcelChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParcelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so it gets the parent's layout params;
    // attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.parcel_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParcelChangeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // Only one lookup, so a break here always means resendInfoView is missing.
    missingId: {
      id = R.id.resendInfoView;
      ResendInfoView resendInfoView = ViewBindings.findChildViewById(rootView, id);
      if (resendInfoView == null) {
        break missingId;
      }

      return new ParcelChangeBinding((ConstraintLayout) rootView, resendInfoView);
    }
    // The numeric id becomes a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
