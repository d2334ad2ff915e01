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

/**
 * Binding for a row holding a SwitchMaterial and its status text under a ConstraintLayout root.
 */
public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final SwitchMaterial switchView;

  /**
   * Takes switchView before statusText, the reverse of field declaration order. Bind passes them
   * this way.
   */
  private SwitchRowBinding(@NonNull ConstraintLayout rootView,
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
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than parent because attach is false. Attaching below needs a
    // non-null parent.
    View root = inflater.inflate(2131493302, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    int id;
    // The switch is looked up first, so if both views are absent, the switch's id is the one
    // reported.
    missingId: {
      SwitchMaterial switchView = (SwitchMaterial) ViewBindings.findChildViewById(rootView, 2131297459);
      if (switchView == null) {
        id = 2131297459;
        break missingId;
      }

      MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131297460);
      if (statusText == null) {
        id = 2131297460;
        break missingId;
      }

      return new SwitchRowBinding((ConstraintLayout) rootView, switchView, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
