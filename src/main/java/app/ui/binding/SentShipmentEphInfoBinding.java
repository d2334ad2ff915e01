/*
 * Binds a layout whose root is a ConstraintLayout holding one SentShipmentEphInfoView, reached
 * through the ephInfoView field. inflate inflates the layout from a numeric resource ID and hands
 * the root to bind. bind finds the child once and either builds the binding or throws.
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
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentEphInfoView;

public final class SentShipmentEphInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SentShipmentEphInfoView ephInfoView;

  private SentShipmentEphInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SentShipmentEphInfoView ephInfoView) {
    this.rootView = rootView;
    this.ephInfoView = ephInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentShipmentEphInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the layout's own root, which bind needs;
    // attaching is done afterwards with addView.
    View root = inflater.inflate(2131493239, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentShipmentEphInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name below.
    int id;
    missingId: {
      id = R.id.ephInfoView;
      SentShipmentEphInfoView ephInfoView = (SentShipmentEphInfoView) ViewBindings.findChildViewById(rootView, id);
      if (ephInfoView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The root is cast to ConstraintLayout, and a root
      // of a different type throws ClassCastException.
      return new SentShipmentEphInfoBinding((ConstraintLayout) rootView, ephInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
