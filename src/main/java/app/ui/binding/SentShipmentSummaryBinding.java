/*
 * Binds item_sent_shipment_summary: a ConstraintLayout root with one SentShipmentSummaryView
 * child, exposed as summaryView. inflate creates a new root and hands it to bind. bind finds the
 * child once and either builds the binding or throws.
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
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentSummaryView;

public final class SentShipmentSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SentShipmentSummaryView summaryView;

  private SentShipmentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SentShipmentSummaryView summaryView) {
    this.rootView = rootView;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentShipmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes inflate return the new root, which bind needs. When
    // attachToParent is true, the root is then added to parent.
    View root = inflater.inflate(R.layout.item_sent_shipment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentShipmentSummaryBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.summaryView;
      SentShipmentSummaryView summaryView = (SentShipmentSummaryView) ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // Runs only when summaryView was found. A root that is not a ConstraintLayout fails the cast
      // with ClassCastException.
      return new SentShipmentSummaryBinding((ConstraintLayout) rootView, summaryView);
    }
    // Reached only through the break above. The thrown NullPointerException carries the resource
    // name, not the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
