/*
 * Binds the item_sent_shipment layout: its root ConstraintLayout plus two custom children, the
 * item view and the properties view. inflate builds a fresh layout and passes its root to bind,
 * and bind can also be called on a root that is already inflated. bind looks both children up once
 * and either builds the binding or throws, so every instance holds three non-null references.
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
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentItemView;
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentPropertiesView;

public final class SentShipmentBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SentShipmentItemView itemView;

  @NonNull
  public final SentShipmentPropertiesView propertiesView;

  private SentShipmentBinding2(@NonNull ConstraintLayout rootView,
      @NonNull SentShipmentItemView itemView,
      @NonNull SentShipmentPropertiesView propertiesView) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.propertiesView = propertiesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentShipmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the new view. So the
    // layout is inflated unattached, still taking its layout params from parent, and is added by
    // hand.
    View root = inflater.inflate(R.layout.item_sent_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentShipmentBinding2 bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    // A failed lookup breaks out with id holding the ID just tried. If both children are missing,
    // itemView is checked first and is the one reported.
    missingId: {
      id = R.id.itemView;
      SentShipmentItemView itemView = (SentShipmentItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.propertiesView;
      SentShipmentPropertiesView propertiesView =
          (SentShipmentPropertiesView) ViewBindings.findChildViewById(rootView, id);
      if (propertiesView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root fails with
      // ClassCastException.
      return new SentShipmentBinding2((ConstraintLayout) rootView, itemView, propertiesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
