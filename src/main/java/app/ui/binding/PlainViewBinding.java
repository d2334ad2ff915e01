/*
 * Gives typed access to a single child under R.id.separatorView inside a ConstraintLayout root.
 * inflate builds the fixed layout and passes it to bind, which also accepts an existing root. The
 * child is kept as a plain View, so any view type satisfies the lookup, and the binding is built
 * only once it is found.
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

public final class PlainViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separatorView;

  private PlainViewBinding(@NonNull ConstraintLayout rootView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching through addView happens when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(2131493116, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainViewBinding bind(@NonNull View rootView) {
    // Holds whichever id is being searched, so that after an early break it names the missing
    // view.
    int id;
    missingId: {
      id = R.id.separatorView;
      // No cast is needed because the field type is View, so only absence of the id can make this
      // step fail.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The root must still be a ConstraintLayout, or this cast throws ClassCastException.
      return new PlainViewBinding((ConstraintLayout) rootView, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
