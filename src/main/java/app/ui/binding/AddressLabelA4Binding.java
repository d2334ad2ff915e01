/*
 * Wraps the address_label_a4 layout so callers get its ConstraintLayout root and its one
 * AddressLabelPositionA4View without looking views up themselves. inflate builds the view tree and
 * hands it to bind, which finds the child, casts the root and returns the holder. bind can also be
 * called on its own for a tree inflated elsewhere.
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
import sk.rentano.slovenskaposta.widgets.addressLabel.AddressLabelPositionA4View;

public final class AddressLabelA4Binding implements ViewBinding {
  /**
   * Read only through getRoot; the cast in bind throws ClassCastException when the layout's root
   * is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressLabelPositionA4View addressLabelView;

  private AddressLabelA4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AddressLabelPositionA4View addressLabelView) {
    this.rootView = rootView;
    this.addressLabelView = addressLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressLabelA4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view instead of parent, while parent
    // still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.address_label_a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressLabelA4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressLabelView;
      AddressLabelPositionA4View addressLabelView = (AddressLabelPositionA4View) ViewBindings.findChildViewById(rootView, id);
      if (addressLabelView == null) {
        break missingId;
      }

      // Reached only when the lookup found the view, so the holder never has a null field.
      return new AddressLabelA4Binding((ConstraintLayout) rootView, addressLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
