/*
 * Wraps a layout whose ConstraintLayout root holds a single BlockArticleView, exposed as
 * articleBlock. inflate always goes through bind, which throws a NullPointerException naming the
 * ID when that child is absent. There is no parent-less inflate overload.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockArticleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlockArticleView articleBlock;

  private ArticleBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockArticleView articleBlock) {
    this.rootView = rootView;
    this.articleBlock = articleBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the parent supply layout
    // parameters. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131492931, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBlockBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    missingId: {
      id = 2131296486;
      BlockArticleView articleBlock = ViewBindings.findChildViewById(rootView, id);
      if (articleBlock == null) {
        break missingId;
      }

      return new ArticleBlockBinding((ConstraintLayout) rootView, articleBlock);
    }
    // getResourceName turns the numeric ID into its package:type/name form. An ID with no resource
    // name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
