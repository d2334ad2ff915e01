/*
 * Inflates or wraps the new_shipment_send_request_loading layout and exposes a progress bar, an
 * image and a text view under a ConstraintLayout root. The inflate overloads delegate to bind.
 * bind looks up the three ids in order and returns the binding when all exist. Otherwise it throws
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code new_shipment_send_request_loading}: the progress of
 * sending a shipment: a progress bar, a success icon and a text.
 */
public final class NewShipmentSendRequestLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the framework ProgressBar type. The view found under its id must be a ProgressBar or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView successIV;

  @NonNull
  public final MaterialTextView info;

  /**
   * Arguments follow the lookup order in bind. Their types all differ, so a misordered call would
   * not compile.
   */
  private NewShipmentSendRequestLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView successIV,
      @NonNull MaterialTextView info) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.successIV = successIV;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewShipmentSendRequestLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewShipmentSendRequestLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. The parent, when present, only provides
    // layout params.
    View root = inflater.inflate(R.layout.new_shipment_send_request_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewShipmentSendRequestLoadingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // The order is progressBar, successIV, info. If successIV is missing, id holds its value at
    // the break, and info is never searched for.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.successIV;
      AppCompatImageView successIV = ViewBindings.findChildViewById(rootView, id);
      if (successIV == null) {
        break missingId;
      }

      id = R.id.info;
      MaterialTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root.
      return new NewShipmentSendRequestLoadingBinding((ConstraintLayout) rootView, progressBar,
          successIV, info);
    }
    // The exception type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
