/*
 * Binds a ConstraintLayout row holding an icon, a title, a subtitle and an inner ConstraintLayout.
 * The contentLayout field is the root itself rather than a child found by ID. inflate builds the
 * tree and passes it to bind, which finds the three text and image children and the inner layout,
 * then constructs the binding; a missing child makes bind throw.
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

public final class ImageTextBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout startLayout;

  /**
   * This is the same object that getRoot() returns. Changes made through it affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * bind passes the same object for rootView and contentLayout, so the two fields always refer to
   * one view.
   */
  private ImageTextBinding4(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout startLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.startLayout = startLayout;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of parent; when attachToParent
    // is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(2131493215, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding4 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131296547;
      // findChildViewById searches below rootView; a view of another type under this ID makes the
      // cast throw ClassCastException.
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297491;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297519;
      ConstraintLayout startLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      // The root itself serves as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root cast to ConstraintLayout above runs before this lookup, so a root of another type
      // throws ClassCastException before the subtitle is searched for; id still holds the
      // startLayout ID until this assignment.
      id = 2131297521;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // rootView is cast again here for the root field, and contentLayout refers to the same
      // object.
      return new ImageTextBinding4((ConstraintLayout) rootView, iconView, titleText, startLayout,
          contentLayout, subtitleText);
    }
    // getResourceName gives the failed ID in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
