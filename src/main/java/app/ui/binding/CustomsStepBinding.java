/*
 * Wraps the customs_step layout. inflate builds the view tree and bind finds its one step_view
 * child, so callers get a binding whose root and stepView are non-null, or an exception when the
 * child is missing.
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
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureStepView;

public final class CustomsStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomsProcedureStepView stepView;

  /**
   * Called only from bind, once stepView has been found.
   */
  private CustomsStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomsProcedureStepView stepView) {
    this.rootView = rootView;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent and the cast in bind would fail. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.customs_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomsStepBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.step_view;
      // The search covers the root's descendants by id. A view that has this id but another type
      // throws ClassCastException, not the missing-view error.
      CustomsProcedureStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      return new CustomsStepBinding((ConstraintLayout) rootView, stepView);
    }
    // id still holds step_view at this point, so the message reads "Missing required view with ID:
    // <package>:id/step_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
