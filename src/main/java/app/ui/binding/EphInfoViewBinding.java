/*
 * Binds the eph_info_view layout, which holds four MaterialTextViews: two labels and two values.
 * bind looks them up in the order postingNumberLabelTV, postingNumberTV, ephSheetLabelTV,
 * ephSheetTV and stops at the first missing one, which the thrown NullPointerException names. Only
 * when all four are found is the private constructor called, with the root cast to
 * ConstraintLayout.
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

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code eph_info_view}: the posting number and payment
 * reference, each with a label.
 */
public final class EphInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView postingNumberLabelTV;

  @NonNull
  public final MaterialTextView postingNumberTV;

  @NonNull
  public final MaterialTextView ephSheetLabelTV;

  @NonNull
  public final MaterialTextView ephSheetTV;

  private EphInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView postingNumberLabelTV, @NonNull MaterialTextView postingNumberTV,
      @NonNull MaterialTextView ephSheetLabelTV, @NonNull MaterialTextView ephSheetTV) {
    this.rootView = rootView;
    this.postingNumberLabelTV = postingNumberLabelTV;
    this.postingNumberTV = postingNumberTV;
    this.ephSheetLabelTV = ephSheetLabelTV;
    this.ephSheetTV = ephSheetTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EphInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EphInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which keeps the inflated root as the value handed to
    // bind.
    View root = inflater.inflate(R.layout.eph_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EphInfoViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      // The checks run top to bottom. If, for example, both postingNumberTV and ephSheetTV are
      // missing, the break happens at postingNumberTV and the error names only that one, so adding
      // it can reveal the next missing view.
      id = R.id.postingNumberLabelTV;
      MaterialTextView postingNumberLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (postingNumberLabelTV == null) {
        break missingId;
      }

      id = R.id.postingNumberTV;
      MaterialTextView postingNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (postingNumberTV == null) {
        break missingId;
      }

      id = R.id.ephSheetLabelTV;
      MaterialTextView ephSheetLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (ephSheetLabelTV == null) {
        break missingId;
      }

      id = R.id.ephSheetTV;
      MaterialTextView ephSheetTV = ViewBindings.findChildViewById(rootView, id);
      if (ephSheetTV == null) {
        break missingId;
      }

      return new EphInfoViewBinding((ConstraintLayout) rootView, postingNumberLabelTV,
          postingNumberTV, ephSheetLabelTV, ephSheetTV);
    }
    // Reached only through a break, when id still holds the view that was not found; the
    // successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
