/*
 * Inflates or wraps the new_shipment_delivery layout and exposes one delivery view beneath a
 * ConstraintLayout root. Both inflate overloads delegate to bind. bind looks up the single id and
 * returns the binding, or throws naming that id.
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
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentDeliveryView;

/**
 * A view binding class for the layout {@code new_shipment_delivery}: a new shipment row holding a
 * delivery type.
 */
public final class NewShipmentDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewShipmentDeliveryView deliveryView;

  private NewShipmentDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewShipmentDeliveryView deliveryView) {
    this.rootView = rootView;
    this.deliveryView = deliveryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewShipmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewShipmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Adding the root happens
    // in the branch below, and only when asked.
    View root = inflater.inflate(R.layout.new_shipment_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewShipmentDeliveryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // Only deliveryView is required, so this block exits either by returning or by breaking to the
    // error with deliveryView's id.
    missingId: {
      id = R.id.deliveryView;
      NewShipmentDeliveryView deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      // Besides the root cast, the typed assignment above throws ClassCastException if the view
      // with that id is not a NewShipmentDeliveryView.
      return new NewShipmentDeliveryBinding((ConstraintLayout) rootView, deliveryView);
    }
    // The message uses the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
