/*
 * Inflates or wraps the circle_indicator layout and exposes its ConstraintLayout root and three
 * image views named first, second and third. bind fetches them in that order and returns a binding
 * only when all three exist, otherwise throwing with the name of the first gap.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code circle_indicator}: three page dots.
 */
public final class CircleIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView first;

  @NonNull
  public final AppCompatImageView second;

  @NonNull
  public final AppCompatImageView third;

  private CircleIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView first, @NonNull AppCompatImageView second,
      @NonNull AppCompatImageView third) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no layout parameters from its
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleIndicatorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.first;
      // A root that is not a ViewGroup makes every lookup return null, so such a root fails here
      // with this id's name.
      AppCompatImageView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.second;
      AppCompatImageView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // Example: with first and second present but third removed from the layout, id is R.id.third
      // when the block is left and the message ends in id/third.
      id = R.id.third;
      AppCompatImageView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      return new CircleIndicatorBinding((ConstraintLayout) rootView, first, second, third);
    }
    // Resolving the name needs the id to exist in resources; otherwise Resources.NotFoundException
    // replaces the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
