/*
 * Gives typed access to the material_text layout: a ConstraintLayout root and one MaterialTextView
 * found by the text id. inflate creates the tree and relies on bind to verify the child and build
 * the binding.
 */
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

import sk.rentano.slovenskaposta.R;

public final class MaterialTextBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialTextView text;

  private MaterialTextBinding2(@NonNull ConstraintLayout root, @NonNull MaterialTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MaterialTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. The root is added below when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.material_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialTextBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      // A missing text view jumps to the error path with id still holding R.id.text.
      if (text == null) {
        break missingId;
      }

      return new MaterialTextBinding2((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the resource name from getResourceName, such as
    // package:id/text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
