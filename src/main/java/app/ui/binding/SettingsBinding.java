/*
 * Binds R.layout.settings, exposing a title, a header layout, an enabled switch, two further
 * ConstraintLayouts and two RecyclerViews. inflate inflates the layout and delegates to bind. bind
 * resolves the seven children one after another and stops at the first one that is absent,
 * throwing a NullPointerException that names its resource. Once a binding exists every field is
 * non-null, and getRoot returns the inflated top-level view.
 */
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
 * Typed references to the views of R.layout.settings. titleView, listView, listContainer and
 * footerListView come from R.id.settingsTitleView, R.id.layout, R.id.settingsList and
 * R.id.textList; the other fields share their id names.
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

  /**
   * Despite its name this field is a ConstraintLayout; the two RecyclerViews are listContainer and
   * footerListView.
   */
  @NonNull
  public final ConstraintLayout listView;

  @NonNull
  public final RecyclerView listContainer;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final RecyclerView footerListView;

  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleView,
      @NonNull ConstraintLayout headerLayout, @NonNull SwitchCompat enabledSwitch,
      @NonNull ConstraintLayout listView, @NonNull RecyclerView listContainer,
      @NonNull ConstraintLayout textLayout, @NonNull RecyclerView footerListView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.headerLayout = headerLayout;
    this.enabledSwitch = enabledSwitch;
    this.listView = listView;
    this.listContainer = listContainer;
    this.textLayout = textLayout;
    this.footerListView = footerListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is attached below, so attachToParent
    // true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If R.id.layout and R.id.textList were both absent, the message would name R.id.layout,
    // because it is checked fourth and textList is checked last.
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
      ConstraintLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.settingsList;
      RecyclerView listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textList;
      RecyclerView footerListView = ViewBindings.findChildViewById(rootView, id);
      if (footerListView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException even when all seven children were found.
      return new SettingsBinding((ConstraintLayout) rootView, titleView, headerLayout, enabledSwitch,
          listView, listContainer, textLayout, footerListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
