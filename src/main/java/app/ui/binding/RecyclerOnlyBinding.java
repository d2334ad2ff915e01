/*
 * Exposes a ConstraintLayout root and the RecyclerView found below it. The root is also stored a
 * second time, as the public layout field.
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

public final class RecyclerOnlyBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerOnlyBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params to the inflater. addView needs it to be non-null when
    // attachToParent is true.
    final View root = inflater.inflate(2131493284, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerOnlyBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of the wrong type throws ClassCastException
    // before any child is searched. layout and root end up as the same object.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // Searches only the descendants of rootView; if the root itself carried this ID it would not
    // match.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131297362);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(2131297362);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RecyclerOnlyBinding((ConstraintLayout) rootView, layout, recyclerView);
  }
}
