/*
 * Inflates a layout and binds its root ConstraintLayout, an AppCompatImageView, a SwitchMaterial
 * and a MaterialTextView to final fields. The inflate method creates the tree under an optional
 * parent and passes the root to bind. bind resolves the three children in order and builds the
 * binding only if all are found; otherwise it throws NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class ImageSwitchTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final MaterialTextView textView;

  private ImageSwitchTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull SwitchMaterial switchView,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.switchView = switchView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form is offered, so callers always decide the parent and whether to
   * attach.
   */
  @NonNull
  public static ImageSwitchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than the parent, so bind receives the view it must
    // search.
    View root = inflater.inflate(2131493314, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSwitchTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131297458;
      // A child with this id but another class throws ClassCastException at the assignment rather
      // than breaking out.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297459;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = 2131297460;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ImageSwitchTextBinding((ConstraintLayout) rootView, imageView, switchView,
          textView);
    }
    // For example, with the image and switch found but the text view absent, id is 2131297460.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
