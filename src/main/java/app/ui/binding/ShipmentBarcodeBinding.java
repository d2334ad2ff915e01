/*
 * Gives typed access to the shipment_barcode layout. Either inflate overload ends in bind, which
 * finds the required ShipmentBarcodeView child, casts the root to ConstraintLayout and returns an
 * immutable binding, while a missing child throws NullPointerException with the id's resource name
 * instead.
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
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentBarcodeView;

/**
 * A view binding class for the layout {@code shipment_barcode}: a shipment detail row holding the
 * barcode.
 */
public final class ShipmentBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShipmentBarcodeView barcodeView;

  private ShipmentBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShipmentBarcodeView barcodeView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root, letting bind see it even when a parent is
    // given.
    View root = inflater.inflate(R.layout.shipment_barcode, parent, false);
    if (attachToParent) {
      // With a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentBarcodeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.barcodeView;
      ShipmentBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        // Leaves the block early so the throw below runs with id still set to barcodeView.
        break missingId;
      }

      return new ShipmentBarcodeBinding((ConstraintLayout) rootView, barcodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
