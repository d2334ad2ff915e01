/*
 * Binds item_account_menu to an icon and three MaterialTextView children under a ConstraintLayout
 * root. Several fields are named differently from the ids used to find them, so the id, not the
 * field name, ties each field to the layout.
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

public final class ImageTextRowBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the child whose id is R.id.detailText.
   */
  @NonNull
  public final MaterialTextView headerEmailTV;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView statusText;

  /**
   * Holds the child whose id is R.id.titleText.
   */
  @NonNull
  public final MaterialTextView headerNameTV;

  private ImageTextRowBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView headerEmailTV, @NonNull AppCompatImageView iconView,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView headerNameTV) {
    this.rootView = rootView;
    this.headerEmailTV = headerEmailTV;
    this.iconView = iconView;
    this.statusText = statusText;
    this.headerNameTV = headerNameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent when attachToParent is true. The parent also supplies the root's
   * layout params during inflation.
   */
  @NonNull
  public static ImageTextRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRowBinding2 bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    missingId: {
      // Lookups run headerEmailTV, iconView, statusText, headerNameTV. The first one missing is the
      // one named in the error.
      id = R.id.detailText;
      // The three text children share a type, so swapping ids between them would still compile and
      // bind without error. The text would simply land in the wrong view.
      MaterialTextView headerEmailTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerEmailTV == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.statusText;
      MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView headerNameTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerNameTV == null) {
        break missingId;
      }

      return new ImageTextRowBinding2((ConstraintLayout) rootView, headerEmailTV, iconView,
          statusText, headerNameTV);
    }
    // Example: if detailText is missing, the error names R.id.detailText even though the field is
    // headerEmailTV. Matching the message to the layout means using the id, not the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
