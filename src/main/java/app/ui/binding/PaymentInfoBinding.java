/*
 * Inflates a layout whose ConstraintLayout root contains a single PaymentInfoView. bind requires
 * that child and otherwise throws with its resource name.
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

import sk.rentano.slovenskaposta.widgets.payment.PaymentInfoView;

public final class PaymentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentInfoView paymentInfoView;

  private PaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentInfoView paymentInfoView) {
    this.rootView = rootView;
    this.paymentInfoView = paymentInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must pass the parent and attach flag explicitly.
   */
  @NonNull
  public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root, not the parent; the parent only lends layout
    // params.
    View root = inflater.inflate(2131493154, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInfoBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing it is reported by its resource name.
    int id;
    missingId: {
      id = 2131297100;
      // The root itself is skipped. A matching child of another class throws ClassCastException.
      PaymentInfoView paymentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new PaymentInfoBinding((ConstraintLayout) rootView, paymentInfoView);
    }
    // With one lookup, id here is always 2131297100.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
