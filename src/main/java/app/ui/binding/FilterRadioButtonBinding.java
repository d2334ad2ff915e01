/*
 * Binds the filter_radio_button layout, exposing its FilterRadioButtonView as radioButton. The two
 * inflate methods share one path: inflate, optionally attach to parent, then bind. bind returns a
 * binding only when the view is found; otherwise it throws a NullPointerException carrying the
 * view's resource name.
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
import sk.rentano.slovenskaposta.widgets.filter.FilterRadioButtonView;

/**
 * A view binding class for the layout {@code filter_radio_button}: a filter row holding a radio
 * button.
 */
public final class FilterRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterRadioButtonView radioButton;

  private FilterRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterRadioButtonView radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, the ConstraintLayout that was inflated or passed in, not the
    // parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FilterRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRadioButtonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      // id is set before the lookup so that the error path below can report which view was
      // missing.
      id = R.id.radioButton;
      FilterRadioButtonView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new FilterRadioButtonBinding((ConstraintLayout) rootView, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
