/*
 * Binds the received_shipment_post_info layout, holding its ConstraintLayout root and the
 * ReceivedShipmentPostInfoView inside it. inflate builds the tree and delegates to bind. bind
 * performs a single lookup by ID and either constructs the binding or raises a
 * NullPointerException with the resource name of the missing view.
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
import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentPostInfoView;

/**
 * A view binding class for the layout {@code received_shipment_post_info}.
 */
public final class ReceivedShipmentPostInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final, so callers read it directly; it is assigned once in the constructor and
   * cannot be reassigned.
   */
  @NonNull
  public final ReceivedShipmentPostInfoView postInfoView;

  private ReceivedShipmentPostInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReceivedShipmentPostInfoView postInfoView) {
    this.rootView = rootView;
    this.postInfoView = postInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedShipmentPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.received_shipment_post_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ReceivedShipmentPostInfoBinding.bind(root);
  }

  @NonNull
  public static ReceivedShipmentPostInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.post_info_view;
      @Nullable ReceivedShipmentPostInfoView postInfoView = ViewBindings.findChildViewById(rootView, id);
      if (postInfoView == null) {
        break missingId;
      }

      return new ReceivedShipmentPostInfoBinding((ConstraintLayout) rootView, postInfoView);
    }
    // The only ID looked up in this method is post_info_view, so any failure message here ends
    // with id/post_info_view.
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
