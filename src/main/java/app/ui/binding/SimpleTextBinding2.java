/*
 * Binds R.layout.view_simple_text2, whose root is a ConstraintLayout holding one text view. bind
 * casts the root first, then looks up R.id.textView and throws a NullPointerException naming that
 * id if it is absent. inflate feeds a freshly inflated root into bind.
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

public final class SimpleTextBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView dayNoTV;

  private SimpleTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView dayNoTV) {
    this.rootView = rootView;
    this.layout = layout;
    this.dayNoTV = dayNoTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_simple_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding2 bind(@NonNull View rootView) {
    // The root view is also exposed as the layout field.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // The cast above runs first, so a root of another type fails with ClassCastException before
    // any id is checked; id then records the lookup for the error message.
    int id;
    missingId: {
      id = R.id.textView;
      AppCompatTextView dayNoTV = ViewBindings.findChildViewById(rootView, id);
      if (dayNoTV == null) {
        break missingId;
      }

      // rootView and layout are the same object, so getRoot() and the layout field can be used
      // interchangeably.
      return new SimpleTextBinding2((ConstraintLayout) rootView, layout, dayNoTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
