package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import e0.a_2;
import e0.b_2;

import sk.rentano.slovenskaposta.widgets.onboarding.OnboardingInfoView;

/**
 * Binding whose ConstraintLayout root holds one OnboardingInfoView.
 */
public final class OnboardingInfoBinding implements a_2 {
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
  public ConstraintLayout a() {
    return rootView;
  }

  @NonNull
  public static OnboardingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate returns the new root because attach is false. Attaching below requires a non-null
    // parent.
    View root = inflater.inflate(2131493141, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set. The caller then gets a NullPointerException naming the
    // view.
    missingId: {
      OnboardingInfoView infoView = (OnboardingInfoView) b_2.a(rootView, 2131297048);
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
