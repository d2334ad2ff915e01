/*
 * Binds a ConstraintLayout root to a MaterialTextView title and an AppCompatImageView selectedIV,
 * both required. Inflation ends in bind, which looks up title before selectedIV. A binding exists
 * only when both are found; otherwise bind throws and names the first missing ID.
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
 * A view binding class for the layout {@code text_with_icon}: a text with a selection mark.
 */
public final class TextWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatImageView selectedIV;

  /**
   * Private; reached only from bind with both children already checked for null.
   */
  private TextWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView title, @NonNull AppCompatImageView selectedIV) {
    this.rootView = rootView;
    this.title = title;
    this.selectedIV = selectedIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.text_with_icon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextWithIconBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Looked up only after title is found. If both are missing, id still holds R.id.title and
      // the message names title.
      id = R.id.selectedIV;
      AppCompatImageView selectedIV = ViewBindings.findChildViewById(rootView, id);
      if (selectedIV == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new TextWithIconBinding((ConstraintLayout) rootView, title, selectedIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
