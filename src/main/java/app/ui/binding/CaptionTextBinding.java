/*
 * Binds a ConstraintLayout root to its single required AppCompatTextView child, so callers need no
 * lookup of their own. inflate produces the tree and hands it to bind, the one place that
 * validates it.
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

public final class CaptionTextBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView captionText;

  private CaptionTextBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView captionText) {
    this.root = root;
    this.captionText = captionText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CaptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, addView below throws a NullPointerException. With
    // it false, a null parent is accepted and the view is returned detached.
    final View root = inflater.inflate(2131492989, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionTextBinding bind(@NonNull View rootView) {
    AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, 2131296660);
    if (captionText == null) {
      String missingId = rootView.getResources().getResourceName(2131296660);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Only reached once the text view was found, so captionText is non-null.
    return new CaptionTextBinding((ConstraintLayout) rootView, captionText);
  }
}
