/*
 * Exposes an AppCompatImageView and a MaterialTextView that sit below a ConstraintLayout root.
 * inflate creates the tree and defers to bind, which resolves both children before building the
 * object. A binding therefore either holds all three views or is not created at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class IconTextBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView headerIconIV;

  @NonNull
  public final MaterialTextView headerTextTV;

  private IconTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView headerIconIV,
      @NonNull MaterialTextView headerTextTV) {
    this.root = root;
    this.headerIconIV = headerIconIV;
    this.headerTextTV = headerTextTV;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. addView then attaches when asked, and
    // in that case parent must be non-null.
    final View root = inflater.inflate(2131493342, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so if both IDs are absent only the icon's resource name appears
    // in the exception.
    AppCompatImageView headerIconIV = ViewBindings.findChildViewById(rootView, 2131296831);
    if (headerIconIV == null) {
      String missingId = rootView.getResources().getResourceName(2131296831);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    MaterialTextView headerTextTV = ViewBindings.findChildViewById(rootView, 2131296833);
    if (headerTextTV == null) {
      String missingId = rootView.getResources().getResourceName(2131296833);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the root to ConstraintLayout fails with ClassCastException for any other root type.
    return new IconTextBinding((ConstraintLayout) rootView, headerIconIV, headerTextTV);
  }
}
