/*
 * Binds a screen of a ToolbarView and a WebView inside a ConstraintLayout root. The inflate
 * overloads build the fixed layout, with or without a parent, and forward it to bind. bind finds
 * the toolbar first and then the web view, and builds the binding only when both exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

public final class ToolbarWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the view with id R.id.webViewToolbar, not R.id.toolbar.
   */
  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final WebView webView;

  private ToolbarWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarView toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given container layout params; the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is a separate addView when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(2131492994, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name below.
    int id;
    missingId: {
      id = R.id.webViewToolbar;
      ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both children are non-null here; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ToolbarWebViewBinding((ConstraintLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
