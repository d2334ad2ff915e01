/*
 * Inflates an onboarding page and holds typed references to its image, badge, title and
 * description. Both inflate overloads funnel into bind, which looks up the four children in order
 * and builds the binding only when all are present, otherwise throwing with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code onboarding_item2}: an onboarding page: an image, a
 * badge, a title and a description.
 */
public final class OnboardingItemBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView newBadge;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView description;

  private OnboardingItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView newBadge,
      @NonNull MaterialTextView title, @NonNull MaterialTextView description) {
    this.rootView = rootView;
    this.image = image;
    this.newBadge = newBadge;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Null parent: layout params on the root are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take the parent's layout params
    // while inflate still returns the root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.onboarding_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingItemBinding2 bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // A failed lookup breaks out with id still holding that view, so if image is found but
    // newBadge is not, the error names newBadge.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.newBadge;
      MaterialTextView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new OnboardingItemBinding2((ConstraintLayout) rootView, image, newBadge, title,
          description);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
