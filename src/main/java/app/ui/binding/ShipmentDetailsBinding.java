/*
 * Binds the shipment_details layout: three LinearLayoutCompat containers and eight
 * MaterialTextViews under a ConstraintLayout root. inflate creates the tree and passes it to bind,
 * which resolves the eleven children one by one in a fixed order inside a labeled block. The first
 * child that is missing stops the search, and its ID is reported in a NullPointerException.
 * Several fields are named differently from the IDs they are bound to, so the mapping in bind, not
 * the field names, tells which layout view each field refers to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code shipment_details}.
 */
public final class ShipmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the ID header_layout, not to an ID that mentions weight.
   */
  @NonNull
  public final LinearLayoutCompat shipmentWeightHolderLL;

  /**
   * Bound to the ID title_text.
   */
  @NonNull
  public final MaterialTextView shipmentInfoSubheaderTV;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView dateText;

  /**
   * Bound to the ID details_layout.
   */
  @NonNull
  public final LinearLayoutCompat shipmentInsuranceHolderLL;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView noteText;

  /**
   * Bound to the ID actions_layout.
   */
  @NonNull
  public final LinearLayoutCompat shipmentCODHolderLL;

  @NonNull
  public final MaterialTextView buttonLabel;

  @NonNull
  public final MaterialTextView buttonText;

  /**
   * Parameters follow the lookup order in bind; eight share the type MaterialTextView and three
   * share LinearLayoutCompat, so swapping two of the same type in the call still compiles and
   * silently binds the wrong views.
   */
  private ShipmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat shipmentWeightHolderLL, @NonNull MaterialTextView shipmentInfoSubheaderTV,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView amountText,
      @NonNull MaterialTextView dateText, @NonNull LinearLayoutCompat shipmentInsuranceHolderLL,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView noteText,
      @NonNull LinearLayoutCompat shipmentCODHolderLL, @NonNull MaterialTextView buttonLabel,
      @NonNull MaterialTextView buttonText) {
    this.rootView = rootView;
    this.shipmentWeightHolderLL = shipmentWeightHolderLL;
    this.shipmentInfoSubheaderTV = shipmentInfoSubheaderTV;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.shipmentInsuranceHolderLL = shipmentInsuranceHolderLL;
    this.statusText = statusText;
    this.noteText = noteText;
    this.shipmentCODHolderLL = shipmentCODHolderLL;
    this.buttonLabel = buttonLabel;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.shipment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ShipmentDetailsBinding.bind(root);
  }

  @NonNull
  public static ShipmentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from header_layout to button_text; if both header_layout and note_text are
      // absent, only header_layout is reported because the block is left at the first null.
      id = R.id.header_layout;
      @Nullable LinearLayoutCompat shipmentWeightHolderLL = ViewBindings.findChildViewById(rootView, id);
      if (shipmentWeightHolderLL == null) {
        break missingId;
      }

      id = R.id.title_text;
      @Nullable MaterialTextView shipmentInfoSubheaderTV = ViewBindings.findChildViewById(rootView, id);
      if (shipmentInfoSubheaderTV == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      @Nullable MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      @Nullable MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.date_text;
      @Nullable MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.details_layout;
      @Nullable LinearLayoutCompat shipmentInsuranceHolderLL = ViewBindings.findChildViewById(rootView, id);
      if (shipmentInsuranceHolderLL == null) {
        break missingId;
      }

      id = R.id.status_text;
      @Nullable MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.note_text;
      @Nullable MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.actions_layout;
      @Nullable LinearLayoutCompat shipmentCODHolderLL = ViewBindings.findChildViewById(rootView, id);
      if (shipmentCODHolderLL == null) {
        break missingId;
      }

      id = R.id.button_label;
      @Nullable MaterialTextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      id = R.id.button_text;
      @Nullable MaterialTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view; the root cast throws
      // ClassCastException if the tree's root is not a ConstraintLayout.
      return new ShipmentDetailsBinding((ConstraintLayout) rootView, shipmentWeightHolderLL, shipmentInfoSubheaderTV,
          subtitleText, amountText, dateText, shipmentInsuranceHolderLL, statusText, noteText, shipmentCODHolderLL,
          buttonLabel, buttonText);
    }
    // id holds whichever of the eleven IDs failed, for example R.id.status_text, and
    // getResourceName turns it into the package:id/status_text form used in the message.
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
