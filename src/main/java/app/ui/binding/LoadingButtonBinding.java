/*
 * Wraps a ConstraintLayout layout containing an AppCompatButton, a ProgressBar and a
 * MaterialTextView, exposed as filterB, progressBar and recyclerLabelTV. The only entry points are
 * the three-argument inflate and bind. inflate always funnels into bind, which checks the children
 * in order and throws for the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton filterB;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView recyclerLabelTV;

  private LoadingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton filterB, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView recyclerLabelTV) {
    this.rootView = rootView;
    this.filterB = filterB;
    this.progressBar = progressBar;
    this.recyclerLabelTV = recyclerLabelTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the parent can supply layout parameters during
    // inflation. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(2131493177, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Each break leaves the labeled block and skips the constructor below, so bind never returns a
    // holder with a null field.
    missingId: {
      id = 2131296790;
      AppCompatButton filterB = ViewBindings.findChildViewById(rootView, id);
      if (filterB == null) {
        break missingId;
      }

      id = 2131297165;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297204;
      MaterialTextView recyclerLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLabelTV == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found. A wrong root type
      // therefore surfaces as ClassCastException rather than the missing-view message.
      return new LoadingButtonBinding((ConstraintLayout) rootView, filterB, progressBar,
          recyclerLabelTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
