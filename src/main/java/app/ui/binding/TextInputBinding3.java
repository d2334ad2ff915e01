/*
 * Binds the text_input layout, giving typed access to a TextInputEditText and a TextInputLayout
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up the
 * edit text and then its layout; if either lookup fails, it throws a NullPointerException naming
 * the first missing ID instead of returning a binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code text_input}.
 */
public final class TextInputBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  private TextInputBinding3(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TextInputBinding3.bind(root);
  }

  @NonNull
  public static TextInputBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is looked up before its layout, so if both are missing the error names
      // input, not input_layout.
      id = R.id.input;
      @Nullable TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Each ID is searched independently beneath the root's children, so finding input does not
      // depend on where it sits relative to input_layout.
      id = R.id.input_layout;
      @Nullable TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new TextInputBinding3((ConstraintLayout) rootView, input, inputLayout);
    }
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
