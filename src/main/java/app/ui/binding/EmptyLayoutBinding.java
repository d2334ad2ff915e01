/*
 * Wraps a layout whose only referenced view is its ConstraintLayout root. No children are looked
 * up, so bind only checks the root and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  private EmptyLayoutBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(2131493179, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard that rejects a
    // null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new EmptyLayoutBinding((ConstraintLayout) rootView);
  }
}
