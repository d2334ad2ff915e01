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
  /**
   * bind casts the root to ConstraintLayout, so item_with_image must keep that top-level type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView detail;

  private ItemWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView title, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView detail) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root takes the parent's layout parameters. Attaching follows only
    // when requested.
    @NonNull View root = inflater.inflate(R.layout.item_with_image, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemWithImageBinding.bind(root);
  }

  @NonNull
  public static ItemWithImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title field is bound to item_title, not to an ID named title. Renaming that ID in the
      // layout breaks this lookup.
      id = R.id.item_title;
      @Nullable MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      @Nullable AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Likewise, subtitle is bound to item_subtitle.
      id = R.id.item_subtitle;
      @Nullable MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Lookups run title, icon, subtitle, detail. The first missing one is reported.
      id = R.id.detail;
      @Nullable MaterialTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      return new ItemWithImageBinding((ConstraintLayout) rootView, title, icon, subtitle, detail);
    }
    // Reached only after a lookup above returned null.
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
