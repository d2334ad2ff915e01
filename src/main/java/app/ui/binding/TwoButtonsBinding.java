/*
 * Gives typed access to the views of an inflated two_buttons layout: two text views, a button and
 * a second text view under a ConstraintLayout root. A caller gets an instance from inflate, which
 * inflates the layout and passes its root to bind, or calls bind on a view that already exists.
 * bind looks up the four children in a fixed order and throws at the first one it cannot find, so
 * a binding is never built with a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code two_buttons}: an alert: a title, a text, a confirming
 * button and a cancelling text.
 */
public final class TwoButtonsBinding implements ViewBinding {
  /**
   * Private, and returned only by getRoot, which is typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialTextView customAlertCancelTV;

  private TwoButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialButton firstButton, @NonNull MaterialTextView customAlertCancelTV) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstButton = firstButton;
    this.customAlertCancelTV = customAlertCancelTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed parent but never attaches, so parent only supplies layout params;
    // attachToParent true then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view: if
    // titleText is found but subtitleText is not, the error names subtitleText and the last two
    // lookups never run.
    missingId: {
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.customAlertCancelTV;
      MaterialTextView customAlertCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (customAlertCancelTV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TwoButtonsBinding((ConstraintLayout) rootView, titleText, subtitleText,
          firstButton, customAlertCancelTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
