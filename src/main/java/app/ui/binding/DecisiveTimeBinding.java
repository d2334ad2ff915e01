/*
 * Binds item_decision_time to two labels and two DecisiveTimeView children, one for start and one
 * for end. The time-view fields are filled from R.id.startTimeView and R.id.endTimeView. The
 * constructor takes its arguments in a different order from the field declarations.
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
import sk.rentano.slovenskaposta.widgets.post.openingHours.DecisiveTimeView;

public final class DecisiveTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView endLabel;

  @NonNull
  public final DecisiveTimeView decisiveTimeEndDTV;

  @NonNull
  public final MaterialTextView startLabel;

  @NonNull
  public final DecisiveTimeView decisiveTimeStartDTV;

  /**
   * Parameter order is root, endLabel, startLabel, end time view, start time view, and bind passes
   * them in that order. Each pair shares a type, so reordering parameters here without the same
   * change in the call below would compile and silently swap the views.
   */
  private DecisiveTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView endLabel, @NonNull MaterialTextView startLabel,
      @NonNull DecisiveTimeView decisiveTimeEndDTV, @NonNull DecisiveTimeView decisiveTimeStartDTV) {
    this.rootView = rootView;
    this.endLabel = endLabel;
    this.decisiveTimeEndDTV = decisiveTimeEndDTV;
    this.startLabel = startLabel;
    this.decisiveTimeStartDTV = decisiveTimeStartDTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DecisiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_decision_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecisiveTimeBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    missingId: {
      // Lookups run endLabel, startLabel, decisiveTimeEndDTV, decisiveTimeStartDTV, and the first
      // one missing is reported.
      id = R.id.endLabel;
      MaterialTextView endLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.startLabel;
      MaterialTextView startLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      // The view with id R.id.endTimeView is stored in decisiveTimeEndDTV, and R.id.startTimeView
      // likewise goes to decisiveTimeStartDTV.
      id = R.id.endTimeView;
      DecisiveTimeView decisiveTimeEndDTV = (DecisiveTimeView) ViewBindings.findChildViewById(rootView, id);
      if (decisiveTimeEndDTV == null) {
        break missingId;
      }

      id = R.id.startTimeView;
      DecisiveTimeView decisiveTimeStartDTV = (DecisiveTimeView) ViewBindings.findChildViewById(rootView, id);
      if (decisiveTimeStartDTV == null) {
        break missingId;
      }

      return new DecisiveTimeBinding((ConstraintLayout) rootView, endLabel, startLabel, decisiveTimeEndDTV,
          decisiveTimeStartDTV);
    }
    // Example: a layout with both labels but no endTimeView leaves id at R.id.endTimeView.
    // startTimeView is never checked, and the message names endTimeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
