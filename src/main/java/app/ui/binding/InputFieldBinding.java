/*
 * Holds the views of a FrameLayout-rooted field: a TextInputEditText, a label text view and a
 * clear icon, plus the root again as frame. inflate hands the inflated root to bind, which looks
 * the three children up in order. bind either returns the holder or throws naming the first
 * missing ID. A single-argument inflate serves callers with no parent.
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

public final class InputFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot. It is not looked up by ID, so no missing-view
   * check applies to it.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextInputEditText addTelephoneET;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView clearIcon;

  private InputFieldBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull TextInputEditText addTelephoneET, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatImageView clearIcon) {
    this.rootView = rootView;
    this.frame = frame;
    this.addTelephoneET = addTelephoneET;
    this.labelText = labelText;
    this.clearIcon = clearIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493339, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any missing child can be reported.
      FrameLayout frame = (FrameLayout) rootView;

      id = 2131296420;
      TextInputEditText addTelephoneET = ViewBindings.findChildViewById(rootView, id);
      if (addTelephoneET == null) {
        break missingId;
      }

      id = 2131296421;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // This clear-icon ID is also the one SearchFieldBinding looks up for its clearIcon.
      id = 2131296724;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      return new InputFieldBinding((FrameLayout) rootView, frame, addTelephoneET, labelText, clearIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
