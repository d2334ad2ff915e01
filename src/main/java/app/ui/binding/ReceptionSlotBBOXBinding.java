/*
 * Binds item_post_reception_slot_bbox to its single required ReceptionSlotBBOXView child under a
 * ConstraintLayout root. It returns a populated binding, or throws when the child is absent.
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
import sk.rentano.slovenskaposta.widgets.post.receptionSlots.ReceptionSlotBBOXView;

public final class ReceptionSlotBBOXBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReceptionSlotBBOXView bboxView;

  private ReceptionSlotBBOXBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReceptionSlotBBOXView bboxView) {
    this.rootView = rootView;
    this.bboxView = bboxView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, as a true flag calls parent.addView.
   */
  @NonNull
  public static ReceptionSlotBBOXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_reception_slot_bbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceptionSlotBBOXBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    // Control reaches the constructor only when bboxView is found. Otherwise it exits to the throw
    // with id equal to R.id.bboxView.
    missingId: {
      id = R.id.bboxView;
      ReceptionSlotBBOXView bboxView = (ReceptionSlotBBOXView) ViewBindings.findChildViewById(rootView, id);
      if (bboxView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ReceptionSlotBBOXBinding((ConstraintLayout) rootView, bboxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
