/*
 * Inflates or wraps the change_format layout and exposes its ConstraintLayout root, the
 * ToolbarView and the RecyclerView for formats. bind requires both children, checks the toolbar
 * first, and throws with the name of the first one it cannot find.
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

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

/**
 * A view binding class for the layout {@code change_format}: the address label formats under a
 * toolbar.
 */
public final class ChangeFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final RecyclerView formatList;

  private ChangeFormatBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarView toolbar,
      @NonNull RecyclerView formatList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.formatList = formatList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root stays detached and gets no layout parameters from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_format, parent, false);
    // With attachToParent true the parent must be non-null, because it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeFormatBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Searches the root's children and their subtrees; a view of another class under this id
      // throws ClassCastException at this assignment.
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the toolbar was missing the block was already left, so a missing list is only reported
      // when the toolbar exists.
      id = R.id.formatList;
      RecyclerView formatList = ViewBindings.findChildViewById(rootView, id);
      if (formatList == null) {
        break missingId;
      }

      return new ChangeFormatBinding((ConstraintLayout) rootView, toolbar, formatList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
