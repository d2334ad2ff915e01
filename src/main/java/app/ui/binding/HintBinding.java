/*
 * Wraps a layout whose ConstraintLayout root holds one HintView, kept in the hintView field.
 * inflate builds the tree, optionally attaches it, and calls bind, which is also usable on its own
 * for an existing tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.rentano.slovenskaposta.widgets.hint.HintView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding with a single required child. getRoot() returns the root.
 */
public final class HintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HintView hintView;

  private HintBinding(@NonNull ConstraintLayout rootView, @NonNull HintView hintView) {
    this.rootView = rootView;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of parent; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(2131493041, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = 2131296838;
      HintView hintView = (HintView) ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a tree with that root type.
      return new HintBinding((ConstraintLayout) rootView, hintView);
    }
    // getResourceName gives the package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
