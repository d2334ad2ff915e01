/*
 * Inflates or wraps the new_shipment_payment layout and exposes one payment view under a
 * ConstraintLayout root. The inflate overloads end in bind. bind finds the view by id and returns
 * the binding, or throws an exception naming the id not found.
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

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentPaymentView;

/**
 * A view binding class for the layout {@code new_shipment_payment}: a new shipment row holding a
 * payment type.
 */
public final class NewShipmentPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewShipmentPaymentView paymentView;

  private NewShipmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewShipmentPaymentView paymentView) {
    this.rootView = rootView;
    this.paymentView = paymentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewShipmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewShipmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent affects only the root's layout params. Attachment is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.new_shipment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewShipmentPaymentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // A null result breaks to the error path with id still set to paymentView's id.
    missingId: {
      id = R.id.paymentView;
      NewShipmentPaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      // Both the root cast and the typed lookup above throw ClassCastException on a type mismatch,
      // not the missing-view error.
      return new NewShipmentPaymentBinding((ConstraintLayout) rootView, paymentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
