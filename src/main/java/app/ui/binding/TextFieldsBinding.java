/*
 * Binds a layout of four MaterialTextView children under a ConstraintLayout root: a payment type,
 * a price with its label, and textFour. bind looks them up in declaration order and throws a
 * NullPointerException naming the first missing ID. inflate inflates the layout and hands the root
 * to bind.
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

public final class TextFieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView paymentType;

  @NonNull
  public final MaterialTextView priceLabelTV;

  @NonNull
  public final MaterialTextView priceTV;

  /**
   * All four parameters share one type, so the order textFour, paymentType, priceLabelTV, priceTV
   * must match the call in bind. A swapped argument would still compile and bind the wrong view to
   * a field.
   */
  private TextFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textFour, @NonNull MaterialTextView paymentType,
      @NonNull MaterialTextView priceLabelTV, @NonNull MaterialTextView priceTV) {
    this.rootView = rootView;
    this.textFour = textFour;
    this.paymentType = paymentType;
    this.priceLabelTV = priceLabelTV;
    this.priceTV = priceTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493249, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFieldsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById returns null rather than throwing when no descendant has
      // the ID, which the null checks rely on.
      MaterialTextView textFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131297102);
      if (textFour == null) {
        id = 2131297102;
        break missingId;
      }

      MaterialTextView paymentType = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131297107);
      if (paymentType == null) {
        id = 2131297107;
        break missingId;
      }

      MaterialTextView priceLabelTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131297163);
      if (priceLabelTV == null) {
        id = 2131297163;
        break missingId;
      }

      MaterialTextView priceTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131297164);
      if (priceTV == null) {
        id = 2131297164;
        break missingId;
      }

      return new TextFieldsBinding((ConstraintLayout) rootView, textFour, paymentType, priceLabelTV,
          priceTV);
    }
    // For example, if priceLabelTV is absent, id holds its ID and the message ends in that
    // resource's package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
