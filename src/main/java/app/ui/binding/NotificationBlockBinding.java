/*
 * Inflates or wraps the notification_block layout and exposes a block notification view under a
 * ConstraintLayout root. The inflate overloads delegate to bind. bind resolves the single id, then
 * returns the binding or throws naming it.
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
import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockNotificationView;

/**
 * A view binding class for the layout {@code notification_block}: a dashboard row holding a
 * notification block.
 */
public final class NotificationBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view of the BlockNotificationView type found by id. A different view type under that id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final BlockNotificationView blockNotification;

  private NotificationBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockNotificationView blockNotification) {
    this.rootView = rootView;
    this.blockNotification = blockNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The root joins it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.notification_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBlockBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // If blockNotification is absent, the break leaves id set to its value for the error message.
    missingId: {
      id = R.id.blockNotification;
      BlockNotificationView blockNotification = ViewBindings.findChildViewById(rootView, id);
      if (blockNotification == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when the child was found.
      return new NotificationBlockBinding((ConstraintLayout) rootView, blockNotification);
    }
    // Callers handling a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
