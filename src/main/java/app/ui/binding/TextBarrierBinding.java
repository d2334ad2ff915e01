/*
 * Inflates a layout and binds its root ConstraintLayout, a Barrier, an AppCompatImageView and four
 * MaterialTextViews to final fields. The inflate method builds the tree and passes the root to
 * bind. bind resolves the six children in ascending id order and builds the binding only when all
 * are present. A missing child ends the lookups and produces NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class TextBarrierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that is still a View with an id, so it is found the same
   * way as the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialTextView endBatchTextTV;

  @NonNull
  public final MaterialTextView endGrayTextTV;

  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final MaterialTextView thirdTextView;

  @NonNull
  public final MaterialTextView statusTV;

  /**
   * Four parameters share the MaterialTextView type. Their order must match the arguments in bind,
   * because a swap compiles but binds text views to the wrong fields.
   */
  private TextBarrierBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialTextView endBatchTextTV, @NonNull MaterialTextView endGrayTextTV,
      @NonNull AppCompatImageView iconIV, @NonNull MaterialTextView thirdTextView,
      @NonNull MaterialTextView statusTV) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.endBatchTextTV = endBatchTextTV;
    this.endGrayTextTV = endGrayTextTV;
    this.iconIV = iconIV;
    this.thirdTextView = thirdTextView;
    this.statusTV = statusTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers always choose the parent and attach flag, since no parentless overload is offered.
   */
  @NonNull
  public static TextBarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent, so bind gets the view it
    // searches.
    View root = inflater.inflate(2131493267, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBarrierBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131296475;
      // Like every lookup here, the result is cast to the assigned type, so a child of another
      // class with this id throws ClassCastException.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296762;
      // The four text-view lookups differ only in id, so each field is determined by the id set
      // just above it.
      MaterialTextView endBatchTextTV = ViewBindings.findChildViewById(rootView, id);
      if (endBatchTextTV == null) {
        break missingId;
      }

      id = 2131296763;
      MaterialTextView endGrayTextTV = ViewBindings.findChildViewById(rootView, id);
      if (endGrayTextTV == null) {
        break missingId;
      }

      id = 2131296856;
      // The icon sits between the text views in lookup order; the constructor takes it in the same
      // position, after endGrayTextTV.
      AppCompatImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = 2131297000;
      MaterialTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131297441;
      MaterialTextView statusTV = ViewBindings.findChildViewById(rootView, id);
      if (statusTV == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and all six children are non-null
      // here.
      return new TextBarrierBinding((ConstraintLayout) rootView, barrier, endBatchTextTV,
          endGrayTextTV, iconIV, thirdTextView, statusTV);
    }
    // Only the first missing child is named. For example, with the Barrier present but both end
    // text views absent, id is 2131296762.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
