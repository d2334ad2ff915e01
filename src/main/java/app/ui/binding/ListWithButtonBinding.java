/*
 * Binds the list_with_button layout: a title text, two divider views, an action button and a
 * RecyclerView inside a ConstraintLayout root. inflate creates the tree and passes it on to bind.
 * bind finds the five children in the order the fields are declared and builds the holder only
 * when none is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * Field names differ from the layout IDs: postOfficeWaitingLabelTV is R.id.listTitleText and
 * waitingsRV is R.id.buttonItemList, so search by ID when renaming either.
 */
public final class ListWithButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView postOfficeWaitingLabelTV;

  /**
   * Mapped to R.id.divider_top. The field is typed as plain View, so any view class with that ID
   * is accepted without a cast.
   */
  @NonNull
  public final View separatorWaitingsV;

  /**
   * Mapped to R.id.divider_bottom and, like separatorWaitingsV, not cast to a narrower type.
   */
  @NonNull
  public final View scrollHolderV;

  /**
   * Mapped to R.id.actionButton. The view must be an AppCompatButton, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton takeTicketB;

  @NonNull
  public final RecyclerView waitingsRV;

  private ListWithButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView postOfficeWaitingLabelTV, @NonNull View separatorWaitingsV, @NonNull View scrollHolderV,
      @NonNull AppCompatButton takeTicketB, @NonNull RecyclerView waitingsRV) {
    this.rootView = rootView;
    this.postOfficeWaitingLabelTV = postOfficeWaitingLabelTV;
    this.separatorWaitingsV = separatorWaitingsV;
    this.scrollHolderV = scrollHolderV;
    this.takeTicketB = takeTicketB;
    this.waitingsRV = waitingsRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root; with true it would return parent, which is not
    // this layout's root.
    View root = inflater.inflate(R.layout.list_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listTitleText;
      AppCompatTextView postOfficeWaitingLabelTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (postOfficeWaitingLabelTV == null) {
        break missingId;
      }

      id = R.id.divider_top;
      // No cast is needed because findChildViewById already returns View, so only presence is
      // checked.
      View separatorWaitingsV = ViewBindings.findChildViewById(rootView, id);
      if (separatorWaitingsV == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View scrollHolderV = ViewBindings.findChildViewById(rootView, id);
      if (scrollHolderV == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton takeTicketB = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (takeTicketB == null) {
        break missingId;
      }

      id = R.id.buttonItemList;
      RecyclerView waitingsRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (waitingsRV == null) {
        break missingId;
      }

      // Views are passed in lookup order. Both dividers are plain View, so swapping them would
      // compile and bind the wrong one.
      return new ListWithButtonBinding((ConstraintLayout) rootView, postOfficeWaitingLabelTV, separatorWaitingsV,
          scrollHolderV, takeTicketB, waitingsRV);
    }
    // If divider_top is missing, id still holds R.id.divider_top and the message names it; the
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
