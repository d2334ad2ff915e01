/*
 * Binds a ConstraintLayout-rooted layout whose only required child is a BlockActionsView with id
 * block_actions. inflate builds the view tree and hands it to bind. bind either returns a holder
 * with that child set or throws, so blockActions is never null on a returned instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockActionsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BlockActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlockActionsView blockActions;

  private BlockActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockActionsView blockActions) {
    this.rootView = rootView;
    this.blockActions = blockActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens separately through
    // addView, so bind receives the inflated root and not the parent the inflater would otherwise
    // return.
    View root = inflater.inflate(2131492929, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockActionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.block_actions;
      BlockActionsView blockActions = ViewBindings.findChildViewById(rootView, id);
      if (blockActions == null) {
        break missingId;
      }

      return new BlockActionsBinding((ConstraintLayout) rootView, blockActions);
    }
    // Only one lookup can break to this point, so id here is R.id.block_actions and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
