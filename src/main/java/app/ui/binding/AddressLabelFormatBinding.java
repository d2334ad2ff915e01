/*
 * Builds or wraps the address_label_format layout and offers its ConstraintLayout root plus the
 * AddressLabelFormatView it contains. Construction goes only through bind, reached by both inflate
 * overloads, so formatView is set once and is never null.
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
import sk.rentano.slovenskaposta.widgets.addressLabel.AddressLabelFormatView;

/**
 * A view binding class for the layout {@code address_label_format}: an address label row holding
 * one format.
 */
public final class AddressLabelFormatBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type narrows View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressLabelFormatView formatView;

  private AddressLabelFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressLabelFormatView formatView) {
    this.rootView = rootView;
    this.formatView = formatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressLabelFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressLabelFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only decides the root's layout parameters at this point; adding the
    // root to it is a separate step.
    View root = inflater.inflate(R.layout.address_label_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressLabelFormatBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.formatView;
      // A root that is not a ViewGroup yields null here and so ends in the missing-view error, not
      // a cast failure.
      AddressLabelFormatView formatView = ViewBindings.findChildViewById(rootView, id);
      if (formatView == null) {
        break missingId;
      }

      return new AddressLabelFormatBinding((ConstraintLayout) rootView, formatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
