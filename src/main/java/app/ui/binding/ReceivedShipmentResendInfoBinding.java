/*
 * Inflates a shipment detail row holding one ReceivedShipmentResendInfoView, exposed under the
 * plain name view. Both inflate overloads pass the root to bind, which finds that view by id or
 * throws naming the missing id.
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
import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentResendInfoView;

/**
 * A view binding class for the layout {@code received_shipment_resend_info}: a shipment detail row
 * holding the requested changes.
 */
public final class ReceivedShipmentResendInfoBinding implements ViewBinding {
  /**
   * Kept for getRoot; bind's cast requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up in bind under the id R.id.view.
   */
  @NonNull
  public final ReceivedShipmentResendInfoView view;

  private ReceivedShipmentResendInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReceivedShipmentResendInfoView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedShipmentResendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedShipmentResendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the row root and the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.received_shipment_resend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedShipmentResendInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // Only one lookup, so a break here means R.id.view is missing and the message names it.
    missingId: {
      id = R.id.view;
      ReceivedShipmentResendInfoView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ReceivedShipmentResendInfoBinding((ConstraintLayout) rootView, view);
    }
    // The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
