/*
 * Wraps the account sign-out layout so callers can reach its root and its one sign-out child view
 * without looking either up by id. Either inflate creates the layout and hands it to bind, or bind
 * is given an existing view. bind finds the child, and both the root and the child are then stored
 * in final fields that never change.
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
import sk.rentano.slovenskaposta.widgets.account.AccountSignOutView;

public final class AccountSignOutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AccountSignOutView signOutView;

    private AccountSignOutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AccountSignOutView signOutView) {
        this.rootView = rootView;
        this.signOutView = signOutView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSignOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout
        // parameters, while the addView below decides attachment; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.account_sign_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSignOutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.sign_out;
            AccountSignOutView signOutView = ViewBindings.findChildViewById(rootView, id);
            if (signOutView == null) {
                break missingId;
            }

            return new AccountSignOutBinding((ConstraintLayout) rootView, signOutView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
