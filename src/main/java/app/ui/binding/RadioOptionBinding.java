/*
 * Wraps a ConstraintLayout layout holding a MaterialRadioButton and a MaterialTextView label, and
 * exposes the root a second time as container. bind looks the two children up by ID and casts the
 * root for container. It either builds the holder or throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  /**
   * Always the same object as getRoot's result, since bind fills it by casting rootView rather
   * than by lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView labelText;

  private RadioOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton radioButton, @NonNull ConstraintLayout container,
      @NonNull MaterialTextView labelText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.container = container;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is attached with
    // parent.addView.
    View root = inflater.inflate(2131493058, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    missingId: {
      id = 2131296902;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Cast between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here. This happens only once the radio button was found; otherwise the
      // missing-ID error is thrown first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131296905;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new RadioOptionBinding((ConstraintLayout) rootView, radioButton, container, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
