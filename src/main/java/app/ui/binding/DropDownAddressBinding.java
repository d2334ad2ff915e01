/*
 * Binds a layout with a ConstraintLayout root and a single DropDownAddressView child, exposing the
 * child as a public final field. The static inflate inflates and optionally attaches the view
 * tree, then delegates to bind, which can also be used on a tree inflated elsewhere.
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

import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownAddressView;

public final class DropDownAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropDownAddressView addressView;

  private DropDownAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropDownAddressView addressView) {
    this.rootView = rootView;
    this.addressView = addressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493018, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. A null result
      // sends control to the throw after the block.
      DropDownAddressView addressView = (DropDownAddressView) ViewBindings.findChildViewById(rootView, 2131296740);
      if (addressView == null) {
        id = 2131296740;
        break missingId;
      }

      return new DropDownAddressBinding((ConstraintLayout) rootView, addressView);
    }
    // The error is a NullPointerException carrying the resource name, not the raw ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
