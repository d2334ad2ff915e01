/*
 * Wraps a ConstraintLayout root and its CustomsPackageAddressView child for typed access. inflate
 * creates the fixed layout and passes it to bind, and bind can also be called directly on an
 * existing root. Construction happens only inside bind, after the lookup succeeds, so a caller
 * receives either a complete binding or an exception.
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
import sk.rentano.slovenskaposta.widgets.customsPackage.CustomsPackageAddressView;

/**
 * Binds one CustomsPackageAddressView under R.id.addressView. Bind never returns a binding
 * without it.
 */
public final class CustomsPackageAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomsPackageAddressView addressView;

  private CustomsPackageAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomsPackageAddressView addressView) {
    this.rootView = rootView;
    this.addressView = addressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomsPackageAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent; the
    // explicit addView performs the attach only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(2131493292, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomsPackageAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name below.
    int id;
    missingId: {
      id = R.id.addressView;
      CustomsPackageAddressView addressView = (CustomsPackageAddressView) ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new CustomsPackageAddressBinding((ConstraintLayout) rootView, addressView);
    }
    // Resolves the int id into its full package:type/entry name so that the message identifies the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
