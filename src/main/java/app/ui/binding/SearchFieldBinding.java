/*
 * Holds the views of a FrameLayout-rooted text field: a TextInputEditText, a label text view, a
 * clear icon, and the root exposed again as frame. Its structure matches InputFieldBinding,
 * including the clear-icon ID, but it binds a different layout and different edit-text and label
 * IDs. inflate always routes through bind, which throws naming the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText addEmailET;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Same object as getRoot's result, because bind casts rootView for it instead of looking it up.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView clearIcon;

  private SearchFieldBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText addEmailET,
      @NonNull AppCompatTextView labelText, @NonNull FrameLayout frame,
      @NonNull AppCompatImageView clearIcon) {
    this.rootView = rootView;
    this.addEmailET = addEmailET;
    this.labelText = labelText;
    this.frame = frame;
    this.clearIcon = clearIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attaching is done by parent.addView
    // rather than by the inflater.
    View root = inflater.inflate(2131493338, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFieldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    missingId: {
      id = 2131296409;
      TextInputEditText addEmailET = ViewBindings.findChildViewById(rootView, id);
      if (addEmailET == null) {
        break missingId;
      }

      id = 2131296411;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Cast after the first two lookups, so a non-FrameLayout root throws ClassCastException only
      // if the edit text and the label were both found. Otherwise the missing-ID error is thrown
      // first.
      FrameLayout frame = (FrameLayout) rootView;

      id = 2131296724;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      return new SearchFieldBinding((FrameLayout) rootView, addEmailET, labelText, frame,
          clearIcon);
    }
    // Only reached through a break, after one of the lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
