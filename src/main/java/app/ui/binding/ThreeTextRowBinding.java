/*
 * Binds the three_text_row layout, whose LinearLayoutCompat root holds three MaterialTextViews.
 * inflate builds the tree and bind looks up first_text, second_text and third_text in that order.
 * The field names do not match those ids, so the order of the lookups is what decides which field
 * gets which view. A missing view makes bind throw with its id name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;

public final class ThreeTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView resendToAdressTV;

  @NonNull
  public final MaterialTextView resendToPostTV;

  @NonNull
  public final MaterialTextView resendToShipmentBoxTV;

  /**
   * Private, so it is reached only after all three lookups in bind have succeeded.
   */
  private ThreeTextRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView resendToAdressTV, @NonNull MaterialTextView resendToPostTV,
      @NonNull MaterialTextView resendToShipmentBoxTV) {
    this.rootView = rootView;
    this.resendToAdressTV = resendToAdressTV;
    this.resendToPostTV = resendToPostTV;
    this.resendToShipmentBoxTV = resendToShipmentBoxTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, which leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the LinearLayoutCompat root itself. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.three_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextRowBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.first_text;
      // resendToAdressTV holds the view found under first_text. This is the first check, so it is
      // the one reported when all three are missing.
      MaterialTextView resendToAdressTV = ViewBindings.findChildViewById(rootView, id);
      if (resendToAdressTV == null) {
        break missingId;
      }

      id = R.id.second_text;
      // resendToPostTV takes the view under second_text, which is looked up only after first_text
      // has been found.
      MaterialTextView resendToPostTV = ViewBindings.findChildViewById(rootView, id);
      if (resendToPostTV == null) {
        break missingId;
      }

      id = R.id.third_text;
      // resendToShipmentBoxTV takes third_text. A failure here leaves id on third_text when the
      // block is left.
      MaterialTextView resendToShipmentBoxTV = ViewBindings.findChildViewById(rootView, id);
      if (resendToShipmentBoxTV == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise this cast throws ClassCastException.
      return new ThreeTextRowBinding((LinearLayoutCompat) rootView, resendToAdressTV, resendToPostTV,
          resendToShipmentBoxTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
