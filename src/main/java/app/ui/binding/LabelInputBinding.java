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
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView;

/**
 * Binds the label_input layout, whose ConstraintLayout root contains a single LabelInputView.
 * inflate builds the views and calls bind, which either returns the root and input together or
 * throws, naming the missing id.
 */
public final class LabelInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelInputView labelInput;

  /**
   * Only bind calls this, and only with a non-null labelInput.
   */
  private LabelInputBinding(@NonNull ConstraintLayout rootView, @NonNull LabelInputView labelInput) {
    this.rootView = rootView;
    this.labelInput = labelInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the root itself reaches bind, then added to parent
    // when requested. parent must not be null in that case.
    View root = inflater.inflate(R.layout.label_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelInputBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.labelInput;
      // The lookup is by id among the root's descendants, and the result is cast to
      // LabelInputView, so a view of another type throws ClassCastException.
      LabelInputView labelInput = ViewBindings.findChildViewById(rootView, id);
      if (labelInput == null) {
        break missingId;
      }

      return new LabelInputBinding((ConstraintLayout) rootView, labelInput);
    }
    // The name resolved here is that of labelInput, the only required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
