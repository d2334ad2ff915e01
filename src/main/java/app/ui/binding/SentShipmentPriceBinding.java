/*
 * Binds a layout whose ConstraintLayout root holds one SentShipmentPriceView as priceView. inflate
 * creates the root from a numeric layout ID and passes it to bind. bind looks the child up once
 * and either builds the binding or throws a NullPointerException naming the missing ID.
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

import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentPriceView;

public final class SentShipmentPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SentShipmentPriceView priceView;

  private SentShipmentPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SentShipmentPriceView priceView) {
    this.rootView = rootView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentShipmentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView after inflation, so the returned view, and what bind
    // receives, is the new root rather than parent.
    View root = inflater.inflate(2131493248, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentShipmentPriceBinding bind(@NonNull View rootView) {
    int id;
    // id is set only just before the break, which is the only path past this block, and that
    // satisfies Java's definite-assignment rule. A successful lookup returns from inside the
    // block.
    missingId: {
      SentShipmentPriceView priceView = (SentShipmentPriceView) ViewBindings.findChildViewById(rootView, 2131297317);
      if (priceView == null) {
        id = 2131297317;
        break missingId;
      }

      return new SentShipmentPriceBinding((ConstraintLayout) rootView, priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
