/*
 * Wraps the item_account_main_header layout: it inflates a new root or takes an existing one,
 * finds the single required AccountHeaderView child by id, and keeps both as fields so callers
 * need no further lookups. inflate always ends in bind, so both entry points run the same check
 * and fail the same way.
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
import sk.rentano.slovenskaposta.widgets.account.AccountHeaderView;

public final class AccountHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountHeaderView accountHeader;

  private AccountHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountHeaderView accountHeader) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, the caller adds getRoot() itself.
   */
  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build the root's layout params
    // from parent without adding the root to it.
    View root = inflater.inflate(R.layout.item_account_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHeaderBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.accountHeader;
      AccountHeaderView accountHeader = (AccountHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AccountHeaderBinding((ConstraintLayout) rootView, accountHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
