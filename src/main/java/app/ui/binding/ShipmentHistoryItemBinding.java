/*
 * Binds a ConstraintLayout-rooted layout whose single required child is a ShipmentHistoryItemView
 * with id history_item. inflate creates the view tree, optionally attaches it, and calls bind.
 * bind returns a holder only if that child is present and otherwise throws a NullPointerException
 * naming history_item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentHistoryItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShipmentHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShipmentHistoryItemView historyItem;

  private ShipmentHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShipmentHistoryItemView historyItem) {
    this.rootView = rootView;
    this.historyItem = historyItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists here, so the caller always decides the parent and
    // whether to attach. attachToRoot stays false so the layout root comes back.
    View root = inflater.inflate(2131493285, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentHistoryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.history_item;
      ShipmentHistoryItemView historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }

      // The child was found, but the cast still fails if the root is not a ConstraintLayout.
      return new ShipmentHistoryItemBinding((ConstraintLayout) rootView, historyItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
