/*
 * Turns the sent_shipment layout into a typed holder: inflate creates the view tree and passes its
 * root to bind, which finds the single required SentShipmentView and wraps it with the
 * ConstraintLayout root. A missing child ends in a NullPointerException naming the id, never in a
 * binding.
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
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentView;

/**
 * A view binding class for the layout {@code sent_shipment}: a shipment list row holding a sent
 * shipment.
 */
public final class SentShipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SentShipmentView shipmentView;

  /**
   * Private, so every instance comes through bind after the child lookup has succeeded.
   */
  private SentShipmentBinding(@NonNull ConstraintLayout rootView, @NonNull SentShipmentView shipmentView) {
    this.rootView = rootView;
    this.shipmentView = shipmentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.sent_shipment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentShipmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.shipmentView;
      SentShipmentView shipmentView = ViewBindings.findChildViewById(rootView, id);
      if (shipmentView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a ConstraintLayout.
      return new SentShipmentBinding((ConstraintLayout) rootView, shipmentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
