/*
 * Binds the newshipment_stepfour_postage_view layout and exposes two chips, an info text, a
 * decimal input, two label inputs and a NewShipmentPostageView as typed fields. inflate builds the
 * view tree and forwards its root to bind. bind looks up all seven views by id and throws on the
 * first missing one, so a returned binding has no null fields.
 */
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

public final class PostageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the generic id R.id.chip1, while addressCH below comes from R.id.chip2; the layout
   * ids do not carry these field names.
   */
  @NonNull
  public final Chip accountCH;

  @NonNull
  public final Chip addressCH;

  /**
   * Bound from R.id.titleText, an id whose name does not match this field; search the layout by
   * that id.
   */
  @NonNull
  public final MaterialTextView amountInfoTV;

  @NonNull
  public final LabelDecimalInputView decimalInput;
  @NonNull
  public final LabelInputView ibanLIV;

  @NonNull
  public final NewShipmentPostageView postageSPV;

  @NonNull
  public final LabelInputView variableSymbolLIV;

  /**
   * The two Chip parameters sit side by side and share a type, as do ibanLIV and
   * variableSymbolLIV, so argument order must match the locals in bind exactly; a swap compiles
   * and exchanges the views.
   */
  private PostageBinding(@NonNull ConstraintLayout rootView, @NonNull Chip accountCH,
      @NonNull Chip addressCH, @NonNull MaterialTextView amountInfoTV,
      @NonNull LabelDecimalInputView decimalInput, @NonNull LabelInputView ibanLIV, @NonNull NewShipmentPostageView postageSPV,
      @NonNull LabelInputView variableSymbolLIV) {
    this.rootView = rootView;
    this.accountCH = accountCH;
    this.addressCH = addressCH;
    this.amountInfoTV = amountInfoTV;
    this.decimalInput = decimalInput;
    this.ibanLIV = ibanLIV;
    this.postageSPV = postageSPV;
    this.variableSymbolLIV = variableSymbolLIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the inflater returns this layout's root rather than parent. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.newshipment_stepfour_postage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostageBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.chip1;
      Chip accountCH = ViewBindings.findChildViewById(rootView, id);
      if (accountCH == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip addressCH = ViewBindings.findChildViewById(rootView, id);
      if (addressCH == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView amountInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (amountInfoTV == null) {
        break missingId;
      }

      id = R.id.decimalInput;
      LabelDecimalInputView decimalInput = ViewBindings.findChildViewById(rootView, id);
      if (decimalInput == null) {
        break missingId;
      }

      // ibanLIV is bound from R.id.labelInputSuffix and variableSymbolLIV from
      // R.id.secondLabelInputSuffix. Both are LabelInputView, so swapping the two ids compiles and
      // silently exchanges the views.
      id = R.id.labelInputSuffix;
      LabelInputView ibanLIV = ViewBindings.findChildViewById(rootView, id);
      if (ibanLIV == null) {
        break missingId;
      }

      // R.id.postageView is looked up between the two label inputs, so if both it and
      // R.id.secondLabelInputSuffix are missing, postageView is the one reported.
      id = R.id.postageView;
      NewShipmentPostageView postageSPV = ViewBindings.findChildViewById(rootView, id);
      if (postageSPV == null) {
        break missingId;
      }

      id = R.id.secondLabelInputSuffix;
      LabelInputView variableSymbolLIV = ViewBindings.findChildViewById(rootView, id);
      if (variableSymbolLIV == null) {
        break missingId;
      }

      return new PostageBinding((ConstraintLayout) rootView, accountCH, addressCH, amountInfoTV,
          decimalInput, ibanLIV, postageSPV, variableSymbolLIV);
    }
    // id still holds the resource whose lookup returned null, and getResourceName turns it into a
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
