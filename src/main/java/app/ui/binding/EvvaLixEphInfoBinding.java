package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixEphInfoView;

/**
 * Binds one EvvaLixEphInfoView under R.id.ephInfoView. Bind never returns a binding without
 * it.
 */
public final class EvvaLixEphInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EvvaLixEphInfoView ephInfoView;

  private EvvaLixEphInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EvvaLixEphInfoView ephInfoView) {
    this.rootView = rootView;
    this.ephInfoView = ephInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvvaLixEphInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(2131493239, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvvaLixEphInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name below.
    int id;
    missingId: {
      id = R.id.ephInfoView;
      // A different view type at this ID throws ClassCastException, not the missing-view error.
      EvvaLixEphInfoView ephInfoView = (EvvaLixEphInfoView) ViewBindings.findChildViewById(rootView, id);
      if (ephInfoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new EvvaLixEphInfoBinding((ConstraintLayout) rootView, ephInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
