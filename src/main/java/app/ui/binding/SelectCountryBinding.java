/*
 * Binds the select_country layout, a ConstraintLayout holding one SelectCountryView. inflate
 * builds the tree and bind finds country_selector. bind returns a binding with both views or
 * throws, naming the id when the selector is missing.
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
import sk.rentano.slovenskaposta.widgets.country.SelectCountryView;

public final class SelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectCountryView countrySelector;

  /**
   * Called only by bind, after countrySelector has been found.
   */
  private SelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectCountryView countrySelector) {
    this.rootView = rootView;
    this.countrySelector = countrySelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root. When attachToParent
    // is true it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.country_selector;
      // A view under this id that is not a SelectCountryView throws ClassCastException here.
      SelectCountryView countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      return new SelectCountryBinding((ConstraintLayout) rootView, countrySelector);
    }
    // As the only required view, country_selector is always the name given in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
