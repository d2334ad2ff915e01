/*
 * Inflates a payment row and exposes its single PaymentPriceView as priceView. Whichever inflate
 * overload is used, the root goes through bind, which either finds the price view and returns a
 * binding or throws naming the missing id.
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
import sk.rentano.slovenskaposta.widgets.payment.PaymentPriceView;

/**
 * A view binding class for the layout {@code payment_price}: a payment row holding the price.
 */
public final class PaymentPriceBinding implements ViewBinding {
  /**
   * Kept for getRoot; the cast in bind makes a non-ConstraintLayout root fail there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentPriceView priceView;

  private PaymentPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentPriceView priceView) {
    this.rootView = rootView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build params from and the row
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPriceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // The block has one lookup, so breaking out means priceView was not found under the root.
    missingId: {
      id = R.id.priceView;
      PaymentPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      return new PaymentPriceBinding((ConstraintLayout) rootView, priceView);
    }
    // Resolves priceView's id to its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
