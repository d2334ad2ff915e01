/*
 * Gives typed access to a guideline and two BlockBannerView children held in a ConstraintLayout
 * root. A caller either inflates the fixed layout through inflate, which passes the new root on to
 * bind, or hands an existing root straight to bind. bind looks up the three children in a fixed
 * order and builds an instance only when all of them are found, so every public field is non-null
 * once construction succeeds. If a child is missing, bind throws a NullPointerException that names
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockBannerView;

public final class BannerBlocksGuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Set from the child with id R.id.first_banner; rightBlockBannerBBV below is set from
   * R.id.second_banner, so the field names follow the lookup order, not the ids.
   */
  @NonNull
  public final BlockBannerView leftBlockBannerBBV;

  @NonNull
  public final BlockBannerView rightBlockBannerBBV;

  /**
   * Private, so bind is the only way in, and bind checks every argument for null before it calls
   * here.
   */
  private BannerBlocksGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull BlockBannerView leftBlockBannerBBV,
      @NonNull BlockBannerView rightBlockBannerBBV) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.leftBlockBannerBBV = leftBlockBannerBBV;
    this.rightBlockBannerBBV = rightBlockBannerBBV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBlocksGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false makes the inflater build the root's layout params
    // from parent without attaching it; addView then attaches it only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(2131492937, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBlocksGuidelineBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name below.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.first_banner;
      BlockBannerView leftBlockBannerBBV = (BlockBannerView) ViewBindings.findChildViewById(rootView, id);
      if (leftBlockBannerBBV == null) {
        break missingId;
      }

      id = R.id.second_banner;
      BlockBannerView rightBlockBannerBBV = (BlockBannerView) ViewBindings.findChildViewById(rootView, id);
      if (rightBlockBannerBBV == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, even after all three children were found.
      return new BannerBlocksGuidelineBinding((ConstraintLayout) rootView, guideline, leftBlockBannerBBV,
          rightBlockBannerBBV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
