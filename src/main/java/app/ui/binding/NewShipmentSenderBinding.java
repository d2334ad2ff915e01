/*
 * Inflates or wraps the new_shipment_sender layout and exposes a sender view beneath a
 * ConstraintLayout root. Both inflate overloads route to bind. bind resolves the one id and
 * returns the binding, or throws naming that id.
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
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSenderView;

/**
 * A view binding class for the layout {@code new_shipment_sender}: a new shipment row holding the
 * sender.
 */
public final class NewShipmentSenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewShipmentSenderView senderView;

  private NewShipmentSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewShipmentSenderView senderView) {
    this.rootView = rootView;
    this.senderView = senderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewShipmentSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewShipmentSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent only influences layout params, and the root is added below
    // when the flag asks.
    View root = inflater.inflate(R.layout.new_shipment_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewShipmentSenderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // There is a single required view, so a missing one always yields an error naming senderView.
    missingId: {
      id = R.id.senderView;
      NewShipmentSenderView senderView = ViewBindings.findChildViewById(rootView, id);
      if (senderView == null) {
        break missingId;
      }

      // Type checks happen at the typed lookup and at this root cast. Either throws
      // ClassCastException on a mismatch.
      return new NewShipmentSenderBinding((ConstraintLayout) rootView, senderView);
    }
    // The name resolves through the bound root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
