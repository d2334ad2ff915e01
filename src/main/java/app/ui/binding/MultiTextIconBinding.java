/*
 * Binds a layout with a ConstraintLayout root to eight child views: a Barrier, three image views,
 * three MaterialTextViews and an inner ConstraintLayout. inflate produces the tree, with or
 * without a parent. bind looks each child up by id in declaration order and builds the binding
 * only when all eight are present; otherwise it throws with the resource name of the first missing
 * id. The binding keeps no state besides these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiTextIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View. It is found and required like
   * any other child, even though it only serves to position other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView thirdText;

  /**
   * A ConstraintLayout nested in the root, distinct from the rootView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerOpenedCL;

  @NonNull
  public final AppCompatImageView infoClosedIV;

  @NonNull
  public final AppCompatImageView infoOpenedIV;

  private MultiTextIconBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView imageView, @NonNull MaterialTextView firstText,
      @NonNull MaterialTextView secondText, @NonNull MaterialTextView thirdText,
      @NonNull ConstraintLayout containerOpenedCL, @NonNull AppCompatImageView infoClosedIV,
      @NonNull AppCompatImageView infoOpenedIV) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.containerOpenedCL = containerOpenedCL;
    this.infoClosedIV = infoClosedIV;
    this.infoOpenedIV = infoOpenedIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiTextIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root has no parent-derived layout params and
    // is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiTextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, addView
    // attaches the root and the parent must be non-null.
    View root = inflater.inflate(2131493236, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiTextIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example of the order: if the Barrier is present but imageView is missing, id is 2131296515
      // at the break, and no later view is looked up.
      id = 2131296475;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296515;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296516;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131296566;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131296567;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131296595;
      ConstraintLayout containerOpenedCL = ViewBindings.findChildViewById(rootView, id);
      if (containerOpenedCL == null) {
        break missingId;
      }

      id = 2131296868;
      AppCompatImageView infoClosedIV = ViewBindings.findChildViewById(rootView, id);
      if (infoClosedIV == null) {
        break missingId;
      }

      id = 2131296874;
      AppCompatImageView infoOpenedIV = ViewBindings.findChildViewById(rootView, id);
      if (infoOpenedIV == null) {
        break missingId;
      }

      // All eight lookups returned non-null; the cast of rootView requires the bound root to be a
      // ConstraintLayout.
      return new MultiTextIconBinding((ConstraintLayout) rootView, barrier, imageView, firstText,
          secondText, thirdText, containerOpenedCL, infoClosedIV, infoOpenedIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
