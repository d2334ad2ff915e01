/*
 * Gives typed access to the shipment_item layout: a ConstraintLayout root with a
 * NewShipmentItemView and a NewShipmentPropertiesView. inflate creates the tree and relies on
 * bind. bind looks up the item view first and the properties view second, and returns a binding
 * only when both exist.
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
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentItemView;
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentPropertiesView;

public final class ShipmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final NewShipmentItemView itemView;

  @NonNull
  public final NewShipmentPropertiesView propertiesView;

  private ShipmentItemBinding(@NonNull ConstraintLayout root,
      @NonNull NewShipmentItemView itemView,
      @NonNull NewShipmentPropertiesView propertiesView) {
    this.root = root;
    this.itemView = itemView;
    this.propertiesView = propertiesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. It joins parent only when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.shipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.itemView;
      NewShipmentItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // If the item view was found but this one is missing, id now holds R.id.propertiesView, so
      // the message names propertiesView rather than itemView.
      id = R.id.propertiesView;
      NewShipmentPropertiesView propertiesView = ViewBindings.findChildViewById(rootView, id);
      if (propertiesView == null) {
        break missingId;
      }

      // Both children are present here; the cast requires the root to be a ConstraintLayout.
      return new ShipmentItemBinding((ConstraintLayout) rootView, itemView, propertiesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
