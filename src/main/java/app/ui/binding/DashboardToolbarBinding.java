/*
 * Binds a dashboard screen root, a ConstraintLayout, to its app-bar header, dashboard and
 * toolbar-menu views. Either inflate overload creates the fixed layout and hands it to bind; the
 * one-argument form inflates without any parent. bind finds the three children in order,
 * appBarHeader then dashboard then toolbarMenu, and constructs the binding only once all three
 * exist, otherwise throwing with the name of the first missing id.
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
import sk.rentano.slovenskaposta.widgets.dashboard.DashboardView;
import sk.rentano.slovenskaposta.widgets.toolbar.AppBarHeaderView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarMenuView;

public final class DashboardToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarHeaderView appBarHeader;

  @NonNull
  public final DashboardView dashboard;

  @NonNull
  public final ToolbarMenuView toolbarMenu;

  private DashboardToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarHeaderView appBarHeader, @NonNull DashboardView dashboard,
      @NonNull ToolbarMenuView toolbarMenu) {
    this.rootView = rootView;
    this.appBarHeader = appBarHeader;
    this.dashboard = dashboard;
    this.toolbarMenu = toolbarMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is never attached, so
   * the caller must add it to a hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static DashboardToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching happens just below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131492991, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name below.
    int id;
    // The lookup order decides which id is reported: if both dashboard and toolbarMenu are absent,
    // the message names dashboard, because the block exits before toolbarMenu is searched.
    missingId: {
      id = R.id.appBarHeader;
      AppBarHeaderView appBarHeader = (AppBarHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (appBarHeader == null) {
        break missingId;
      }

      id = R.id.dashboard;
      DashboardView dashboard = (DashboardView) ViewBindings.findChildViewById(rootView, id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.toolbarMenu;
      ToolbarMenuView toolbarMenu = (ToolbarMenuView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenu == null) {
        break missingId;
      }

      // Reached only with all three children non-null; the root must itself be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new DashboardToolbarBinding((ConstraintLayout) rootView, appBarHeader, dashboard,
          toolbarMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
