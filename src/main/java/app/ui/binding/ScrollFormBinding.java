/*
 * Binds the scroll_form layout, a ScrollView holding a toolbar, two labelled inputs, a message
 * text and a button. inflate creates the tree and passes the root to bind. bind looks up the five
 * children one after another, keeping id on the lookup in progress, so the first one missing is
 * named in the exception. The binding exists only when every child has been found, and its root is
 * typed as ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView;
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final LabelInputView firstInput;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final LabelInputView secondInput;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Private, and called only from bind with all five views checked as non-null.
   */
  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull ButtonView button,
      @NonNull LabelInputView firstInput, @NonNull MaterialTextView messageText,
      @NonNull LabelInputView secondInput, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.firstInput = firstInput;
    this.messageText = messageText;
    this.secondInput = secondInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the ScrollView root as the return value for bind. When attachToParent
    // is true, parent has to be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order is button, firstInput, messageText, secondInput, toolbar. For example, if
      // messageText and toolbar are both absent, only messageText is reported.
      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.firstInput;
      // firstInput and secondInput share the LabelInputView type but are told apart only by their
      // ids.
      LabelInputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.secondInput;
      LabelInputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is the last lookup, so the missing-view error names it only when the four
      // earlier views are all present.
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView has to be a ScrollView here; a different root type throws ClassCastException.
      return new ScrollFormBinding((ScrollView) rootView, button, firstInput, messageText,
          secondInput, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
