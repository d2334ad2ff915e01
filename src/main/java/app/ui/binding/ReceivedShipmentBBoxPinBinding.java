/*
 * Inflates a shipment detail row holding one ReceivedShipmentBBoxPinView, exposed as bboxPinView.
 * Both inflate overloads send the root to bind, which looks up that view and either builds the
 * binding or throws naming the missing id.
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
import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentBBoxPinView;

/**
 * A view binding class for the layout {@code received_shipment_b_box_pin}: a shipment detail row
 * holding the parcel box PIN.
 */
public final class ReceivedShipmentBBoxPinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout must have one on
   * top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReceivedShipmentBBoxPinView bboxPinView;

  private ReceivedShipmentBBoxPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReceivedShipmentBBoxPinView bboxPinView) {
    this.rootView = rootView;
    this.bboxPinView = bboxPinView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedShipmentBBoxPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is left detached and its root layout attributes get no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedShipmentBBoxPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the row root even when a parent is passed.
    View root = inflater.inflate(R.layout.received_shipment_b_box_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedShipmentBBoxPinBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // With one lookup, any break here means bboxPinView is missing.
    missingId: {
      id = R.id.bboxPinView;
      ReceivedShipmentBBoxPinView bboxPinView = ViewBindings.findChildViewById(rootView, id);
      if (bboxPinView == null) {
        break missingId;
      }

      return new ReceivedShipmentBBoxPinBinding((ConstraintLayout) rootView, bboxPinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
