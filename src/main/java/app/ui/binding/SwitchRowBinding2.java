/*
 * Binds a ConstraintLayout root to two required children, a SwitchMaterial and a MaterialTextView.
 * inflate builds the root detached, adds it to the parent on request, and delegates to bind. bind
 * looks up switchView and then statusText, and either returns a binding with both set or throws
 * naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code switch_row2}: a row holding a SwitchMaterial and its
 * status text.
 */
public final class SwitchRowBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final MaterialTextView statusText;

  /**
   * Only bind constructs this, so both public fields are non-null for the binding's lifetime.
   */
  private SwitchRowBinding2(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial switchView, @NonNull MaterialTextView statusText) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs for
    // the cast.
    View root = inflater.inflate(R.layout.switch_row2, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding2 bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.switchView;
      // If a view of a type other than SwitchMaterial carries this ID, the assignment throws
      // ClassCastException instead of reporting it missing.
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Reached only once switchView exists. With switchView present and statusText absent, id is
      // R.id.statusText when the block breaks, so the message names statusText.
      id = R.id.statusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SwitchRowBinding2((ConstraintLayout) rootView, switchView, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
