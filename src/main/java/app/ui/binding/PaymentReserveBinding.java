/*
 * Holds the payment_reserve layout's root and its single required PaymentReserveView. inflate
 * inflates against the optional parent without attaching, adds the root by hand when asked, and
 * hands it to bind. bind finds paymentReserveView among the root's descendants and builds the
 * holder, or throws with the resource name.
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
import sk.rentano.slovenskaposta.widgets.payment.PaymentReserveView;

public final class PaymentReserveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentReserveView paymentReserveView;

  private PaymentReserveBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentReserveView paymentReserveView) {
    this.rootView = rootView;
    this.paymentReserveView = paymentReserveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToParent true fails at addView. With false, the root stays detached
   * and the caller adds it.
   */
  @NonNull
  public static PaymentReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentReserveBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.paymentReserveView;
      PaymentReserveView paymentReserveView = ViewBindings.findChildViewById(rootView, id);
      if (paymentReserveView == null) {
        break missingId;
      }

      return new PaymentReserveBinding((ConstraintLayout) rootView, paymentReserveView);
    }
    // Only the break path gets here, with id still set to R.id.paymentReserveView, the sole child
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
