/*
 * Wraps a ConstraintLayout root that contains one required ProgressBar. It is reached either
 * through inflate, which forwards to bind, or by calling bind on an existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBarLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressBarLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.progressBar = progressBar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no overload without a parent here. Callers wanting a detached root pass null and
    // false, while true requires a non-null parent for addView.
    final View root = inflater.inflate(2131493059, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarLayoutBinding bind(@NonNull View rootView) {
    // A missing ProgressBar aborts with the ID's resource name instead of leaving the field null.
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, 2131297165);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(2131297165);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ProgressBarLayoutBinding((ConstraintLayout) rootView, progressBar);
  }
}
