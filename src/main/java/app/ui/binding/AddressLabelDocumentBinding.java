/*
 * Inflates a screen layout with a ConstraintLayout root and exposes seven of its child views as
 * final fields: a content layout, a document format view, a button, two text views, a scroll view
 * and a toolbar. Callers either use one of the two inflate methods, which both end in bind, or
 * call bind on a view tree they already hold. bind finds every child by ID and only then builds
 * the single instance. A binding is either complete or not created at all, because one absent
 * child makes bind throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.widgets.addressLabel.AddressLabelDocumentFormatView;
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressLabelDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AddressLabelDocumentFormatView documentFormatView;

  @NonNull
  public final ButtonView actionButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Private, so instances come only from bind, after every argument has been found; the fields
   * keep these references for the life of the binding.
   */
  private AddressLabelDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull AddressLabelDocumentFormatView documentFormatView,
      @NonNull ButtonView actionButton, @NonNull MaterialTextView titleText,
      @NonNull NestedScrollView scrollView, @NonNull MaterialTextView bodyText,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.documentFormatView = documentFormatView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned unattached, and the caller places getRoot() where it is
   * needed.
   */
  @NonNull
  public static AddressLabelDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressLabelDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit it, while false makes
    // inflate return the layout's own root rather than parent, which is the view bind must
    // receive; attaching is done separately below.
    View root = inflater.inflate(2131492910, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search below root itself, so they give the same result whether or not root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static AddressLabelDocumentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed, which the
    // code after the block reports; reaching the return means all seven views were found.
    missingId: {
      id = 2131296593;
      // findChildViewById searches the descendants of rootView; if a view with this ID has a
      // different type, the cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296727;
      AddressLabelDocumentFormatView documentFormatView = (AddressLabelDocumentFormatView) ViewBindings.findChildViewById(rootView, id);
      if (documentFormatView == null) {
        break missingId;
      }

      id = 2131296817;
      ButtonView actionButton = (ButtonView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296818;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297010;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297528;
      MaterialTextView bodyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131297535;
      ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a view tree whose root has that
      // type.
      return new AddressLabelDocumentBinding((ConstraintLayout) rootView, contentLayout,
          documentFormatView, actionButton, titleText, scrollView, bodyText, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
