/*
 * Holds typed references to a ConstraintLayout root and its one required BlockBannerHeroView
 * child. inflate builds the view tree and passes it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind refuses to build the object unless the child is found, and the
 * constructor is private, so no field is ever null.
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

import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockBannerHeroView;

public final class BannerHeroBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BlockBannerHeroView heroBanner;

  private BannerHeroBinding(@NonNull ConstraintLayout root,
      @NonNull BlockBannerHeroView heroBanner) {
    this.root = root;
    this.heroBanner = heroBanner;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(2131492934, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerHeroBinding bind(@NonNull View rootView) {
    BlockBannerHeroView heroBanner = ViewBindings.findChildViewById(rootView, 2131296490);
    if (heroBanner == null) {
      String missingId = rootView.getResources().getResourceName(2131296490);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BannerHeroBinding((ConstraintLayout) rootView, heroBanner);
  }
}
