/*
 * Gives typed access to the OnboardingItemView of the onboarding_item layout and to its
 * ConstraintLayout root. The layout can be inflated here, which passes its root to bind, or an
 * existing tree can be handed to bind directly. Either way the child is found by ID, and if it is
 * missing a NullPointerException is thrown instead of a binding being returned.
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
import sk.rentano.slovenskaposta.widgets.onboarding.OnboardingItemView;

/**
 * A view binding class for the layout {@code onboarding_item}.
 */
public final class OnboardingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OnboardingItemView onboardingItem;

  private OnboardingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnboardingItemView onboardingItem) {
    this.rootView = rootView;
    this.onboardingItem = onboardingItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument, the same view that inflate
    // adds to parent when attachToParent is true.
    return rootView;
  }

  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return OnboardingItemBinding.bind(root);
  }

  @NonNull
  public static OnboardingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID onboarding_item must sit on a descendant of the root rather than on the root
      // itself, since the search starts at the root's children.
      id = R.id.onboarding_item;
      @Nullable OnboardingItemView onboardingItem = ViewBindings.findChildViewById(rootView, id);
      if (onboardingItem == null) {
        break missingId;
      }

      return new OnboardingItemBinding((ConstraintLayout) rootView, onboardingItem);
    }
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
