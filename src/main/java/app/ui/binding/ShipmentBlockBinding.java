/*
 * Maps the shipment_block layout to a typed object: inflate creates the views and calls bind,
 * which locates the BlockShipmentView child and builds the binding. The null check comes before
 * the root cast, so a missing child is reported as NullPointerException naming the id even when
 * the root has the wrong type.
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
import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockShipmentView;

/**
 * A view binding class for the layout {@code shipment_block}: a dashboard row holding a shipment
 * block.
 */
public final class ShipmentBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlockShipmentView blockShipment;

  /**
   * Private, so instances exist only via bind and blockShipment is never null.
   */
  private ShipmentBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockShipmentView blockShipment) {
    this.rootView = rootView;
    this.blockShipment = blockShipment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the result stays unattached until the caller adds getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shipment_block, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentBlockBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.blockShipment;
      BlockShipmentView blockShipment = ViewBindings.findChildViewById(rootView, id);
      if (blockShipment == null) {
        break missingId;
      }

      return new ShipmentBlockBinding((ConstraintLayout) rootView, blockShipment);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
