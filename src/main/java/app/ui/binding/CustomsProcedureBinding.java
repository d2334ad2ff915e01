/*
 * Turns an inflated customs_procedure_code layout into typed references to its toolbar, input view
 * and button. inflate builds the view tree detached and passes its root to bind, which finds the
 * three children in a fixed order and either builds the binding or throws naming the first missing
 * id. A view inflated elsewhere can go straight to bind; all fields are final, so a binding keeps
 * the same views for its lifetime.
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
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView;
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInputView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

/**
 * A view binding class for the layout {@code customs_procedure_code}: a customs procedure step with
 * one input and a button under a toolbar.
 */
public final class CustomsProcedureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final CustomsProcedureInputView customsProcedureInput;

  @NonNull
  public final ButtonView button;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed
   * here.
   */
  private CustomsProcedureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarView toolbar, @NonNull CustomsProcedureInputView customsProcedureInput,
      @NonNull ButtonView button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.customsProcedureInput = customsProcedureInput;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomsProcedureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-made layout params, and false means nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomsProcedureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the layout's own root, not
    // parent; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.customs_procedure_code, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomsProcedureBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // Control reaches the throw after this block only through a break, and id then still holds the
    // id of the failed lookup.
    missingId: {
      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.customsProcedureInput;
      CustomsProcedureInputView customsProcedureInput = ViewBindings.findChildViewById(rootView, id);
      if (customsProcedureInput == null) {
        break missingId;
      }

      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This cast runs after every lookup, so a missing child is reported before a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      return new CustomsProcedureBinding((ConstraintLayout) rootView, toolbar, customsProcedureInput,
          button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
