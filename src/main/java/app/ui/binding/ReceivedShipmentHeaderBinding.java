/*
 * Inflates a shipment detail row holding one ReceivedShipmentHeaderView, exposed as headerView.
 * Every inflate call ends in bind, which finds the header view by id or throws with its resource
 * name.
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
import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentHeaderView;

/**
 * A view binding class for the layout {@code received_shipment_header}: a shipment detail row
 * holding the header of a received shipment.
 */
public final class ReceivedShipmentHeaderBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot; the cast in bind throws ClassCastException for any root
   * that is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReceivedShipmentHeaderView headerView;

  private ReceivedShipmentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReceivedShipmentHeaderView headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedShipmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedShipmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take its layout params, while attachToRoot false makes
    // inflate return the root itself for bind.
    View root = inflater.inflate(R.layout.received_shipment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedShipmentHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.headerView;
      // A view with this id but another class fails with ClassCastException at this assignment,
      // not with the missing-view error.
      ReceivedShipmentHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new ReceivedShipmentHeaderBinding((ConstraintLayout) rootView, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
