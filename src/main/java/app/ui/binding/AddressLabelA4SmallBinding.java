/*
 * Holds the address_label_a4_small view tree: its ConstraintLayout root and the
 * AddressLabelPositionA4SmallView found under it. inflate creates the tree, adds it to a parent if
 * asked and then calls bind, so both ways of building a holder check for the child view the same
 * way.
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
import sk.rentano.slovenskaposta.widgets.addressLabel.AddressLabelPositionA4SmallView;

public final class AddressLabelA4SmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressLabelPositionA4SmallView addressLabelSmallView;

  private AddressLabelA4SmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressLabelPositionA4SmallView addressLabelSmallView) {
    this.rootView = rootView;
    this.addressLabelSmallView = addressLabelSmallView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressLabelA4SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_label_a4_small, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressLabelA4SmallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to a single error path. id keeps the ID that
    // was being searched, so the message names that view.
    missingId: {
      id = R.id.addressLabelSmallView;
      AddressLabelPositionA4SmallView addressLabelSmallView = (AddressLabelPositionA4SmallView) ViewBindings.findChildViewById(rootView, id);
      if (addressLabelSmallView == null) {
        break missingId;
      }

      return new AddressLabelA4SmallBinding((ConstraintLayout) rootView, addressLabelSmallView);
    }
    // getResourceName turns the int ID into its full name, ending in id/addressLabelSmallView, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
