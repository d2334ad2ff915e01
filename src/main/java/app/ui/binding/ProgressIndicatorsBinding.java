/*
 * Binds a ConstraintLayout root holding a title AppCompatTextView, a LinearProgressIndicator and a
 * CircularProgressIndicator. The one-argument inflate yields a detached tree, and the
 * three-argument one can attach it to a parent. Both forward to bind, the only path to the private
 * constructor, which checks all three children first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressIndicatorsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  private ProgressIndicatorsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView titleText, @NonNull LinearProgressIndicator linearProgress,
      @NonNull CircularProgressIndicator circularProgress) {
    this.root = root;
    this.titleText = titleText;
    this.linearProgress = linearProgress;
    this.circularProgress = circularProgress;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment happens through addView below, which
    // throws if attachToParent is true and parent is null.
    final View root = inflater.inflate(2131493178, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressIndicatorsBinding bind(@NonNull View rootView) {
    // Checks run title, then linear, then circular. The first absent ID is the one named in the
    // thrown NullPointerException, so a layout missing two of them reports only the earlier one.
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131296714);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(2131296714);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, 2131296785);
    if (linearProgress == null) {
      String missingId = rootView.getResources().getResourceName(2131296785);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, 2131296921);
    if (circularProgress == null) {
      String missingId = rootView.getResources().getResourceName(2131296921);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout still
    // fails at this cast.
    return new ProgressIndicatorsBinding((ConstraintLayout) rootView, titleText, linearProgress, circularProgress);
  }
}
