/*
 * Binds a ConstraintLayout-rooted layout holding two BlockActionView children with ids
 * first_block_actions and second_block_actions. inflate creates the view tree, optionally attaches
 * it, and calls bind. bind requires both children, looks up the first id before the second, and
 * throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockActionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoBlockActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fields share the type BlockActionView. Which is first and which is second is fixed only
   * by the ids they are looked up under.
   */
  @NonNull
  public final BlockActionView firstBlockActions;

  @NonNull
  public final BlockActionView secondBlockActions;

  private TwoBlockActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockActionView firstBlockActions, @NonNull BlockActionView secondBlockActions) {
    this.rootView = rootView;
    this.firstBlockActions = firstBlockActions;
    this.secondBlockActions = secondBlockActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoBlockActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends layout params. attachToRoot false keeps the layout root as the
    // returned view, and addView attaches it separately.
    View root = inflater.inflate(2131492930, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoBlockActionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.first_block_actions;
      BlockActionView firstBlockActions = ViewBindings.findChildViewById(rootView, id);
      if (firstBlockActions == null) {
        break missingId;
      }

      id = R.id.second_block_actions;
      BlockActionView secondBlockActions = ViewBindings.findChildViewById(rootView, id);
      if (secondBlockActions == null) {
        break missingId;
      }

      return new TwoBlockActionsBinding((ConstraintLayout) rootView, firstBlockActions,
          secondBlockActions);
    }
    // If both children are missing, the message names first_block_actions, because that lookup
    // breaks first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
