/*
 * Gives typed access to a layout made of a ConstraintLayout root and one required
 * SentShipmentBusinessCodeView. The view tree comes either from inflate, which delegates to bind,
 * or from a caller passing an existing root straight to bind.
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

import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentBusinessCodeView;

public final class BusinessCodeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SentShipmentBusinessCodeView businessCodeView;

  private BusinessCodeBinding(@NonNull ConstraintLayout root,
      @NonNull SentShipmentBusinessCodeView businessCodeView) {
    this.root = root;
    this.businessCodeView = businessCodeView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(2131493235, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCodeBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below rootView, so the root itself never satisfies this
    // lookup. A miss throws with the ID's resource name, which makes the layout mismatch readable.
    SentShipmentBusinessCodeView businessCodeView = ViewBindings.findChildViewById(rootView, 2131297308);
    if (businessCodeView == null) {
      String missingId = rootView.getResources().getResourceName(2131297308);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the supplied root view is not a ConstraintLayout.
    return new BusinessCodeBinding((ConstraintLayout) rootView, businessCodeView);
  }
}
