/*
 * Binds a row-like layout of a start image, a title text and an end image inside a
 * ConstraintLayout root. inflate creates the fixed layout and forwards it to bind, which a caller
 * can also use on an existing root. bind looks up startImage, titleText and endImage in that order
 * and constructs the binding only when all three are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

public final class ImageTextImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView startImage;

  /**
   * The title is a MaterialTextView, while both images are AppCompatImageView; bind casts each
   * lookup to these exact types.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView endImage;

  private ImageTextImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView startImage, @NonNull MaterialTextView titleText,
      @NonNull AppCompatImageView endImage) {
    this.rootView = rootView;
    this.startImage = startImage;
    this.titleText = titleText;
    this.endImage = endImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params; attaching is a separate addView, done only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(2131493344, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name below.
    int id;
    // With both images missing, the message names R.id.startImage, because the search stops there
    // and never reaches endImage.
    missingId: {
      id = R.id.startImage;
      AppCompatImageView startImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.endImage;
      AppCompatImageView endImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ImageTextImageBinding((ConstraintLayout) rootView, startImage, titleText,
          endImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
