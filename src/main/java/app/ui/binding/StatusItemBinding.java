/*
 * Binds R.layout.status_row: a title text view, an icon, a subtitle text view and a ProgressBar.
 * inflate inflates the row and passes its root to bind. bind resolves statusTitleView,
 * statusIconView, statusSubtitleView and progressBar in that order and builds the binding only
 * when all four exist. The first absent view ends the search with a NullPointerException naming
 * its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;

/**
 * Typed references to the views of R.layout.status_row. Field names differ from their ids, e.g.
 * waitingsTotalPeopleTV comes from R.id.statusTitleView.
 */
public final class StatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView waitingsTotalPeopleTV;

  /**
   * Looked up from R.id.statusIconView.
   */
  @NonNull
  public final AppCompatImageView waitingsTotalPeopleInnerIV;

  /**
   * Looked up from R.id.statusSubtitleView.
   */
  @NonNull
  public final MaterialTextView waitingsTotalEmptyPeopleTV;

  /**
   * Looked up from R.id.progressBar, and typed as the platform ProgressBar.
   */
  @NonNull
  public final ProgressBar waitingsTotalProgressBar;

  private StatusItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView waitingsTotalPeopleTV,
      @NonNull AppCompatImageView waitingsTotalPeopleInnerIV, @NonNull MaterialTextView waitingsTotalEmptyPeopleTV,
      @NonNull ProgressBar waitingsTotalProgressBar) {
    this.rootView = rootView;
    this.waitingsTotalPeopleTV = waitingsTotalPeopleTV;
    this.waitingsTotalPeopleInnerIV = waitingsTotalPeopleInnerIV;
    this.waitingsTotalEmptyPeopleTV = waitingsTotalEmptyPeopleTV;
    this.waitingsTotalProgressBar = waitingsTotalProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToParent true also needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.status_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If the icon is missing, id is R.id.statusIconView when the block breaks, and the subtitle
    // and progress bar are never looked up.
    missingId: {
      id = R.id.statusTitleView;
      MaterialTextView waitingsTotalPeopleTV = ViewBindings.findChildViewById(rootView, id);
      if (waitingsTotalPeopleTV == null) {
        break missingId;
      }

      id = R.id.statusIconView;
      AppCompatImageView waitingsTotalPeopleInnerIV = ViewBindings.findChildViewById(rootView, id);
      if (waitingsTotalPeopleInnerIV == null) {
        break missingId;
      }

      id = R.id.statusSubtitleView;
      MaterialTextView waitingsTotalEmptyPeopleTV = ViewBindings.findChildViewById(rootView, id);
      if (waitingsTotalEmptyPeopleTV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar waitingsTotalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (waitingsTotalProgressBar == null) {
        break missingId;
      }

      return new StatusItemBinding((ConstraintLayout) rootView, waitingsTotalPeopleTV, waitingsTotalPeopleInnerIV, waitingsTotalEmptyPeopleTV,
          waitingsTotalProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
