/*
 * Holds the ConstraintLayout root of sent_shipment_reclamation and its SentShipmentReclamationView
 * child. inflate creates the layout and delegates to bind. bind finds the child under the root and
 * either constructs the binding or throws, so the private constructor only ever receives a
 * non-null child.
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
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentReclamationView;

/**
 * A view binding class for the layout {@code sent_shipment_reclamation}.
 */
public final class SentShipmentReclamationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SentShipmentReclamationView reclamationView;

  private SentShipmentReclamationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SentShipmentReclamationView reclamationView) {
    this.rootView = rootView;
    this.reclamationView = reclamationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentShipmentReclamationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. Passing parent still lets
    // it supply layout params, and addView attaches the root only when asked.
    @NonNull View root = inflater.inflate(R.layout.sent_shipment_reclamation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SentShipmentReclamationBinding.bind(root);
  }

  @NonNull
  public static SentShipmentReclamationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reclamation_view;
      // findChildViewById is generic, so its result is cast to the declared type implicitly. A
      // child of another type fails here with ClassCastException, while a missing child gives
      // null.
      @Nullable SentShipmentReclamationView reclamationView = ViewBindings.findChildViewById(rootView, id);
      if (reclamationView == null) {
        break missingId;
      }

      return new SentShipmentReclamationBinding((ConstraintLayout) rootView, reclamationView);
    }
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
