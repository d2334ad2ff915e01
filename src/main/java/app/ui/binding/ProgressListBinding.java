/*
 * Binds the progress_list layout: an icon, an inner ConstraintLayout, a ProgressBar, a status text
 * and a RecyclerView, all under a ConstraintLayout root. Both inflate overloads lead into bind.
 * bind looks up the five views in that order and stops at the first one that is missing. The
 * holder it returns exposes the views as final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

public final class ProgressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.imageIcon. The field name reverses the words of the ID, so search by ID when
   * renaming it.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * A nested ConstraintLayout found by its own ID, separate from the private root of the same
   * type.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Bound to R.id.progressItemList, not to R.id.itemList.
   */
  @NonNull
  public final RecyclerView itemList;

  private ProgressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull ProgressBar loadingBar, @NonNull AppCompatTextView statusText,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.loadingBar = loadingBar;
    this.statusText = statusText;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent. In this case the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageIcon;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Example: if loadingBar and statusText are found but this list is not, the break leaves id
      // as R.id.progressItemList and the message names it.
      id = R.id.progressItemList;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as the lookups above.
      return new ProgressListBinding((ConstraintLayout) rootView, iconImage, contentLayout,
          loadingBar, statusText, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
