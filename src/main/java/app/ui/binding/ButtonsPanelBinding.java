/*
 * Binds a ConstraintLayout-rooted layout with two AppCompatImageViews, two ButtonViews, a
 * MaterialTextView and an inner ConstraintLayout, all required. The one-argument inflate delegates
 * to the three-argument form with no parent and no attaching. That form inflates, optionally
 * attaches, and calls bind. bind resolves the six children in a fixed order and either builds the
 * holder or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonsPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final ButtonView firstButton;

  @NonNull
  public final MaterialTextView text;

  /**
   * Inner ConstraintLayout found by id btnContainer, separate from the private root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ButtonView secondButton;

  @NonNull
  public final AppCompatImageView secondImage;

  private ButtonsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull ButtonView firstButton,
      @NonNull MaterialTextView text, @NonNull ConstraintLayout container,
      @NonNull ButtonView secondButton, @NonNull AppCompatImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.firstButton = firstButton;
    this.text = text;
    this.container = container;
    this.secondButton = secondButton;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is not attached. The
   * caller must place getRoot into a view tree itself.
   */
  @NonNull
  public static ButtonsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. The manual addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(2131493175, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order is img_f, btnf, txt_panel, btnContainer, btns, img_s. For example, if both btnf
    // and img_s are absent, img_f is found, the btnf lookup breaks, and the message names btnf
    // while img_s is never searched.
    missingId: {
      id = R.id.img_f;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.btnf;
      ButtonView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.txt_panel;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.btns;
      ButtonView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.img_s;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The cast still requires the root
      // itself to be a ConstraintLayout.
      return new ButtonsPanelBinding((ConstraintLayout) rootView, firstImage, firstButton, text,
          container, secondButton, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
