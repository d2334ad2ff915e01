/*
 * Gives typed access to the recycler_screen layout: its ConstraintLayout root and six children,
 * namely a button, an inner ConstraintLayout, a NestedScrollView, a RecyclerView, a ProgressBar
 * and a toolbar. Both inflate overloads end in bind. bind looks up the children in a fixed order
 * and builds the binding only when all of them are present, and it works equally on a tree
 * inflated by other means.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

public final class RecyclerScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ButtonView button;

  /**
   * A second ConstraintLayout, distinct from root; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Arguments are taken by position, in the order bind passes them. Adding a child means updating
   * the field, this signature and the call in bind together.
   */
  private RecyclerScreenBinding2(@NonNull ConstraintLayout root, @NonNull ButtonView button,
      @NonNull ConstraintLayout layout, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar,
      @NonNull ToolbarView toolbar) {
    this.root = root;
    this.button = button;
    this.layout = layout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. A true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.recycler_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Each step reuses id, so on failure it names the view being looked up. For example, if
      // button exists but layout does not, the message names layout and the later four views are
      // never looked up.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new RecyclerScreenBinding2((ConstraintLayout) rootView, button, layout, scrollView,
          recyclerView, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
