/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes its image, button and
 * three text views as final fields. inflate builds the view tree from a layout resource and passes
 * it to bind. bind finds each child by id in a fixed order and either returns a fully populated
 * binding or throws, naming the first view it could not find. Once made, a binding only holds
 * references and never looks views up again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonTextItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is the view callers place in their hierarchy;
   * the public fields all point at views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatButton customsProcedureSendRequestB;

  @NonNull
  public final AppCompatTextView customsProcedureStateTV;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView captionText;

  private ButtonTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatButton customsProcedureSendRequestB,
      @NonNull AppCompatTextView customsProcedureStateTV, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView captionText) {
    this.rootView = rootView;
    this.icon = icon;
    this.customsProcedureSendRequestB = customsProcedureSendRequestB;
    this.customsProcedureStateTV = customsProcedureStateTV;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching stays false
    // here and is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131492967, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296639;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296650;
      AppCompatButton customsProcedureSendRequestB = ViewBindings.findChildViewById(rootView, id);
      if (customsProcedureSendRequestB == null) {
        break missingId;
      }

      id = 2131296652;
      AppCompatTextView customsProcedureStateTV = ViewBindings.findChildViewById(rootView, id);
      if (customsProcedureStateTV == null) {
        break missingId;
      }

      id = 2131296657;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296661;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the view given to bind to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ButtonTextItemBinding((ConstraintLayout) rootView, icon, customsProcedureSendRequestB, customsProcedureStateTV,
          subtitleText, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
