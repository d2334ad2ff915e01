/*
 * Inflates or wraps the notification layout and exposes a title and a description text view under
 * a ConstraintLayout root. Both inflate overloads lead to bind. bind looks up the two ids in order
 * and builds the binding when both are present. Otherwise it throws naming the first missing id.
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
 * A view binding class for the layout {@code notification}: a notification block: a title and a
 * description.
 */
public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView blockNotificationTitleTV;

  @NonNull
  public final MaterialTextView blockNotificationDescriptionTV;

  /**
   * The two text arguments share a type, so their order must match the lookups in bind. Swapping
   * them would compile and show the title in the description view.
   */
  private NotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView blockNotificationTitleTV,
      @NonNull MaterialTextView blockNotificationDescriptionTV) {
    this.rootView = rootView;
    this.blockNotificationTitleTV = blockNotificationTitleTV;
    this.blockNotificationDescriptionTV = blockNotificationDescriptionTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. The attach flag below
    // decides whether the root is added.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // The title is searched first. If both are missing, the message names
    // blockNotificationTitleTV. If only the description is missing, it names
    // blockNotificationDescriptionTV.
    missingId: {
      id = R.id.blockNotificationTitleTV;
      MaterialTextView blockNotificationTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (blockNotificationTitleTV == null) {
        break missingId;
      }

      id = R.id.blockNotificationDescriptionTV;
      MaterialTextView blockNotificationDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (blockNotificationDescriptionTV == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must still be a ConstraintLayout for
      // the cast.
      return new NotificationBinding((ConstraintLayout) rootView, blockNotificationTitleTV,
          blockNotificationDescriptionTV);
    }
    // The message appends the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
