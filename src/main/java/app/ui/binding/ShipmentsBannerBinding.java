/*
 * Binds a ConstraintLayout root holding one required ShipmentsBannerView, exposed through the
 * public bannerView field. Both inflate overloads finish in bind, and the constructor is private,
 * so a returned binding never lacks the banner.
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
import sk.rentano.slovenskaposta.widgets.shipments.shipments.ShipmentsBannerView;

/**
 * A view binding class for the layout {@code shipments_banner}: a shipment list row holding a
 * banner.
 */
public final class ShipmentsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShipmentsBannerView bannerView;

  /**
   * Callable only from bind, after bannerView has been found.
   */
  private ShipmentsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShipmentsBannerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a binding for a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the banner layout's own root.
    View root = inflater.inflate(R.layout.shipments_banner, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentsBannerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.bannerView;
      // With only one required child, any missing-view error names bannerView. A root that is not
      // a ConstraintLayout fails only after this lookup succeeds, at the cast below.
      ShipmentsBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      return new ShipmentsBannerBinding((ConstraintLayout) rootView, bannerView);
    }
    // The ID is resolved to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
