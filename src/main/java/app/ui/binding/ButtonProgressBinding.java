/*
 * Wraps a layout holding an AppCompatButton and a ProgressBar under a ConstraintLayout root. bind
 * checks the two children in a fixed order, button first, and builds the binding only when both
 * are found. inflate inflates the layout and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ProgressBar progressBar;

  private ButtonProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492950, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131296604);
      if (button == null) {
        id = 2131296604;
        break missingId;
      }

      // This lookup runs only after the button was found, so if both views are missing the error
      // names the button's ID. If just the progress bar is absent, id becomes its ID and the
      // message names it.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131297165);
      if (progressBar == null) {
        id = 2131297165;
        break missingId;
      }

      return new ButtonProgressBinding((ConstraintLayout) rootView, button, progressBar);
    }
    // getResourceName turns the int ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
