/*
 * Binds item_post_opening_hours_day to a single required OpeningHoursDayView child. inflate and
 * bind share the same lookup, so a layout lacking dayView fails the same way on both paths, with
 * an exception naming R.id.dayView.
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
import sk.rentano.slovenskaposta.widgets.post.openingHours.OpeningHoursDayView;

public final class OpeningHoursDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OpeningHoursDayView dayView;

  private OpeningHoursDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull OpeningHoursDayView dayView) {
    this.rootView = rootView;
    this.dayView = dayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added with addView after
   * inflating.
   */
  @NonNull
  public static OpeningHoursDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater uses parent only for layout params. The branch below
    // does the adding.
    View root = inflater.inflate(R.layout.item_post_opening_hours_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpeningHoursDayBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dayView;
      OpeningHoursDayView dayView = (OpeningHoursDayView) ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OpeningHoursDayBinding((ConstraintLayout) rootView, dayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
