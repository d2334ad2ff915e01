/*
 * Binds item_new_shipment_size to its one required NewShipmentSizeView child and its
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which either returns a
 * complete binding or throws.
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
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSizeView;

public final class NewShipmentSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewShipmentSizeView sizeView;

  private NewShipmentSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewShipmentSizeView sizeView) {
    this.rootView = rootView;
    this.sizeView = sizeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static NewShipmentSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_shipment_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewShipmentSizeBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    // The labelled block lets a failed lookup jump straight to the throw, with id still naming
    // that lookup.
    missingId: {
      id = R.id.sizeView;
      NewShipmentSizeView sizeView = (NewShipmentSizeView) ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new NewShipmentSizeBinding((ConstraintLayout) rootView, sizeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
