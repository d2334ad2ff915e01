/*
 * Turns an inflated customs_procedure_insurance layout into a reference to its
 * CustomsProcedureInsuranceView. Both inflate overloads end in bind, which needs the root to
 * contain that one view and to be a ConstraintLayout.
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
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInsuranceView;

/**
 * A view binding class for the layout {@code customs_procedure_insurance}: a customs procedure row holding
 * the insurance choice.
 */
public final class CustomsProcedureInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomsProcedureInsuranceView insuranceView;

  /**
   * Reached only from bind once insuranceView was found, so neither field is null.
   */
  private CustomsProcedureInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomsProcedureInsuranceView insuranceView) {
    this.rootView = rootView;
    this.insuranceView = insuranceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomsProcedureInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching; the root gets no parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomsProcedureInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation so bind works on the layout root whatever parent is.
    View root = inflater.inflate(R.layout.customs_procedure_insurance, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomsProcedureInsuranceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // The single lookup leaves this block either by returning or by breaking to the throw with id
    // set to R.id.insuranceView.
    missingId: {
      id = R.id.insuranceView;
      CustomsProcedureInsuranceView insuranceView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new CustomsProcedureInsuranceBinding((ConstraintLayout) rootView, insuranceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
