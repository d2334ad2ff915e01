/*
 * Holds three MaterialTextView children of a ConstraintLayout root, referenced as categoryTV,
 * descriptionTV and itemLabelTV. inflate makes the tree and forwards it to bind, which resolves
 * the three in that order and stops at the first missing one. Only then does it construct the
 * binding, so no field can be null.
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

import com.google.android.material.textview.MaterialTextView;

public final class ThreeTextBinding2 implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialTextView categoryTV;

  @NonNull
  public final MaterialTextView descriptionTV;

  @NonNull
  public final MaterialTextView itemLabelTV;

  private ThreeTextBinding2(@NonNull ConstraintLayout root, @NonNull MaterialTextView categoryTV,
      @NonNull MaterialTextView descriptionTV, @NonNull MaterialTextView itemLabelTV) {
    this.root = root;
    this.categoryTV = categoryTV;
    this.descriptionTV = descriptionTV;
    this.itemLabelTV = itemLabelTV;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThreeTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater for layout params only. addView then attaches when
    // requested and requires parent to be non-null.
    final View root = inflater.inflate(2131493287, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextBinding2 bind(@NonNull View rootView) {
    // Every lookup expects the same class, so a layout in which two of these IDs are swapped still
    // binds, with the views under swapped field names.
    MaterialTextView categoryTV = ViewBindings.findChildViewById(rootView, 2131296535);
    if (categoryTV == null) {
      String missingId = rootView.getResources().getResourceName(2131296535);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    MaterialTextView descriptionTV = ViewBindings.findChildViewById(rootView, 2131296704);
    if (descriptionTV == null) {
      String missingId = rootView.getResources().getResourceName(2131296704);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    MaterialTextView itemLabelTV = ViewBindings.findChildViewById(rootView, 2131296890);
    if (itemLabelTV == null) {
      String missingId = rootView.getResources().getResourceName(2131296890);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes last, so a non-ConstraintLayout root passes the lookups and then throws
    // ClassCastException.
    return new ThreeTextBinding2((ConstraintLayout) rootView, categoryTV, descriptionTV, itemLabelTV);
  }
}
