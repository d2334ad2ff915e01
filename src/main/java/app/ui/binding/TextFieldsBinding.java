package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for four text views directly under a ConstraintLayout root; unlike TextRowsBinding it
 * has no inner container.
 */
public final class TextFieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textTwo;

  private TextFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textFour, @NonNull MaterialTextView textOne,
      @NonNull MaterialTextView textThree, @NonNull MaterialTextView textTwo) {
    this.rootView = rootView;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself. Attaching below needs a non-null
    // parent.
    View root = inflater.inflate(2131493249, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFieldsBinding bind(@NonNull View rootView) {
    int id;
    // Id is assigned only in each failure branch. The code after this block runs only after a
    // break, so id is always set there.
    missingId: {
      MaterialTextView textFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131297102);
      if (textFour == null) {
        id = 2131297102;
        break missingId;
      }

      MaterialTextView textOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131297107);
      if (textOne == null) {
        id = 2131297107;
        break missingId;
      }

      MaterialTextView textThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131297163);
      if (textThree == null) {
        id = 2131297163;
        break missingId;
      }

      MaterialTextView textTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131297164);
      if (textTwo == null) {
        id = 2131297164;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the arguments follow constructor order.
      return new TextFieldsBinding((ConstraintLayout) rootView, textFour, textOne, textThree,
          textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
