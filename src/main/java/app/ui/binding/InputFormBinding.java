/*
 * Binds the input_form layout, which has a title and a hint AppCompatTextView around an InputView
 * field inside a ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks
 * up the three children in the order titleText, inputField, hintText and builds the holder only
 * when all three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.input.InputView;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final InputView inputField;

  @NonNull
  public final AppCompatTextView hintText;

  private InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull InputView inputField, @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.inputField = inputField;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the ID of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // id is reassigned before each lookup so it names the current view. If titleText is found
      // but inputField is missing, the break leaves id as R.id.inputField and the message names
      // inputField.
      id = R.id.inputField;
      InputView inputField = (InputView) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // All three views are non-null at this point, which matches the @NonNull fields.
      return new InputFormBinding((ConstraintLayout) rootView, titleText, inputField, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
