/*
 * Inflates one layout resource and keeps its root ConstraintLayout together with a ButtonView, a
 * RecyclerView and a ToolbarView in final fields. Both inflate overloads end in bind, which looks
 * each child up by id beneath the root and either hands all of them to the private constructor or
 * throws. Callers then reach the views through the public fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.common.button.ButtonView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

public final class ButtonRecyclerToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView buttonView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarView toolbarView;

  private ButtonRecyclerToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView buttonView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.recyclerView = recyclerView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ButtonRecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself rather than the parent. The
    // parent, if given, only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(2131493153, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRecyclerToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131297096;
      // findChildViewById does not match rootView itself. A view with this id but of another class
      // fails with ClassCastException at this assignment.
      ButtonView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = 2131297098;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297535;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ButtonRecyclerToolbarBinding((ConstraintLayout) rootView, buttonView, recyclerView,
          toolbarView);
    }
    // id still holds the failed lookup's value. For example, with the button found and the
    // RecyclerView absent, it is 2131297098.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
