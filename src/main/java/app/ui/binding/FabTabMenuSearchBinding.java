/*
 * Inflates one layout and binds its root ConstraintLayout, an ExtendedFloatingActionButton, a
 * TabMenuView and a ToolbarSearchView to final fields. The inflate overloads only create the view
 * tree and pass its root to bind. bind resolves the three children in a fixed order and builds the
 * binding only when all are present; otherwise it throws NullPointerException naming the missing
 * id. Instances come only from bind, since the constructor is private.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenuView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarSearchView;

public final class FabTabMenuSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabButton;

  @NonNull
  public final TabMenuView tabMenuView;

  @NonNull
  public final ToolbarSearchView searchView;

  private FabTabMenuSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fabButton, @NonNull TabMenuView tabMenuView,
      @NonNull ToolbarSearchView searchView) {
    this.rootView = rootView;
    this.fabButton = fabButton;
    this.tabMenuView = tabMenuView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabTabMenuSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabTabMenuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the new root rather than the parent, which is what bind
    // needs. Attaching is left to the explicit addView.
    View root = inflater.inflate(2131492961, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabTabMenuSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131296960;
      // The generic result is cast to the assigned type, so a child with this id but a different
      // class throws ClassCastException rather than returning null.
      ExtendedFloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = 2131297462;
      TabMenuView tabMenuView = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuView == null) {
        break missingId;
      }

      id = 2131297534;
      ToolbarSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails.
      return new FabTabMenuSearchBinding((ConstraintLayout) rootView, fabButton, tabMenuView,
          searchView);
    }
    // For example, when the FAB and tab menu are found but the search view is not, id is
    // 2131297534 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
