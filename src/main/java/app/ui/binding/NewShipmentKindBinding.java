/*
 * Binds a layout with a ConstraintLayout root that holds one NewShipmentKindView, a custom view
 * type, and exposes it as a final field. inflate passes the inflated root to bind, which requires
 * that view to be present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentKindView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewShipmentKindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewShipmentKindView shipmentKindView;

  private NewShipmentKindBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewShipmentKindView shipmentKindView) {
    this.rootView = rootView;
    this.shipmentKindView = shipmentKindView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewShipmentKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets layout params only; attaching is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(2131493288, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewShipmentKindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131297372;
      // The lookup's generic result is cast to NewShipmentKindView on assignment. A different view
      // under this id throws ClassCastException rather than reaching the null check.
      NewShipmentKindView shipmentKindView = ViewBindings.findChildViewById(rootView, id);
      if (shipmentKindView == null) {
        break missingId;
      }

      return new NewShipmentKindBinding((ConstraintLayout) rootView, shipmentKindView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
