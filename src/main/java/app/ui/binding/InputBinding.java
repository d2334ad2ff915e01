/*
 * Inflates or wraps the input layout and exposes a custom input view under a ConstraintLayout
 * root. The inflate overloads pass the inflated root to bind. bind resolves the single id, then
 * either returns the binding or throws with the id's resource name.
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

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.input.InputView;

/**
 * A view binding class for the layout {@code input}: a customs procedure row holding an input.
 */
public final class InputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found by id is cast to InputView at the assignment in bind. A view of another type
   * there throws ClassCastException.
   */
  @NonNull
  public final InputView inputView;

  private InputBinding(@NonNull ConstraintLayout rootView, @NonNull InputView inputView) {
    this.rootView = rootView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The attach flag alone decides whether the root joins the parent.
    View root = inflater.inflate(R.layout.input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // If inputView is not found, id still holds its value and the error names it.
    missingId: {
      id = R.id.inputView;
      InputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast fails.
      return new InputBinding((ConstraintLayout) rootView, inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
