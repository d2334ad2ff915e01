/*
 * Provides typed access to a layout made of a ConstraintLayout root around one OnboardingInfoView.
 * inflate builds the tree from the layout resource and attaches it to the parent on request. bind
 * looks up the child and either creates the binding or throws.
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

import sk.rentano.slovenskaposta.widgets.onboarding.OnboardingInfoView;

public final class OnboardingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OnboardingInfoView infoView;

  private OnboardingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnboardingInfoView infoView) {
    this.rootView = rootView;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so the root is attached once. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(2131493141, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is unchecked: a view with this ID but of another type throws ClassCastException.
      OnboardingInfoView infoView = (OnboardingInfoView) ViewBindings.findChildViewById(rootView, 2131297048);
      if (infoView == null) {
        id = 2131297048;
        break missingId;
      }

      return new OnboardingInfoBinding((ConstraintLayout) rootView, infoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
