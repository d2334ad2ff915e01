/*
 * Binds an item layout with a ConstraintLayout root to a ShapeableImageView and a
 * MaterialTextView. Only the three-argument inflate exists; it inflates the layout resource and
 * passes the root to bind, which looks up the image first and then the title text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView blockBannerTitleTV;

  private ImageTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull MaterialTextView blockBannerTitleTV) {
    this.rootView = rootView;
    this.image = image;
    this.blockBannerTitleTV = blockBannerTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent just shapes the root's layout params. Attach stays false so the inflater returns
    // the root, and addView attaches it when asked, which then needs a non-null parent.
    View root = inflater.inflate(2131492933, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296491;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Runs only after the image was found, so if both views are missing the exception names the
      // image's id, not this one.
      id = 2131296492;
      MaterialTextView blockBannerTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (blockBannerTitleTV == null) {
        break missingId;
      }

      return new ImageTextItemBinding((ConstraintLayout) rootView, image, blockBannerTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
