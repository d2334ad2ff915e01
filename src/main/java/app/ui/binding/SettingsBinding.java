package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;

/**
 * Typed references to the views of R.layout.settings. titleView and list come from
 * R.id.settingsTitleView and R.id.settingsList; the other fields share their id names.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final SwitchCompat enabledSwitch;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final RecyclerView textList;

  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleView,
      @NonNull ConstraintLayout headerLayout, @NonNull SwitchCompat enabledSwitch,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView list,
      @NonNull ConstraintLayout textLayout, @NonNull RecyclerView textList) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.headerLayout = headerLayout;
    this.enabledSwitch = enabledSwitch;
    this.layout = layout;
    this.list = list;
    this.textLayout = textLayout;
    this.textList = textList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the inflated root rather than the parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // All seven views are required. Each lookup searches the root's children in order, so with a
    // repeated id the first match is bound.
    missingId: {
      id = R.id.settingsTitleView;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.enabledSwitch;
      SwitchCompat enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.settingsList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textList;
      RecyclerView textList = ViewBindings.findChildViewById(rootView, id);
      if (textList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SettingsBinding((ConstraintLayout) rootView, titleView, headerLayout, enabledSwitch,
          layout, list, textLayout, textList);
    }
    // getResourceName gives the full "package:type/entry" name of the first id that failed, in the
    // order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
