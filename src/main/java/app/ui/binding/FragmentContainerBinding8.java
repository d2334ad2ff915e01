/*
 * FragmentContainerBinding8 exposes the FragmentContainerView of the fragment_container layout
 * along with the layout's ConstraintLayout root. Besides the three-argument inflate and bind, it
 * offers a one-argument inflate for a root that has no parent. Every inflate path ends in bind,
 * which either finds the container by ID or throws a NullPointerException that carries the
 * resource name.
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

/**
 * A view binding class for the layout {@code fragment_container}.
 */
public final class FragmentContainerBinding8 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentContainerBinding8(@NonNull ConstraintLayout rootView,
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
  public static FragmentContainerBinding8 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent layout parameters are applied, and passing false keeps the
    // addView step from running on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentContainerBinding8.bind(root);
  }

  @NonNull
  public static FragmentContainerBinding8 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      @Nullable FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the view tree is not a ConstraintLayout,
      // for example when bind is given a view inflated from a different layout.
      return new FragmentContainerBinding8((ConstraintLayout) rootView, fragmentContainer);
    }
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
