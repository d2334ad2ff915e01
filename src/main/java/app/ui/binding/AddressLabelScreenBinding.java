/*
 * Builds a typed holder for a layout whose ConstraintLayout root contains a container layout, a
 * NestedScrollView, an AddressLabelPositionView and a ToolbarView. Both inflate overloads inflate
 * the layout and hand the root to bind. bind looks the four children up in a fixed order and
 * either constructs the holder or throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.addressLabel.AddressLabelPositionView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

public final class AddressLabelScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AddressLabelPositionView addressLabelView;

  @NonNull
  public final ToolbarView toolbar;

  private AddressLabelScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull NestedScrollView scrollView,
      @NonNull AddressLabelPositionView addressLabelView, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.scrollView = scrollView;
    this.addressLabelView = addressLabelView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressLabelScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressLabelScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so a non-null parent only lends layout parameters to
    // the root. Attaching happens in the addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(2131493232, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressLabelScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Lookups stop at the first null, so when several children are missing only the earliest one
    // in this order is named in the exception.
    missingId: {
      id = 2131296593;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297010;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297121;
      AddressLabelPositionView addressLabelView = ViewBindings.findChildViewById(rootView, id);
      if (addressLabelView == null) {
        break missingId;
      }

      id = 2131297535;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new AddressLabelScreenBinding((ConstraintLayout) rootView, container, scrollView,
          addressLabelView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
