/*
 * Binds a layout that pairs a ToolbarView with title, subtitle, detail and footer
 * MaterialTextViews under a ConstraintLayout root. bind looks up the five children in a set order
 * and throws a NullPointerException naming the first ID it cannot find. Otherwise it returns a
 * binding whose public fields all hold views. The two inflate overloads inflate the layout, the
 * shorter one with no parent, and pass the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final MaterialTextView titleText;

  private ToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView detailText, @NonNull MaterialTextView footerText,
      @NonNull MaterialTextView subtitleText, @NonNull ToolbarView toolbar,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a parent, and the
    // caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492893, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131296859);
      if (detailText == null) {
        id = 2131296859;
        break missingId;
      }

      MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131296896);
      if (footerText == null) {
        id = 2131296896;
        break missingId;
      }

      MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131296899);
      if (subtitleText == null) {
        id = 2131296899;
        break missingId;
      }

      // The result is cast to ToolbarView, so a view with this ID but of another type raises
      // ClassCastException rather than the missing-view error.
      ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, 2131297535);
      if (toolbar == null) {
        id = 2131297535;
        break missingId;
      }

      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131297576);
      if (titleText == null) {
        id = 2131297576;
        break missingId;
      }

      // The arguments follow the constructor order detailText, footerText, subtitleText, then
      // toolbar and titleText. Swapping two of the text views would still compile and put views in
      // the wrong fields.
      return new ToolbarBinding((ConstraintLayout) rootView, detailText, footerText, subtitleText,
          toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
