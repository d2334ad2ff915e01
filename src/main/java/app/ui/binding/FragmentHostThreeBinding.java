/*
 * Gives typed access to the fragment_host_three layout: its ConstraintLayout root and one
 * FragmentContainerView. Both inflate overloads lead to bind, which finds the container and throws
 * if it is absent.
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

public final class FragmentHostThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found by the fragmentContainerThree id, not fragmentContainer, so a layout edit must keep that
   * id for bind to succeed.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentHostThreeBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView fragmentContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHostThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates detached with no container layout params, and the caller attaches the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches, so attachToParent true with a null parent fails at the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_host_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostThreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.fragmentContainerThree;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new FragmentHostThreeBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id that failed, of the form
    // package:id/fragmentContainerThree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
