/*
 * Serves as the view binding for the customs_procedure layout, whose ScrollView root holds a
 * CustomsProcedureInputView card, a ButtonView and a ToolbarView. Both inflate overloads end in
 * bind. bind looks the three children up in order and either returns a binding holding them or
 * throws NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView;
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInputView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

public final class CustomsProcedureBinding3 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomsProcedureInputView customsProcedureCard;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final ToolbarView toolbar;

  private CustomsProcedureBinding3(@NonNull ScrollView rootView,
      @NonNull CustomsProcedureInputView customsProcedureCard, @NonNull ButtonView button,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.customsProcedureCard = customsProcedureCard;
    this.button = button;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomsProcedureBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomsProcedureBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's own root, which
    // bind needs. Attaching happens by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.customs_procedure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomsProcedureBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed check breaks out of this labeled block with id still set to the view just
    // searched for, which skips the later lookups.
    missingId: {
      id = R.id.customsProcedureCard;
      CustomsProcedureInputView customsProcedureCard = ViewBindings.findChildViewById(rootView, id);
      if (customsProcedureCard == null) {
        break missingId;
      }

      // The button field is filled from the customsProcedureButton id, not from an id named
      // button.
      id = R.id.customsProcedureButton;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a different root type fails with ClassCastException.
      return new CustomsProcedureBinding3((ScrollView) rootView, customsProcedureCard, button,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
