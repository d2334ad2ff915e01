/*
 * Wraps an inflated image_text_item layout and exposes its image, its text and its content
 * container as typed fields. Callers either call inflate, which builds the view tree and hands its
 * root to bind, or pass an existing root straight to bind. bind resolves each child by id and
 * throws if one is absent, so a binding it returns never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

public final class ImageTextBinding5 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Not a separate view: bind assigns the same ConstraintLayout object as rootView, so this field
   * and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private ImageTextBinding5(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.contentLayout = contentLayout;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view,
    // and the add happens below only when asked. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding5 bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_label;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.content_container;
      ConstraintLayout contentLayout=ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root view doubles as the root container.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // Both casts require the root to be a ConstraintLayout; any other view type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ImageTextBinding5((ConstraintLayout) rootView, imageView, textView, contentLayout,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
