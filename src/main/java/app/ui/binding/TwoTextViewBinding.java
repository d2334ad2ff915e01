/*
 * Inflates a layout and binds its ConstraintLayout root and two MaterialTextViews to final fields.
 * bind looks both up by id and throws NullPointerException naming the first one absent.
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

public final class TwoTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView firstTextView;

  @NonNull
  public final MaterialTextView secondTextView;

  /**
   * Both children share a type, so the argument order in bind alone decides which view lands in
   * firstTextView and which in secondTextView.
   */
  private TwoTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView firstTextView, @NonNull MaterialTextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers always pass the parent and attach flag; no parentless overload is offered.
   */
  @NonNull
  public static TwoTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent, so bind searches
    // the right view.
    View root = inflater.inflate(2131493260, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131296871;
      // Lookups skip the root. A child with this id that is not a MaterialTextView throws
      // ClassCastException.
      MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131296872;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new TwoTextViewBinding((ConstraintLayout) rootView, firstTextView, secondTextView);
    }
    // For example, with the first text view present and the second absent, id is 2131296872. If
    // both are absent, only 2131296871 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
