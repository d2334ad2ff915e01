/*
 * Binds item_received_shipment to its single required ReceivedShipmentView child and keeps the
 * ConstraintLayout root for getRoot(). Callers either inflate a new tree or bind an existing one,
 * and both paths run the same check.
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
import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentView;

public final class ReceivedShipmentBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReceivedShipmentView shipmentView;

  private ReceivedShipmentBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ReceivedShipmentView shipmentView) {
    this.rootView = rootView;
    this.shipmentView = shipmentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, the caller places getRoot() itself.
   */
  @NonNull
  public static ReceivedShipmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_received_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedShipmentBinding2 bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    // A null result breaks out with id already set, and the code after the block turns it into the
    // exception.
    missingId: {
      id = R.id.shipmentView;
      ReceivedShipmentView shipmentView = (ReceivedShipmentView) ViewBindings.findChildViewById(rootView, id);
      if (shipmentView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, and any other type throws ClassCastException.
      return new ReceivedShipmentBinding2((ConstraintLayout) rootView, shipmentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
