/*
 * Binds a layout whose root is a LinearLayoutCompat holding two MaterialTextViews with ids
 * two_first_text and two_second_text. The one-argument inflate delegates with no parent and no
 * attaching; the three-argument form inflates, optionally attaches, and calls bind. bind requires
 * both texts and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding2 implements ViewBinding {
  /**
   * getRoot returns this LinearLayoutCompat type, and bind casts to it, so a ConstraintLayout root
   * would fail that cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  private TwoTextBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent provides layout params. The caller adds getRoot to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493341, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.two_first_text;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.two_second_text;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views.
      return new TwoTextBinding2((LinearLayoutCompat) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
