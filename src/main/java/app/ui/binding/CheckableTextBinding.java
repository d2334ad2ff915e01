/*
 * Binds item_checkable_text to a MaterialCheckBox and a MaterialTextView, looked up by id under
 * the root in that order. The text view is stored in the field errorTV although its id is
 * R.id.textView, so layout changes must keep that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

public final class CheckableTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * Filled from the child whose id is R.id.textView, not from an id matching the field name.
   */
  @NonNull
  public final MaterialTextView errorTV;

  private CheckableTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull MaterialTextView errorTV) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.errorTV = errorTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the root is added to it
   * with addView.
   */
  @NonNull
  public static CheckableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableTextBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkBox;
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Control reaches this point only if checkBox was found. If textView is then missing, the
      // error names R.id.textView's resource.
      id = R.id.textView;
      MaterialTextView errorTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTV == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new CheckableTextBinding((ConstraintLayout) rootView, checkBox, errorTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
