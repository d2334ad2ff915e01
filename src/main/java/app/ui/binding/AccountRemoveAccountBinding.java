/*
 * Binds the item_account_main_remove_account layout to its one required child, an
 * AccountRemoveAccountView, and holds the root and that child as final fields. Both inflate and
 * bind either return a fully populated instance or throw, so no field is left null.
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
import sk.rentano.slovenskaposta.widgets.account.AccountRemoveAccountView;

public final class AccountRemoveAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountRemoveAccountView removeAccountView;

  private AccountRemoveAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountRemoveAccountView removeAccountView) {
    this.rootView = rootView;
    this.removeAccountView = removeAccountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag calls addView on it.
   */
  @NonNull
  public static AccountRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_main_remove_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountRemoveAccountBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    // A lookup that returns null breaks out of this block with id still set to that lookup.
    // Execution then falls through to the throw below instead of reaching the constructor.
    missingId: {
      id = R.id.removeAccountView;
      AccountRemoveAccountView removeAccountView =
          (AccountRemoveAccountView) ViewBindings.findChildViewById(rootView, id);
      if (removeAccountView == null) {
        break missingId;
      }

      // Reached only when removeAccountView was found. A root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new AccountRemoveAccountBinding((ConstraintLayout) rootView, removeAccountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException. For example, a layout lacking
    // removeAccountView produces a message naming R.id.removeAccountView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
