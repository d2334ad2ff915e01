/*
 * Inflates a layout and binds its root ConstraintLayout, a MaterialTextView and a nested
 * ConstraintLayout to final fields. bind resolves both children before building the binding and
 * otherwise throws with the missing id's resource name.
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

import com.google.android.material.textview.MaterialTextView;

public final class TextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found beneath the root; because lookups skip the root, it is never
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView textView;

  /**
   * The parameters put textView before layout, matching the lookup order in bind rather than the
   * field order above. The two types differ, so a swap would not compile.
   */
  private TextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView textView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.textView = textView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root, not the parent; the parent only provides layout params.
    View root = inflater.inflate(2131493035, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131296898;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297516;
      // A child with this id that is not a ConstraintLayout throws ClassCastException at the
      // assignment.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast as well and must itself be a ConstraintLayout.
      return new TextLayoutBinding((ConstraintLayout) rootView, textView, layout);
    }
    // For example, with the text view found and the inner layout absent, id is 2131297516.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
