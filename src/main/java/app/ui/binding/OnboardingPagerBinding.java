/*
 * Binds a layout built around a ViewPager2, a RecyclerView, a CircleIndicatorView, a next
 * ButtonView and a skip MaterialButton, plus an inner ConstraintLayout, all under a
 * ConstraintLayout root. bind resolves six children in a fixed sequence and throws on the first
 * absent one, so a binding exists only when all the views are present. Either inflate overload
 * produces the view tree and passes it to bind; the one-argument form inflates without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.common.button.ButtonView;
import sk.rentano.slovenskaposta.widgets.onboarding.CircleIndicatorView;

public final class OnboardingPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicatorView indicator;

  @NonNull
  public final ButtonView nextButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final RecyclerView pagesList;

  @NonNull
  public final ViewPager2 pager;

  /**
   * A nested ConstraintLayout distinct from rootView; getRoot returns the root, not this field.
   */
  @NonNull
  public final ConstraintLayout container;

  private OnboardingPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicatorView indicator, @NonNull ButtonView nextButton,
      @NonNull MaterialButton skipButton, @NonNull RecyclerView pagesList,
      @NonNull ViewPager2 pager, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.pagesList = pagesList;
    this.pager = pager;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493140, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id and breaks only on failure. The later lookups are then skipped, so
      // just the first missing view is reported.
      CircleIndicatorView indicator = (CircleIndicatorView) ViewBindings.findChildViewById(rootView, 2131296552);
      if (indicator == null) {
        id = 2131296552;
        break missingId;
      }

      ButtonView nextButton = (ButtonView) ViewBindings.findChildViewById(rootView, 2131296604);
      if (nextButton == null) {
        id = 2131296604;
        break missingId;
      }

      MaterialButton skipButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296907);
      if (skipButton == null) {
        id = 2131296907;
        break missingId;
      }

      RecyclerView pagesList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131297038);
      if (pagesList == null) {
        id = 2131297038;
        break missingId;
      }

      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131297045);
      if (pager == null) {
        id = 2131297045;
        break missingId;
      }

      // This searches below the root, so the root cannot satisfy this lookup even though it is
      // also a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131297535);
      if (container == null) {
        id = 2131297535;
        break missingId;
      }

      // Arguments match the constructor's parameter order, which is the same as the lookup order.
      return new OnboardingPagerBinding((ConstraintLayout) rootView, indicator, nextButton,
          skipButton, pagesList, pager, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
