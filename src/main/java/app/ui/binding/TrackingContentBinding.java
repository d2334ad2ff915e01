/*
 * Binds a ConstraintLayout root to three required children: an AppCompatImageView, a
 * MaterialTextView and a FragmentContainerView. Both inflate overloads hand the inflated root to
 * bind, which looks up image, text and trackingNavHostFragment in that order. bind stops at the
 * first one missing and throws with its resource name, so a constructed binding always has all
 * three fields set.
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
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code tracking_content}: the tracking screen: a close icon,
 * an action text and the navigation host.
 */
public final class TrackingContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView text;

  /**
   * A FragmentContainerView found by ID like the other children; this binding only holds the
   * reference.
   */
  @NonNull
  public final FragmentContainerView trackingNavHostFragment;

  /**
   * Private, so all three children have passed bind's null checks before any instance exists.
   */
  private TrackingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView text,
      @NonNull FragmentContainerView trackingNavHostFragment) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.trackingNavHostFragment = trackingNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.tracking_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tracking_nav_host_fragment;
      // Third and last lookup. If image is found but text and trackingNavHostFragment are both
      // missing, the block breaks at text with id set to R.id.text, and this lookup never runs.
      FragmentContainerView trackingNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (trackingNavHostFragment == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout, even when all three
      // children were found.
      return new TrackingContentBinding((ConstraintLayout) rootView, image, text,
          trackingNavHostFragment);
    }
    // id holds the ID of whichever lookup broke out of the block, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
