/*
 * Inflates a complaint row holding one ReclamationTitleView, exposed as titleView. The inflate
 * overloads hand the root to bind, which looks up that view and builds the binding or throws
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.reclamation.ReclamationTitleView;

/**
 * A view binding class for the layout {@code reclamation_title}: a complaint row holding a title.
 */
public final class ReclamationTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot; a root that is not a ConstraintLayout fails at the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReclamationTitleView titleView;

  private ReclamationTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReclamationTitleView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReclamationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReclamationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.reclamation_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReclamationTitleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // One lookup only, so breaking out always means titleView was not found.
    missingId: {
      id = R.id.titleView;
      ReclamationTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ReclamationTitleBinding((ConstraintLayout) rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
