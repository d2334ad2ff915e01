/*
 * Wraps a ConstraintLayout layout holding one ShipmentHistoryView, exposed as historyView. inflate
 * hands the inflated root to bind, which either builds the holder or throws a NullPointerException
 * naming the ID when that child is absent. There is no parent-less inflate overload.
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

import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentHistoryView;

public final class ShipmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShipmentHistoryView historyView;

  private ShipmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShipmentHistoryView historyView) {
    this.rootView = rootView;
    this.historyView = historyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(2131493283, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    missingId: {
      id = 2131297364;
      ShipmentHistoryView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a missing child is reported before a wrong root type
      // would throw ClassCastException.
      return new ShipmentHistoryBinding((ConstraintLayout) rootView, historyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
