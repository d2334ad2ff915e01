/*
 * Binds the item_summary layout, a ConstraintLayout root with seven MaterialTextView labels
 * exposed through the fields contactTypeTV to contactPhoneNumberTV. inflate builds the tree and
 * passes it to bind. bind resolves label1 to label7 in turn and returns a holder only when every
 * one of them is present. After construction the holder's view fields cannot change, and it stores
 * no other data.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

public final class ItemSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not follow the IDs. contactTypeTV is R.id.label1, each following field takes
   * the next number, and contactPhoneNumberTV is R.id.label7.
   */
  @NonNull
  public final MaterialTextView contactTypeTV;

  @NonNull
  public final MaterialTextView contactNameTV;

  @NonNull
  public final MaterialTextView contactStreetTV;

  @NonNull
  public final MaterialTextView contactZipCityTV;

  @NonNull
  public final MaterialTextView contactCountryTV;

  @NonNull
  public final MaterialTextView contactEmailTV;

  @NonNull
  public final MaterialTextView contactPhoneNumberTV;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null.
   */
  private ItemSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView contactTypeTV,
      @NonNull MaterialTextView contactNameTV, @NonNull MaterialTextView contactStreetTV,
      @NonNull MaterialTextView contactZipCityTV, @NonNull MaterialTextView contactCountryTV,
      @NonNull MaterialTextView contactEmailTV, @NonNull MaterialTextView contactPhoneNumberTV) {
    this.rootView = rootView;
    this.contactTypeTV = contactTypeTV;
    this.contactNameTV = contactNameTV;
    this.contactStreetTV = contactStreetTV;
    this.contactZipCityTV = contactZipCityTV;
    this.contactCountryTV = contactCountryTV;
    this.contactEmailTV = contactEmailTV;
    this.contactPhoneNumberTV = contactPhoneNumberTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it. root is therefore the ConstraintLayout itself and not parent.
    View root = inflater.inflate(R.layout.item_summary, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break reports the first missing label;
    // contactTypeTV through contactPhoneNumberTV are checked in order and later ones are skipped.
    missingId: {
      id = R.id.label1;
      MaterialTextView contactTypeTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactTypeTV == null) {
        break missingId;
      }

      id = R.id.label2;
      MaterialTextView contactNameTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactNameTV == null) {
        break missingId;
      }

      id = R.id.label3;
      MaterialTextView contactStreetTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactStreetTV == null) {
        break missingId;
      }

      id = R.id.label4;
      MaterialTextView contactZipCityTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactZipCityTV == null) {
        break missingId;
      }

      id = R.id.label5;
      MaterialTextView contactCountryTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactCountryTV == null) {
        break missingId;
      }

      id = R.id.label6;
      MaterialTextView contactEmailTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactEmailTV == null) {
        break missingId;
      }

      id = R.id.label7;
      MaterialTextView contactPhoneNumberTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneNumberTV == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches label1 through label7. All seven
      // share one type, so swapping two would put views in the wrong fields and raise no error.
      return new ItemSummaryBinding((ConstraintLayout) rootView, contactTypeTV, contactNameTV, contactStreetTV, contactZipCityTV,
          contactCountryTV, contactEmailTV, contactPhoneNumberTV);
    }
    // Example: if label4 is missing, id is R.id.label4 when the break happens, so the message ends
    // in id/label4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
