/*
 * Wraps the services layout: inflate produces the tree and hands its root to bind, which requires
 * one PostOfficeServicesView below a ConstraintLayout root. Every path through bind either returns
 * a binding with both views set or throws.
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
import sk.rentano.slovenskaposta.widgets.post.PostOfficeServicesView;

/**
 * A view binding class for the layout {@code services}: a post office detail row holding its
 * services.
 */
public final class ServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostOfficeServicesView servicesView;

  /**
   * Private constructor, so bind is the one place that supplies the checked views.
   */
  private ServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostOfficeServicesView servicesView) {
    this.rootView = rootView;
    this.servicesView = servicesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: parent is null and attachToParent false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.services, parent, false);
    // Adding after inflation, instead of through inflate's own attach flag, keeps the returned
    // view the root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.servicesView;
      // The assignment casts to PostOfficeServicesView, so a different view type at this id throws
      // ClassCastException.
      PostOfficeServicesView servicesView = ViewBindings.findChildViewById(rootView, id);
      if (servicesView == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ServicesBinding((ConstraintLayout) rootView, servicesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
