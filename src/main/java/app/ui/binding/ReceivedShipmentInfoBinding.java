/*
 * Exposes the single ReceivedShipmentInfoView of a layout whose root is a ConstraintLayout.
 * inflate turns the layout resource into views, optionally attaches the root to the parent, and
 * calls bind. bind either returns a binding holding both views or throws with the name of the
 * missing child's ID.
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

import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentInfoView;

public final class ReceivedShipmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReceivedShipmentInfoView infoView;

  private ReceivedShipmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReceivedShipmentInfoView infoView) {
    this.rootView = rootView;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedShipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it; attachment is left to the
    // addView step.
    View root = inflater.inflate(2131493192, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedShipmentInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ReceivedShipmentInfoView infoView =
          (ReceivedShipmentInfoView) ViewBindings.findChildViewById(rootView, 2131297188);
      if (infoView == null) {
        id = 2131297188;
        break missingId;
      }

      // The root cast happens after the child lookup, so a missing child is reported before a
      // wrong root type.
      return new ReceivedShipmentInfoBinding((ConstraintLayout) rootView, infoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
