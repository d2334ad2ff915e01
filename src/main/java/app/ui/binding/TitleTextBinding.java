/*
 * Gives typed access to a ConstraintLayout root and its single required AppCompatTextView. Access
 * comes through inflate, which forwards to bind, or through bind alone on an existing view.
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

public final class TitleTextBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  private TitleTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params only. Attaching happens through addView below, which fails on
    // a null parent when attachToParent is true.
    final View root = inflater.inflate(2131492990, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTextBinding bind(@NonNull View rootView) {
    // A missing view is reported by resource name, obtained through getResourceName, not by its
    // numeric ID.
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131296661);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(2131296661);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The binding keeps the given root as its own and inflates nothing further.
    return new TitleTextBinding((ConstraintLayout) rootView, titleText);
  }
}
