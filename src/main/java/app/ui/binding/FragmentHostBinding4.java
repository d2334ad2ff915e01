/*
 * Gives typed access to the fragment_host4 layout: its ConstraintLayout root and the
 * FragmentContainerView held in fragmentContainer. Callers either inflate through one of the two
 * overloads or pass an existing tree to bind. On every path bind either returns a complete holder
 * or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

public final class FragmentHostBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.host_fragment_container, not to an ID that matches the field name.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentHostBinding4(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root rather than parent, and bind needs that
    // root to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_host4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.host_fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new FragmentHostBinding4((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported with an exception, not a null return, so callers never get a
    // holder with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
