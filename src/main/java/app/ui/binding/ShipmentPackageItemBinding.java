/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes two MaterialTextView children
 * found by ID. Both inflate overloads end in bind, which looks up firstText and then
 * packagePriceTV and builds the binding only when both exist, so every instance holds non-null
 * children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code shipment_package_item}: a package item: its
 * description and price.
 */
public final class ShipmentPackageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView packagePriceTV;

  private ShipmentPackageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView firstText, @NonNull MaterialTextView packagePriceTV) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.packagePriceTV = packagePriceTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and no parent supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the call returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.shipment_package_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentPackageItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.firstText;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // Checked only after firstText is found, so if both are missing the error names firstText.
      id = R.id.packagePriceTV;
      MaterialTextView packagePriceTV = ViewBindings.findChildViewById(rootView, id);
      if (packagePriceTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ShipmentPackageItemBinding((ConstraintLayout) rootView, firstText,
          packagePriceTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
