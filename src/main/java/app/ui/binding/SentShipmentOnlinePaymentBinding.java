/*
 * Provides typed access to the sent_shipment_online_payment layout: inflate builds and optionally
 * attaches the tree, then bind checks that the SentShipmentOnlinePaymentView child exists and
 * pairs it with the ConstraintLayout root. Both fields are final and set once, so a returned
 * binding always holds the payment view, and absence is reported as a NullPointerException
 * carrying the resource name.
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
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentOnlinePaymentView;

/**
 * A view binding class for the layout {@code sent_shipment_online_payment}: a sent shipment detail row
 * holding its online payment.
 */
public final class SentShipmentOnlinePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SentShipmentOnlinePaymentView onlinePaymentView;

  /**
   * Only bind calls this, after the lookup succeeded, which keeps both fields non-null.
   */
  private SentShipmentOnlinePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SentShipmentOnlinePaymentView onlinePaymentView) {
    this.rootView = rootView;
    this.onlinePaymentView = onlinePaymentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentShipmentOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentShipmentOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but is not joined here, so inflate returns the inflated root
    // itself.
    View root = inflater.inflate(R.layout.sent_shipment_online_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentShipmentOnlinePaymentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.onlinePaymentView;
      // A view of another type at this id fails here with ClassCastException, before the null
      // check runs.
      SentShipmentOnlinePaymentView onlinePaymentView = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentView == null) {
        break missingId;
      }

      return new SentShipmentOnlinePaymentBinding((ConstraintLayout) rootView, onlinePaymentView);
    }
    // Reached only through the break, when onlinePaymentView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
