/*
 * Inflates or wraps the image_text_row layout and exposes five views: a nested bar, an image and
 * three texts. Each inflate path hands its root to bind. bind resolves the five ids in a fixed
 * order and builds the binding only when all are found. Otherwise it throws an exception naming
 * the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code image_text_row}: a change of a parcel: an icon, a
 * header, a name and an address in a clickable bar.
 */
public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child found by id under the root and is a separate object from rootView. It is the
   * first view bind checks.
   */
  @NonNull
  public final ConstraintLayout buttonBar;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView resendInfoActionHeaderTV;

  @NonNull
  public final AppCompatTextView resendInfoNameTV;

  @NonNull
  public final AppCompatTextView resendInfoAdressTV;

  /**
   * Arguments must follow the order used in bind. The three text arguments share one type, so
   * swapping two of them would still compile and would bind the wrong views.
   */
  private ImageTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonBar, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView resendInfoActionHeaderTV,
      @NonNull AppCompatTextView resendInfoNameTV, @NonNull AppCompatTextView resendInfoAdressTV) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.imageView = imageView;
    this.resendInfoActionHeaderTV = resendInfoActionHeaderTV;
    this.resendInfoNameTV = resendInfoNameTV;
    this.resendInfoAdressTV = resendInfoAdressTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent, when given, only supplies layout params.
    // Attachment happens below.
    View root = inflater.inflate(R.layout.image_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // The order is buttonBar, imageView, resendInfoActionHeaderTV, resendInfoNameTV,
    // resendInfoAdressTV. For example, if the first two are found but resendInfoActionHeaderTV is
    // absent, id holds that id at the break. The last two are then never looked up.
    missingId: {
      id = R.id.buttonBar;
      ConstraintLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.resendInfoActionHeaderTV;
      AppCompatTextView resendInfoActionHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (resendInfoActionHeaderTV == null) {
        break missingId;
      }

      id = R.id.resendInfoNameTV;
      AppCompatTextView resendInfoNameTV = ViewBindings.findChildViewById(rootView, id);
      if (resendInfoNameTV == null) {
        break missingId;
      }

      id = R.id.resendInfoAdressTV;
      AppCompatTextView resendInfoAdressTV = ViewBindings.findChildViewById(rootView, id);
      if (resendInfoAdressTV == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a ConstraintLayout, even
      // after all five lookups succeed.
      return new ImageTextRowBinding((ConstraintLayout) rootView, buttonBar, imageView,
          resendInfoActionHeaderTV, resendInfoNameTV, resendInfoAdressTV);
    }
    // Only reachable through a break. The name comes from the resources of the view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
