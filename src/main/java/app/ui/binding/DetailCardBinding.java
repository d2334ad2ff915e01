/*
 * Binds a card layout with a ConstraintLayout root to an inner ConstraintLayout, an image view and
 * five MaterialTextViews. Only the three-argument inflate is offered; it inflates the layout
 * resource and delegates to bind. bind resolves all seven children by id, in order, and builds the
 * binding only when none is missing.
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

public final class DetailCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. contentLayout is a separate ConstraintLayout found inside it, so the two
   * fields are not interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView featuredTV;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView footerText;

  private DetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView featuredTV, @NonNull AppCompatImageView iconView,
      @NonNull MaterialTextView valueText, @NonNull MaterialTextView detailText,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.featuredTV = featuredTV;
    this.iconView = iconView;
    this.valueText = valueText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131493289, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside the block. The code falls out of it only through a break, with
    // id holding the id of the failing lookup.
    missingId: {
      // Example: with contentLayout and titleText present but featuredTV absent, id is 2131296781
      // when the third lookup returns null, and that is the id the exception reports.
      id = 2131296593;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296704;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296781;
      MaterialTextView featuredTV = ViewBindings.findChildViewById(rootView, id);
      if (featuredTV == null) {
        break missingId;
      }

      id = 2131296856;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131296898;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131297449;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131297528;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; the seven child references are all
      // known to be non-null at this point.
      return new DetailCardBinding((ConstraintLayout) rootView, contentLayout, titleText,
          featuredTV, iconView, valueText, detailText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
