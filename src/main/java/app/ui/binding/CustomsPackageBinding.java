/*
 * Inflates or wraps the customs_package layout and exposes its ConstraintLayout root with the
 * CustomsPackageView inside. bind is the single path to the private constructor, so a binding is
 * never made without packageView.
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
import sk.rentano.slovenskaposta.widgets.customsPackage.CustomsPackageView;

/**
 * A view binding class for the layout {@code customs_package}: a customs procedure row holding the
 * package.
 */
public final class CustomsPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomsPackageView packageView;

  private CustomsPackageBinding(@NonNull ConstraintLayout rootView, @NonNull CustomsPackageView packageView) {
    this.rootView = rootView;
    this.packageView = packageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomsPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters taken from its XML, since there is
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomsPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; attaching follows separately and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.customs_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomsPackageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.packageView;
      // Only descendants of the root are searched; a non-ViewGroup root gives null and so the
      // missing-view error.
      CustomsPackageView packageView = ViewBindings.findChildViewById(rootView, id);
      if (packageView == null) {
        break missingId;
      }

      return new CustomsPackageBinding((ConstraintLayout) rootView, packageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, such as one ending in
    // id/packageView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
