package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.input.LabelDecimalInputView;
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView;
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentPostageView;

/**
 * Binds the newshipment_stepfour_postage_view layout. Every field is non-null once bind returns.
 */
public final class PostageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip firstChip;

  @NonNull
  public final Chip secondChip;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final LabelDecimalInputView decimalInput;
  @NonNull
  public final LabelInputView labelInput;

  @NonNull
  public final NewShipmentPostageView postageView;

  @NonNull
  public final LabelInputView secondLabelInput;

  private PostageBinding(@NonNull ConstraintLayout rootView, @NonNull Chip firstChip,
      @NonNull Chip secondChip, @NonNull MaterialTextView titleText,
      @NonNull LabelDecimalInputView decimalInput, @NonNull LabelInputView labelInput, @NonNull NewShipmentPostageView postageView,
      @NonNull LabelInputView secondLabelInput) {
    this.rootView = rootView;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.titleText = titleText;
    this.decimalInput = decimalInput;
    this.labelInput = labelInput;
    this.postageView = postageView;
    this.secondLabelInput = secondLabelInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here. When attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static PostageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.newshipment_stepfour_postage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   * The first of the seven ids not found below it is reported.
   */
  @NonNull
  public static PostageBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.chip1;
      Chip firstChip = ViewBindings.findChildViewById(rootView, id);
      if (firstChip == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip secondChip = ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.decimalInput;
      LabelDecimalInputView decimalInput = ViewBindings.findChildViewById(rootView, id);
      if (decimalInput == null) {
        break missingId;
      }

      // labelInput is bound from R.id.labelInputSuffix and secondLabelInput from
      // R.id.secondLabelInputSuffix. Both are LabelInputView, so swapping the two ids compiles and
      // silently exchanges the views.
      id = R.id.labelInputSuffix;
      LabelInputView labelInput = ViewBindings.findChildViewById(rootView, id);
      if (labelInput == null) {
        break missingId;
      }

      id = R.id.postageView;
      NewShipmentPostageView postageView = ViewBindings.findChildViewById(rootView, id);
      if (postageView == null) {
        break missingId;
      }

      id = R.id.secondLabelInputSuffix;
      LabelInputView secondLabelInput = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelInput == null) {
        break missingId;
      }

      return new PostageBinding((ConstraintLayout) rootView, firstChip, secondChip, titleText,
          decimalInput, labelInput, postageView, secondLabelInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
