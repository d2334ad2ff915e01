/*
 * Gives typed access to the setting_info_line layout: a ConstraintLayout root and one
 * SettingInfoLineView found by the infoLine id. inflate builds the tree and passes it to bind,
 * which either returns the binding or throws when the child is absent.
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

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.settings.SettingInfoLineView;

public final class SettingInfoLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SettingInfoLineView infoLine;

  private SettingInfoLineBinding(@NonNull ConstraintLayout root,
      @NonNull SettingInfoLineView infoLine) {
    this.root = root;
    this.infoLine = infoLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingInfoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below attaches only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.setting_info_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingInfoLineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.infoLine;
      SettingInfoLineView infoLine = ViewBindings.findChildViewById(rootView, id);
      if (infoLine == null) {
        break missingId;
      }

      // The root view has to be a ConstraintLayout or this cast throws ClassCastException.
      return new SettingInfoLineBinding((ConstraintLayout) rootView, infoLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
