/*
 * Binds the text_image_text layout: a ConstraintLayout with a title text, an icon and a subtitle
 * text. inflate creates the tree and calls bind. bind fetches the title, then the icon, then the
 * subtitle, and throws with the name of the first one missing. Otherwise it builds a binding that
 * holds all three.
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

public final class TextImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Private, and given only views that bind has already checked as non-null.
   */
  private TextImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that it reaches bind unchanged, and is added to parent
    // afterwards when requested. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.text_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageTextBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The titleText field comes from the item_title id. Because the title is checked first, it
      // is the name reported when every child is missing.
      id = R.id.item_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_icon;
      // The icon is looked up only after the title has been found.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      // subtitleText maps to item_subtitle. It is the last check, so a missing subtitle alone
      // leaves id on item_subtitle at the break.
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new TextImageTextBinding((ConstraintLayout) rootView, titleText, icon, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
