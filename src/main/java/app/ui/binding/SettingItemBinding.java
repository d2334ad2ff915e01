/*
 * Inflates a layout whose ConstraintLayout root wraps one SettingItemView. bind checks that child
 * exists before building the binding and otherwise throws with its resource name.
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

import sk.rentano.slovenskaposta.widgets.settings.SettingItemView;

public final class SettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView settingItemView;

  private SettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView settingItemView) {
    this.rootView = rootView;
    this.settingItemView = settingItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers supply the parent and whether to attach; no parentless overload is offered.
   */
  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, which bind searches below.
    View root = inflater.inflate(2131493261, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing it is reported by its resource name.
    int id;
    missingId: {
      id = 2131297334;
      // The root is not matched. A child with this id of another class throws ClassCastException.
      SettingItemView settingItemView = ViewBindings.findChildViewById(rootView, id);
      if (settingItemView == null) {
        break missingId;
      }

      // The cast fails unless the root is a ConstraintLayout.
      return new SettingItemBinding((ConstraintLayout) rootView, settingItemView);
    }
    // Only one lookup is made, so id is always 2131297334 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
