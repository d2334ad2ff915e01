/*
 * Exposes the NewShipmentPriceView of the new_shipment_price layout together with the layout's
 * ConstraintLayout root. inflate creates the tree and forwards it to bind. bind finds the price
 * view by the ID price_view, builds the binding, and throws a NullPointerException naming that ID
 * if it is absent.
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
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentPriceView;

/**
 * A view binding class for the layout {@code new_shipment_price}.
 */
public final class NewShipmentPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewShipmentPriceView priceView;

  private NewShipmentPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewShipmentPriceView priceView) {
    this.rootView = rootView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewShipmentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout's own root, which is what bind must receive;
    // with true it would return parent instead, so attaching is done separately below.
    @NonNull View root = inflater.inflate(R.layout.new_shipment_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return NewShipmentPriceBinding.bind(root);
  }

  @NonNull
  public static NewShipmentPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_view;
      @Nullable NewShipmentPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      return new NewShipmentPriceBinding((ConstraintLayout) rootView, priceView);
    }
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
