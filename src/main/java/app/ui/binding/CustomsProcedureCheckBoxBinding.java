/*
 * Serves as the view binding for the customs_procedure_check_box layout: a ConstraintLayout root
 * with one CustomsProcedureCheckBoxView child. inflate creates the layout and calls bind, which
 * either returns a binding holding both views or throws NullPointerException naming the missing
 * child.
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
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureCheckBoxView;

public final class CustomsProcedureCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomsProcedureCheckBoxView checkBoxView;

  private CustomsProcedureCheckBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomsProcedureCheckBoxView checkBoxView) {
    this.rootView = rootView;
    this.checkBoxView = checkBoxView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomsProcedureCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root. When attachToParent is
    // true the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.customs_procedure_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomsProcedureCheckBoxBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // With only one child, the break is taken exactly when checkBoxView is absent.
    missingId: {
      id = R.id.checkBoxView;
      CustomsProcedureCheckBoxView checkBoxView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new CustomsProcedureCheckBoxBinding((ConstraintLayout) rootView, checkBoxView);
    }
    // getResourceName turns the stored id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
