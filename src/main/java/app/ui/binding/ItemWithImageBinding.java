/*
 * Binds the item_with_image layout, exposing a title, a subtitle and a description text plus an
 * icon image under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind
 * resolves the four children by ID inside a labeled block, and if any one is absent it throws a
 * NullPointerException carrying that ID's resource name. Several field names do not match their
 * IDs, so the layout side of each field must be read from bind rather than from its name.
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

/**
 * A view binding class for the layout {@code item_with_image}.
 */
public final class ItemWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleTV;

  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final MaterialTextView subTitleTV;

  @NonNull
  public final MaterialTextView descriptionTV;

  /**
   * Parameters run title, icon, subtitle, description; the call at the end of bind must keep this
   * order, and since three of them are MaterialTextView, swapping two of those still compiles but
   * binds the wrong views.
   */
  private ItemWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleTV, @NonNull AppCompatImageView iconIV,
      @NonNull MaterialTextView subTitleTV, @NonNull MaterialTextView descriptionTV) {
    this.rootView = rootView;
    this.titleTV = titleTV;
    this.iconIV = iconIV;
    this.subTitleTV = subTitleTV;
    this.descriptionTV = descriptionTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.item_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemWithImageBinding.bind(root);
  }

  @NonNull
  public static ItemWithImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The titleTV field is bound to item_title, not to an ID named title. Renaming that ID in the
      // layout breaks this lookup.
      id = R.id.item_title;
      @Nullable MaterialTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.icon;
      @Nullable AppCompatImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      // Likewise, subTitleTV is bound to item_subtitle.
      id = R.id.item_subtitle;
      @Nullable MaterialTextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTV == null) {
        break missingId;
      }

      // Lookups run titleTV, iconIV, subTitleTV, descriptionTV. The first missing one is reported.
      id = R.id.detail;
      @Nullable MaterialTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      return new ItemWithImageBinding((ConstraintLayout) rootView, titleTV, iconIV, subTitleTV, descriptionTV);
    }
    // If item_subtitle is absent, for example, id still holds R.id.item_subtitle here, and the
    // message ends with its full name in package:id/item_subtitle form.
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
