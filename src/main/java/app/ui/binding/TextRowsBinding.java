/*
 * Binds a layout of four MaterialTextView children and a nested ConstraintLayout under a
 * ConstraintLayout root. bind resolves the children in a fixed order and builds the binding only
 * when all five are found; otherwise it reports the first missing ID. inflate creates the view
 * tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextRowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView errorTV;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView openingHoursTV;

  /**
   * The nested container comes last here, though its field is declared first, and bind's call uses
   * this parameter order.
   */
  private TextRowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView errorTV, @NonNull MaterialTextView textOne,
      @NonNull MaterialTextView textThree, @NonNull MaterialTextView openingHoursTV,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.errorTV = errorTV;
    this.textOne = textOne;
    this.textThree = textThree;
    this.openingHoursTV = openingHoursTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493301, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup rather than in the failure branch, so at every break it
      // already holds the ID of the view that was just searched for and not found.
      id = 2131296435;
      MaterialTextView errorTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131296435);
      if (errorTV == null) {
        break missingId;
      }

      id = 2131296772;
      MaterialTextView textOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131296772);
      if (textOne == null) {
        break missingId;
      }

      id = 2131297000;
      MaterialTextView textThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131297000);
      if (textThree == null) {
        break missingId;
      }

      id = 2131297069;
      MaterialTextView openingHoursTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131297069);
      if (openingHoursTV == null) {
        break missingId;
      }

      id = 2131297132;
      // The search covers only views below the root, so the root itself, also a ConstraintLayout,
      // cannot be returned for this ID.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131297132);
      if (container == null) {
        break missingId;
      }

      // When all five are found the method returns here; the code after the block runs only after
      // a break.
      return new TextRowsBinding((ConstraintLayout) rootView, errorTV, textOne, textThree,
          openingHoursTV, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
