/*
 * Binds the drop_down_input_view layout, giving callers a LabelInputView and a RecyclerView
 * through public final fields. bind checks each required child in turn, and the first one not
 * found stops the lookup. Its id is reported in a NullPointerException, so a binding exists only
 * with both views present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView;

/**
 * A view binding class for the layout {@code drop_down_input_view}: an input with the list of its
 * suggestions.
 */
public final class DropDownInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelInputView labelInputLIV;

  @NonNull
  public final RecyclerView dropDownAdapterRV;

  private DropDownInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelInputView labelInputLIV, @NonNull RecyclerView dropDownAdapterRV) {
    this.rootView = rootView;
    this.labelInputLIV = labelInputLIV;
    this.dropDownAdapterRV = dropDownAdapterRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is done by addView
    // below so that bind always receives the layout's own root, not the parent the inflater would
    // return when attaching.
    View root = inflater.inflate(R.layout.drop_down_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownInputViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.labelInputLIV;
      LabelInputView labelInputLIV = ViewBindings.findChildViewById(rootView, id);
      if (labelInputLIV == null) {
        break missingId;
      }

      // Reassigning id before each lookup lets the shared error path name the right view. If
      // labelInputLIV is found but dropDownAdapterRV is not, the message names dropDownAdapterRV.
      id = R.id.dropDownAdapterRV;
      RecyclerView dropDownAdapterRV = ViewBindings.findChildViewById(rootView, id);
      if (dropDownAdapterRV == null) {
        break missingId;
      }

      return new DropDownInputViewBinding((ConstraintLayout) rootView, labelInputLIV,
          dropDownAdapterRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
