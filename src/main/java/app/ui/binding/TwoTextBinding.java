/*
 * Gives typed access to the views of an inflated two_text layout: a left text view, a right-hand
 * ConstraintLayout and a note text view. inflate builds the layout and passes its root to bind,
 * and bind can also be called on a view already in the hierarchy. bind resolves the three children
 * in order and throws at the first missing one, so every field of a built binding is non-null.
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

/**
 * A view binding class for the layout {@code two_text}: a ticket service row: the name, a clickable
 * side and a note.
 */
public final class TwoTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView leftText;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final MaterialTextView takeTicketServiceNoteTV;

  private TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView leftText,
      @NonNull ConstraintLayout rightLayout, @NonNull MaterialTextView takeTicketServiceNoteTV) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightLayout = rightLayout;
    this.takeTicketServiceNoteTV = takeTicketServiceNoteTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; when attachToParent is true it is added with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // id changes before each lookup, so if rightLayout is missing the message gives its resource
    // name and takeTicketServiceNoteTV is never looked up.
    missingId: {
      id = R.id.leftText;
      MaterialTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.takeTicketServiceNoteTV;
      MaterialTextView takeTicketServiceNoteTV = ViewBindings.findChildViewById(rootView, id);
      if (takeTicketServiceNoteTV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind on a layout whose root is another type
      // throws ClassCastException.
      return new TwoTextBinding((ConstraintLayout) rootView, leftText, rightLayout,
          takeTicketServiceNoteTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
