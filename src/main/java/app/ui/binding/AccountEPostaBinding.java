/*
 * Wraps the account_e_posta layout so callers reach its single AccountEPostaView through a typed
 * field instead of a findViewById call. inflate builds the view tree and hands its root to bind.
 * bind looks up the child by ID and either returns a binding that holds the root and that child,
 * or throws a NullPointerException naming the ID when the child is absent.
 */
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
import sk.rentano.slovenskaposta.widgets.account.AccountEPostaView;

/**
 * A view binding class for the layout {@code account_e_posta}.
 */
public final class AccountEPostaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountEPostaView ePostaView;

  private AccountEPostaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountEPostaView ePostaView) {
    this.rootView = rootView;
    this.ePostaView = ePostaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountEPostaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater only takes layout parameters from parent;
    // the next step does the attaching, and it needs parent to be non-null whenever attachToParent
    // is true.
    @NonNull View root = inflater.inflate(R.layout.account_e_posta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AccountEPostaBinding.bind(root);
  }

  @NonNull
  public static AccountEPostaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.e_posta_view;
      @Nullable AccountEPostaView ePostaView = ViewBindings.findChildViewById(rootView, id);
      if (ePostaView == null) {
        break missingId;
      }

      return new AccountEPostaBinding((ConstraintLayout) rootView, ePostaView);
    }
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
