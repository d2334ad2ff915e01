/*
 * Inflates or wraps the new_shipment_properties layout and exposes nine text views: label and
 * value pairs plus extra delivery cash and postage texts. Both inflate overloads hand the root to
 * bind. bind looks up all nine ids in declaration order and builds the binding only when every one
 * is found. Otherwise it throws naming the first missing id, and the lookups after it are never
 * made.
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
 * A view binding class for the layout {@code new_shipment_properties}: the properties of a
 * shipment: weight, insurance and cash on delivery.
 */
public final class NewShipmentPropertiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each label view is a separate field from the value view that follows it. Both are found by
   * their own ids in bind.
   */
  @NonNull
  public final MaterialTextView weightLabelTV;

  @NonNull
  public final MaterialTextView weightTV;

  @NonNull
  public final MaterialTextView insuranceLabelTV;

  @NonNull
  public final MaterialTextView insuranceTV;

  @NonNull
  public final MaterialTextView deliveryCashLabelTV;

  @NonNull
  public final MaterialTextView deliveryCashTV;

  @NonNull
  public final MaterialTextView deliveryCashIbanTV;

  @NonNull
  public final MaterialTextView deliveryCashVariableSymbolTV;

  @NonNull
  public final MaterialTextView deliveryPostageInfoTV;

  /**
   * Arguments follow the lookup order in bind. All nine are MaterialTextView, so swapping any two
   * would still compile and would bind the wrong text to a field.
   */
  private NewShipmentPropertiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView weightLabelTV, @NonNull MaterialTextView weightTV,
      @NonNull MaterialTextView insuranceLabelTV, @NonNull MaterialTextView insuranceTV,
      @NonNull MaterialTextView deliveryCashLabelTV, @NonNull MaterialTextView deliveryCashTV,
      @NonNull MaterialTextView deliveryCashIbanTV,
      @NonNull MaterialTextView deliveryCashVariableSymbolTV,
      @NonNull MaterialTextView deliveryPostageInfoTV) {
    this.rootView = rootView;
    this.weightLabelTV = weightLabelTV;
    this.weightTV = weightTV;
    this.insuranceLabelTV = insuranceLabelTV;
    this.insuranceTV = insuranceTV;
    this.deliveryCashLabelTV = deliveryCashLabelTV;
    this.deliveryCashTV = deliveryCashTV;
    this.deliveryCashIbanTV = deliveryCashIbanTV;
    this.deliveryCashVariableSymbolTV = deliveryCashVariableSymbolTV;
    this.deliveryPostageInfoTV = deliveryPostageInfoTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewShipmentPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewShipmentPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, using the parent only for layout params. The root is added below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.new_shipment_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewShipmentPropertiesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // Lookups run in field order, from weightLabelTV to deliveryPostageInfoTV. For example,
    // suppose the first six are found and deliveryCashIbanTV is missing. id then holds
    // deliveryCashIbanTV's id at the break, so the message names it, and
    // deliveryCashVariableSymbolTV and deliveryPostageInfoTV are not looked up.
    missingId: {
      id = R.id.weightLabelTV;
      MaterialTextView weightLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (weightLabelTV == null) {
        break missingId;
      }

      id = R.id.weightTV;
      MaterialTextView weightTV = ViewBindings.findChildViewById(rootView, id);
      if (weightTV == null) {
        break missingId;
      }

      id = R.id.insuranceLabelTV;
      MaterialTextView insuranceLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLabelTV == null) {
        break missingId;
      }

      id = R.id.insuranceTV;
      MaterialTextView insuranceTV = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTV == null) {
        break missingId;
      }

      id = R.id.deliveryCashLabelTV;
      MaterialTextView deliveryCashLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCashLabelTV == null) {
        break missingId;
      }

      id = R.id.deliveryCashTV;
      MaterialTextView deliveryCashTV = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCashTV == null) {
        break missingId;
      }

      id = R.id.deliveryCashIbanTV;
      MaterialTextView deliveryCashIbanTV = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCashIbanTV == null) {
        break missingId;
      }

      id = R.id.deliveryCashVariableSymbolTV;
      MaterialTextView deliveryCashVariableSymbolTV = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCashVariableSymbolTV == null) {
        break missingId;
      }

      id = R.id.deliveryPostageInfoTV;
      MaterialTextView deliveryPostageInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPostageInfoTV == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root must also be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new NewShipmentPropertiesBinding((ConstraintLayout) rootView, weightLabelTV,
          weightTV, insuranceLabelTV, insuranceTV, deliveryCashLabelTV, deliveryCashTV,
          deliveryCashIbanTV, deliveryCashVariableSymbolTV, deliveryPostageInfoTV);
    }
    // id is the value set just before the lookup that failed, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
