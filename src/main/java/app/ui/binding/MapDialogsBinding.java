/*
 * Collects the views of a map screen under a CoordinatorLayout root. These are a MapView, an
 * AppCompatImageView, a ToolbarView and three dialog views: ActiveTicketAlertDialogView,
 * PostDetailBottomDialogView and PostsBottomDialogView. Both inflate overloads end in bind, which
 * looks up six children by ID and takes a seventh reference, coordinator, from the root itself. A
 * binding is built only after every lookup succeeds, so each public field is non-null for the
 * binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import sk.rentano.slovenskaposta.widgets.alertDialogs.ActiveTicketAlertDialogView;
import sk.rentano.slovenskaposta.widgets.bottomDialogs.PostDetailBottomDialogView;
import sk.rentano.slovenskaposta.widgets.bottomDialogs.PostsBottomDialogView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

public final class MapDialogsBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ActiveTicketAlertDialogView activeTicketDialog;

  /**
   * Same object as the private root, because bind fills both from one rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatImageView myLocationIV;

  @NonNull
  public final PostDetailBottomDialogView postDetailDialog;

  @NonNull
  public final PostsBottomDialogView postsBottomDialogPBDV;

  @NonNull
  public final ToolbarView toolbar;

  private MapDialogsBinding(@NonNull CoordinatorLayout root,
      @NonNull ActiveTicketAlertDialogView activeTicketDialog,
      @NonNull CoordinatorLayout coordinator, @NonNull MapView mapView,
      @NonNull AppCompatImageView myLocationIV,
      @NonNull PostDetailBottomDialogView postDetailDialog,
      @NonNull PostsBottomDialogView postsBottomDialogPBDV, @NonNull ToolbarView toolbar) {
    this.root = root;
    this.activeTicketDialog = activeTicketDialog;
    this.coordinator = coordinator;
    this.mapView = mapView;
    this.myLocationIV = myLocationIV;
    this.postDetailDialog = postDetailDialog;
    this.postsBottomDialogPBDV = postsBottomDialogPBDV;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static MapDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: null parent, nothing attached, no addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only serves layout-param creation inside the inflater. addView attaches
    // afterwards when requested, and then needs parent to be non-null.
    final View root = inflater.inflate(2131493066, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDialogsBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order. The first ID not found below rootView throws
    // NullPointerException with its resource name, and later IDs are not checked.
    ActiveTicketAlertDialogView activeTicketDialog = ViewBindings.findChildViewById(rootView, 2131296401);
    if (activeTicketDialog == null) {
      String missingId = rootView.getResources().getResourceName(2131296401);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This is a cast rather than a lookup, done between two lookups. A root of another type throws
    // ClassCastException here, after activeTicketDialog was found but before mapView is searched.
    CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
    // The map view is only stored here. This class calls no method on it, so any setup the map
    // needs is left to whoever holds the binding.
    MapView mapView = ViewBindings.findChildViewById(rootView, 2131296933);
    if (mapView == null) {
      String missingId = rootView.getResources().getResourceName(2131296933);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AppCompatImageView myLocationIV = ViewBindings.findChildViewById(rootView, 2131296996);
    if (myLocationIV == null) {
      String missingId = rootView.getResources().getResourceName(2131296996);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    PostDetailBottomDialogView postDetailDialog = ViewBindings.findChildViewById(rootView, 2131297123);
    if (postDetailDialog == null) {
      String missingId = rootView.getResources().getResourceName(2131297123);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    PostsBottomDialogView postsBottomDialogPBDV = ViewBindings.findChildViewById(rootView, 2131297158);
    if (postsBottomDialogPBDV == null) {
      String missingId = rootView.getResources().getResourceName(2131297158);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ToolbarView toolbar = ViewBindings.findChildViewById(rootView, 2131297300);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(2131297300);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView fills two parameters, root and coordinator, and both are cast to CoordinatorLayout.
    return new MapDialogsBinding((CoordinatorLayout) rootView, activeTicketDialog, coordinator, mapView, myLocationIV, postDetailDialog, postsBottomDialogPBDV, toolbar);
  }
}
