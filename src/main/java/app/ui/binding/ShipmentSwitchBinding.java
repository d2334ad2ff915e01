/*
 * Gives typed access to the shipment_switch layout: a ConstraintLayout root and one
 * NewShipmentSwitchView found by the switchView id. inflate builds the tree and passes it to bind,
 * which returns the binding or throws when the switch view is absent.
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
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSwitchView;

public final class ShipmentSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final NewShipmentSwitchView switchView;

  private ShipmentSwitchBinding(@NonNull ConstraintLayout root,
      @NonNull NewShipmentSwitchView switchView) {
    this.root = root;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShipmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached. addView below attaches the root only when attachToParent is true, and
    // a null parent then throws.
    View root = inflater.inflate(R.layout.shipment_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.switchView;
      NewShipmentSwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type fails the cast.
      return new ShipmentSwitchBinding((ConstraintLayout) rootView, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text appends the resource name of switchView, of the form
    // package:id/switchView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
