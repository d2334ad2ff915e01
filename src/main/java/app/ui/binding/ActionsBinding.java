/*
 * Inflates the actions layout, or wraps one already inflated, and exposes its ConstraintLayout
 * root and the ReceivedShipmentActionsView inside it. Both inflate overloads end in bind, which is
 * the only caller of the private constructor and refuses to build a binding when the child is
 * absent.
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
import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentActionsView;

/**
 * A view binding class for the layout {@code actions}: a shipment detail row holding the actions of
 * a received shipment.
 */
public final class ActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReceivedShipmentActionsView actionsView;

  private ActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReceivedShipmentActionsView actionsView) {
    this.rootView = rootView;
    this.actionsView = actionsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from its XML attributes and stays detached.
   */
  @NonNull
  public static ActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root itself, which bind needs; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.actionsView;
      // The lookup searches the root's descendants, not the root; a view of another type under
      // this id fails the generic assignment with ClassCastException.
      ReceivedShipmentActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      return new ActionsBinding((ConstraintLayout) rootView, actionsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
