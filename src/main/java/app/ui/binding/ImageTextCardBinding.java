/*
 * Gives typed access to the image_text_card layout: an image, three text views and an inner
 * content ConstraintLayout, plus the root. bind looks the five children up in a fixed order and
 * stops at the first one that is absent, so the error names that view and never a later one.
 * inflate only builds or attaches the tree and then defers to bind.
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

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;

public final class ImageTextCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView primaryTextView;

  @NonNull
  public final MaterialTextView secondaryTextView;

  @NonNull
  public final MaterialTextView tertiaryTextView;

  /**
   * A nested layout found by id among the root's descendants, so it is a different view from the
   * one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private ImageTextCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull MaterialTextView primaryTextView,
      @NonNull MaterialTextView secondaryTextView, @NonNull MaterialTextView tertiaryTextView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.tertiaryTextView = tertiaryTextView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Lookups run image, primary, secondary, tertiary, then content layout. For example, if both
    // secondaryTextView and contentLayout are missing, id still holds R.id.secondaryTextView at
    // the break, so only that name reaches the message.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.primaryTextView;
      MaterialTextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.secondaryTextView;
      MaterialTextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      id = R.id.tertiaryTextView;
      MaterialTextView tertiaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryTextView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Every child is non-null here. The root cast is the last check, and it fails with
      // ClassCastException instead of the NullPointerException below.
      return new ImageTextCardBinding((ConstraintLayout) rootView, imageView, primaryTextView,
          secondaryTextView, tertiaryTextView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
