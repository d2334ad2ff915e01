/*
 * Holds typed references to the views of an inflated layout: a ConstraintLayout root, a Barrier,
 * four MaterialTextViews and an AppCompatImageView. Callers either use inflate, which creates the
 * view tree and passes its root to bind, or pass an existing view straight to bind. bind looks up
 * every child by id and then calls the private constructor. If any child is absent it throws
 * instead of returning a partial holder, so each public field is non-null once an instance exists.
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

import sk.rentano.slovenskaposta.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BarrierTextBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, reachable only through getRoot. bind casts the given view to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialTextView endBatchTextTV;

  @NonNull
  public final MaterialTextView endGrayTextTV;

  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final MaterialTextView statusTV;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already been
   * checked for null before it is stored.
   */
  private BarrierTextBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialTextView endBatchTextTV, @NonNull MaterialTextView endGrayTextTV,
      @NonNull AppCompatImageView iconIV, @NonNull MaterialTextView thirdText,
      @NonNull MaterialTextView statusTV) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.endBatchTextTV = endBatchTextTV;
    this.endGrayTextTV = endGrayTextTV;
    this.iconIV = iconIV;
    this.thirdText = thirdText;
    this.statusTV = statusTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrierTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it, while still returning the layout root rather than the parent. The root is
    // then attached by hand only when the caller asks.
    View root = inflater.inflate(2131493282, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrierTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id being
    // searched for. Because the block ends in a return, the code after it runs only on such a
    // break.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_first_text;
      MaterialTextView endBatchTextTV = ViewBindings.findChildViewById(rootView, id);
      if (endBatchTextTV == null) {
        break missingId;
      }

      id = R.id.barrier_second_text;
      MaterialTextView endGrayTextTV = ViewBindings.findChildViewById(rootView, id);
      if (endGrayTextTV == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.barrier_third_text;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      MaterialTextView statusTV = ViewBindings.findChildViewById(rootView, id);
      if (statusTV == null) {
        break missingId;
      }

      return new BarrierTextBinding((ConstraintLayout) rootView, barrier, endBatchTextTV, endGrayTextTV,
          iconIV, thirdText, statusTV);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing image child gives a message ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
