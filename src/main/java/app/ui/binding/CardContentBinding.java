/*
 * Inflates or wraps the card_content layout and exposes its ConstraintLayout root with the icon,
 * title and subtitle views. bind looks the three children up one by one and builds the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first one
 * absent.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code card_content}: a card with an icon, a title and a
 * subtitle.
 */
public final class CardContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView titleTV;

  @NonNull
  public final MaterialTextView subTitleTV;

  private CardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull MaterialTextView titleTV,
      @NonNull MaterialTextView subTitleTV) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleTV = titleTV;
    this.subTitleTV = subTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root handed to bind; a parent here
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, in icon, title, subtitle order. For example, if
      // titleTV is absent, id holds R.id.titleTV at the break, subTitleTV is never searched, and
      // the message ends in id/titleTV.
      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      MaterialTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.subTitleTV;
      MaterialTextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTV == null) {
        break missingId;
      }

      // Reached only after all three lookups found views; the root cast throws ClassCastException
      // for any other root type.
      return new CardContentBinding((ConstraintLayout) rootView, iconView, titleTV, subTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
