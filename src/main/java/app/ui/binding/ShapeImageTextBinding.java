/*
 * Binds a ConstraintLayout root with a ShapeableImageView and a MaterialTextView below it. inflate
 * creates the tree and forwards it to bind, and bind is also usable on an already inflated root.
 * In both cases the object is built only when both children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ShapeImageTextBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView blockBannerTitleTV;

  private ShapeImageTextBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView image,
      @NonNull MaterialTextView blockBannerTitleTV) {
    this.root = root;
    this.image = image;
    this.blockBannerTitleTV = blockBannerTitleTV;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShapeImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only. Attaching happens through addView when
    // requested, which requires a non-null parent.
    final View root = inflater.inflate(2131492935, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImageTextBinding bind(@NonNull View rootView) {
    // The image is looked up first, so when both IDs are absent the exception names the image's
    // ID.
    ShapeableImageView image = ViewBindings.findChildViewById(rootView, 2131296491);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(2131296491);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    MaterialTextView blockBannerTitleTV = ViewBindings.findChildViewById(rootView, 2131296492);
    if (blockBannerTitleTV == null) {
      String missingId = rootView.getResources().getResourceName(2131296492);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Any root that is not a ConstraintLayout throws ClassCastException here, after both lookups
    // have passed.
    return new ShapeImageTextBinding((ConstraintLayout) rootView, image, blockBannerTitleTV);
  }
}
