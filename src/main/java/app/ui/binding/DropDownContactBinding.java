/*
 * Pairs the drop_down_contact layout's ConstraintLayout root with its DropDownContactView so
 * callers can use the view without searching for it. inflate creates the tree and passes it to
 * bind, and bind is the only path to the private constructor. When the lookup fails, bind throws
 * instead of returning a binding.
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
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownContactView;

/**
 * A view binding class for the layout {@code drop_down_contact}.
 */
public final class DropDownContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once a binding exists, because bind calls the constructor only after the lookup has
   * found the view.
   */
  @NonNull
  public final DropDownContactView dropDownContact;

  private DropDownContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropDownContactView dropDownContact) {
    this.rootView = rootView;
    this.dropDownContact = dropDownContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.drop_down_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DropDownContactBinding.bind(root);
  }

  @NonNull
  public static DropDownContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drop_down_contact;
      @Nullable DropDownContactView dropDownContact = ViewBindings.findChildViewById(rootView, id);
      if (dropDownContact == null) {
        break missingId;
      }

      return new DropDownContactBinding((ConstraintLayout) rootView, dropDownContact);
    }
    // Reached only through break missingId, so id still holds the ID that failed; getResourceName
    // turns it into the package:type/entry form, and here the message ends with
    // id/drop_down_contact.
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
