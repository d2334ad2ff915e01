/*
 * Wraps a layout whose ConstraintLayout root holds one ShipmentContactView, stored in contactView.
 * inflate creates the tree, attaches it only when asked, and then calls bind, which fails with an
 * exception naming the ID if the contact view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentContactView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout with one required child. The root is kept private and is reached through
 * getRoot().
 */
public final class ShipmentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShipmentContactView contactView;

  private ShipmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShipmentContactView contactView) {
    this.rootView = rootView;
    this.contactView = contactView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent, so bind gets the
    // right view; attaching follows by hand.
    View root = inflater.inflate(2131493270, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentContactBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = 2131297348;
      ShipmentContactView contactView = (ShipmentContactView) ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a tree with that root type.
      return new ShipmentContactBinding((ConstraintLayout) rootView, contactView);
    }
    // getResourceName gives the ID in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
