/*
 * Binds a layout whose root is a ScrollView, holding a CustomsProcedureInputView, a ButtonView
 * with id submit_button and a ToolbarView. Unlike the ConstraintLayout-rooted holders in this
 * package, getRoot returns a ScrollView and bind casts to that type. Both inflate overloads end in
 * bind, which requires all three children and throws naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView;
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInputView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding2 implements ViewBinding {
  /**
   * A ScrollView can host only one direct child, so at most one of the three bound views is its
   * direct child. The others are found deeper by the recursive id lookup.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomsProcedureInputView customsProcedureInput;

  @NonNull
  public final ButtonView submitButton;

  @NonNull
  public final ToolbarView toolbar;

  private ScrollFormBinding2(@NonNull ScrollView rootView,
      @NonNull CustomsProcedureInputView customsProcedureInput,
      @NonNull ButtonView submitButton, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.customsProcedureInput = customsProcedureInput;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned instead of the parent because attachToRoot is false. Attaching
    // happens only through the addView below.
    View root = inflater.inflate(2131492986, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.customsProcedureInput;
      CustomsProcedureInputView customsProcedureInput =
          ViewBindings.findChildViewById(rootView, id);
      if (customsProcedureInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The cast requires the root to be a
      // ScrollView and fails with ClassCastException otherwise.
      return new ScrollFormBinding2((ScrollView) rootView, customsProcedureInput, submitButton,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
