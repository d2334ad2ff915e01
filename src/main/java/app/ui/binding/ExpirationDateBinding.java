/*
 * Binds the expiration_date layout and exposes its single SentShipmentExpirationDateView. The
 * inflate methods create the view tree and hand its root to bind, and bind may also be called
 * directly on a root inflated elsewhere. Either way it fails with a NullPointerException naming
 * the id if the expected child is missing.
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
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentExpirationDateView;

/**
 * A view binding class for the layout {@code expiration_date}: a sent shipment detail row holding
 * its expiration date.
 */
public final class ExpirationDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final, so callers read the view directly. It is set once, by bind through the
   * private constructor, and is never null.
   */
  @NonNull
  public final SentShipmentExpirationDateView expirationDateView;

  private ExpirationDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SentShipmentExpirationDateView expirationDateView) {
    this.rootView = rootView;
    this.expirationDateView = expirationDateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpirationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpirationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expiration_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpirationDateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.expirationDateView;
      // ViewBindings.findChildViewById searches below the root, not the root itself, so the id
      // must be on a descendant of the ConstraintLayout.
      SentShipmentExpirationDateView expirationDateView = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateView == null) {
        break missingId;
      }

      return new ExpirationDateBinding((ConstraintLayout) rootView, expirationDateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
