/*
 * Binds a ConstraintLayout root holding an AppCompatTextView and a UserHeaderView, exposed as
 * titleTV and userHeaderUHV. inflate creates the tree and calls bind. bind checks the title first
 * and the header second, returning the binding only if both exist and throwing an error that names
 * the first missing ID otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.rentano.slovenskaposta.widgets.toolbar.UserHeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleTV;

    @NonNull
    public final UserHeaderView userHeaderUHV;

    private UserHeaderBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatTextView titleTV,
                              @NonNull UserHeaderView userHeaderUHV) {
        this.rootView = rootView;
        this.titleTV = titleTV;
        this.userHeaderUHV = userHeaderUHV;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull UserHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, to which the root is appended before
        // being returned.
        View root = inflater.inflate(2131493333, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull UserHeaderBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // The same ID is titleText in SearchHeaderBinding and valueText in MultiTextBinding.
            // Changing it in one layout therefore touches views those bindings expect.
            id = 2131297528;
            AppCompatTextView titleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            id = 2131297572;
            // The same ID and type are userHeaderUHV in SearchHeaderBinding.
            UserHeaderView userHeaderUHV = (UserHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (userHeaderUHV == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout.
            return new UserHeaderBinding((ConstraintLayout) rootView, titleTV, userHeaderUHV);
        }
        // If titleTV exists but the header does not, id is 2131297572 and that resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
