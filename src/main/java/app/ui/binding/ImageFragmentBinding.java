/*
 * Inflates or wraps the image_fragment layout and holds its root, an image view and a fragment
 * container as final fields. Both inflate overloads end in bind, which looks the two children up
 * by id under the given root. It either builds the binding from them or throws, naming the first
 * id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code image_fragment}: a close icon over the navigation
 * host.
 */
public final class ImageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FragmentContainerView nfcNavHostFragment;

  private ImageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull FragmentContainerView nfcNavHostFragment) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nfcNavHostFragment = nfcNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params for the
    // root. Adding the root to the parent is left to the branch below. With a null parent, as in
    // the one-argument overload, the root's own layout attributes are not applied.
    View root = inflater.inflate(R.layout.image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // A null lookup breaks out of this block and skips the constructor. At that point id still
    // holds the failed lookup's value, so the error names the first missing view: imageView is
    // tried before nfcNavHostFragment.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nfcNavHostFragment;
      FragmentContainerView nfcNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (nfcNavHostFragment == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      // Each child's type is checked the same way, at its typed assignment above.
      return new ImageFragmentBinding((ConstraintLayout) rootView, imageView, nfcNavHostFragment);
    }
    // getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
