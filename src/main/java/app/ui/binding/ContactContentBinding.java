/*
 * Inflates or wraps the contact_content layout and exposes its ConstraintLayout root with the name
 * text, the edit icon and the address text. bind finds the three children in that order and
 * constructs the binding only if every one is present; the first absent one is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code contact_content}: a contact: its name, an edit icon
 * and its address.
 */
public final class ContactContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView contactNameTV;

  @NonNull
  public final AppCompatImageView contactEditIV;

  @NonNull
  public final MaterialTextView contactDescriptionTV;

  /**
   * Private, so bind is the only way to get an instance and all three views are checked first.
   */
  private ContactContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView contactNameTV, @NonNull AppCompatImageView contactEditIV,
      @NonNull MaterialTextView contactDescriptionTV) {
    this.rootView = rootView;
    this.contactNameTV = contactNameTV;
    this.contactEditIV = contactEditIV;
    this.contactDescriptionTV = contactDescriptionTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached and without XML-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_content, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.contactNameTV;
      MaterialTextView contactNameTV = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTV == null) {
        break missingId;
      }

      // Reached only if the name text was found; id now refers to the edit icon, so a missing icon
      // is what the error reports.
      id = R.id.contactEditIV;
      AppCompatImageView contactEditIV = ViewBindings.findChildViewById(rootView, id);
      if (contactEditIV == null) {
        break missingId;
      }

      id = R.id.contactDescriptionTV;
      MaterialTextView contactDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (contactDescriptionTV == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is of another type.
      return new ContactContentBinding((ConstraintLayout) rootView, contactNameTV,
          contactEditIV, contactDescriptionTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
