/*
 * Binds a ConstraintLayout root to four required children: one AppCompatImageView and three
 * MaterialTextViews. inflate creates the layout detached, optionally adds it to a parent, and then
 * hands the root to bind. bind checks the children in a fixed order and either returns a binding
 * whose fields are all non-null or throws, naming the first absent ID.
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
 * A view binding class for the layout {@code shipment_payment}: a payment type: an icon and three
 * texts.
 */
public final class ShipmentPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView descriptionTV;

  /**
   * Only bind calls this, and only after all four lookups have succeeded.
   */
  private ShipmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView descriptionTV) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionTV = descriptionTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached because there is no parent to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it gets the view only through
    // addView below.
    View root = inflater.inflate(R.layout.shipment_payment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentPaymentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.iconView;
      // findChildViewById is generic, so a view of another class under this ID throws
      // ClassCastException at this assignment rather than yielding null.
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If iconView and titleText are found but subtitleText and
      // descriptionTV are both absent, id still holds R.id.subtitleText when the block is left, so
      // only subtitleText is named.
      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      MaterialTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      return new ShipmentPaymentBinding((ConstraintLayout) rootView, iconView, titleText,
          subtitleText, descriptionTV);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
