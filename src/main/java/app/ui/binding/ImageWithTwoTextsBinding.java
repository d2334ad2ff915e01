/*
 * Binds the image_with_two_texts layout: an AppCompatImageView and two MaterialTextViews under a
 * ConstraintLayout root. bind looks up icon, title and subtitle in that order, sharing one id
 * variable. At the first lookup that returns null it leaves the labeled block and reports that ID,
 * so later views are not searched. inflate only creates the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code image_with_two_texts}.
 */
public final class ImageWithTwoTextsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView subtitle;

  private ImageWithTwoTextsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView title,
      @NonNull MaterialTextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageWithTwoTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.image_with_two_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ImageWithTwoTextsBinding.bind(root);
  }

  @NonNull
  public static ImageWithTwoTextsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id before searching so that after a break id names exactly the view
      // that failed; assigning it after the call would report the previous view's ID instead.
      id = R.id.icon;
      @Nullable AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      @Nullable MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      @Nullable MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view, which is what keeps the constructor's
      // non-null parameters true.
      return new ImageWithTwoTextsBinding((ConstraintLayout) rootView, icon, title, subtitle);
    }
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
