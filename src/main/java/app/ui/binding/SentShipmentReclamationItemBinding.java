/*
 * Holds the ConstraintLayout root of sent_shipment_reclamation_item and its
 * SentShipmentReclamationItemView child, exposed as itemView. Both ways of creating the binding
 * end in bind: inflate makes a new root first, while a caller with an existing root calls bind
 * directly. bind checks for the child before construction, so itemView is non-null in every
 * instance.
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
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentReclamationItemView;

/**
 * A view binding class for the layout {@code sent_shipment_reclamation_item}.
 */
public final class SentShipmentReclamationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SentShipmentReclamationItemView itemView;

  private SentShipmentReclamationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SentShipmentReclamationItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentShipmentReclamationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is returned instead of parent because attachToRoot is false. attachToParent
    // then adds it through addView before binding.
    @NonNull View root = inflater.inflate(R.layout.sent_shipment_reclamation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SentShipmentReclamationItemBinding.bind(root);
  }

  @NonNull
  public static SentShipmentReclamationItemBinding bind(@NonNull View rootView) {
    int id;
    // Looks up R.id.item_view. On a miss the block is left with id set, and the name of that
    // resource, in package:type/entry form, goes into the NullPointerException message.
    missingId: {
      id = R.id.item_view;
      @Nullable SentShipmentReclamationItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      return new SentShipmentReclamationItemBinding((ConstraintLayout) rootView, itemView);
    }
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
