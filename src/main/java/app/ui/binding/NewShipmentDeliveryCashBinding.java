/*
 * Wraps the new_shipment_delivery_cash layout, whose ConstraintLayout root holds one
 * NewShipmentDeliveryCashView exposed as deliveryCashView. inflate builds the tree, attaches it
 * only when asked and then calls bind. bind either finds the view or throws.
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
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentDeliveryCashView;

public final class NewShipmentDeliveryCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewShipmentDeliveryCashView deliveryCashView;

  private NewShipmentDeliveryCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewShipmentDeliveryCashView deliveryCashView) {
    this.rootView = rootView;
    this.deliveryCashView = deliveryCashView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewShipmentDeliveryCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to the addView call below, so
    // root stays the inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.new_shipment_delivery_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewShipmentDeliveryCashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deliveryCashView;
      // The cast throws ClassCastException if a view with this ID exists but is not a
      // NewShipmentDeliveryCashView. A null result is handled by the check below.
      NewShipmentDeliveryCashView deliveryCashView = (NewShipmentDeliveryCashView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryCashView == null) {
        break missingId;
      }

      return new NewShipmentDeliveryCashBinding((ConstraintLayout) rootView, deliveryCashView);
    }
    // Runs only after a break, so id holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
