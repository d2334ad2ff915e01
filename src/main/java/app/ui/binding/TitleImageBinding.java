/*
 * Wraps a ConstraintLayout layout with a title text, a description text and a ShapeableImageView,
 * exposed under blockArticle-prefixed field names. inflate always funnels into bind, which looks
 * the three views up. bind either returns the holder or throws a NullPointerException naming the
 * first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Description and title are both MaterialTextViews, so only their IDs keep them apart, and bind
   * assigns each from its own lookup.
   */
  @NonNull
  public final MaterialTextView blockArticleDescriptionTV;

  @NonNull
  public final ShapeableImageView blockArticleImageIV;

  @NonNull
  public final MaterialTextView blockArticleTitleTV;

  private TitleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView blockArticleDescriptionTV, @NonNull ShapeableImageView blockArticleImageIV,
      @NonNull MaterialTextView blockArticleTitleTV) {
    this.rootView = rootView;
    this.blockArticleDescriptionTV = blockArticleDescriptionTV;
    this.blockArticleImageIV = blockArticleImageIV;
    this.blockArticleTitleTV = blockArticleTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. Attaching is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(2131492932, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    missingId: {
      // Lookups go description, image, title. If several are missing, the one earliest in this
      // order is named.
      id = 2131296487;
      MaterialTextView blockArticleDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (blockArticleDescriptionTV == null) {
        break missingId;
      }

      id = 2131296488;
      ShapeableImageView blockArticleImageIV = ViewBindings.findChildViewById(rootView, id);
      if (blockArticleImageIV == null) {
        break missingId;
      }

      id = 2131296489;
      MaterialTextView blockArticleTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (blockArticleTitleTV == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type throws ClassCastException only when all
      // three children exist.
      return new TitleImageBinding((ConstraintLayout) rootView, blockArticleDescriptionTV, blockArticleImageIV,
          blockArticleTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
