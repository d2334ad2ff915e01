/*
 * Inflates or wraps the customs_package_info layout and exposes its ConstraintLayout root with the
 * CustomsPackageInfoView it holds. Both inflate overloads hand the root to bind, which builds the
 * binding only when packageInfoView is found.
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
import sk.rentano.slovenskaposta.widgets.customsPackage.CustomsPackageInfoView;

/**
 * A view binding class for the layout {@code customs_package_info}: a customs procedure row holding the
 * package information.
 */
public final class CustomsPackageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomsPackageInfoView packageInfoView;

  private CustomsPackageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomsPackageInfoView packageInfoView) {
    this.rootView = rootView;
    this.packageInfoView = packageInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot narrows the interface's View return type to ConstraintLayout, matching the cast made
    // in bind.
    return rootView;
  }

  @NonNull
  public static CustomsPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomsPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customs_package_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomsPackageInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.packageInfoView;
      // A view of a different class under this id throws ClassCastException at this generic
      // assignment rather than the missing-view error.
      CustomsPackageInfoView packageInfoView = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CustomsPackageInfoBinding((ConstraintLayout) rootView, packageInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
