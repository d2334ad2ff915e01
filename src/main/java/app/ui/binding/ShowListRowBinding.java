/*
 * Binds a ConstraintLayout root whose one required child is the MaterialTextView showList. The
 * inflate overloads create the root and pass it to bind, and bind is also usable on a tree that is
 * already inflated. Either path yields a non-null showList or an exception.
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
 * A view binding class for the layout {@code show_list_row}: a ticket row whose text shows the
 * service list.
 */
public final class ShowListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView showList;

  /**
   * Private, so every instance comes from bind with a showList that has already been null-checked.
   */
  private ShowListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView showList) {
    this.rootView = rootView;
    this.showList = showList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so this returns the row root itself.
    View root = inflater.inflate(R.layout.show_list_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListRowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.showList;
      // A null result means no view with this ID is found from the root, and control jumps past
      // the return to the throw.
      MaterialTextView showList = ViewBindings.findChildViewById(rootView, id);
      if (showList == null) {
        break missingId;
      }

      return new ShowListRowBinding((ConstraintLayout) rootView, showList);
    }
    // Only reachable through the break, so id is always R.id.showList here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
