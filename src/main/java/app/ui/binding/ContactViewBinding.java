/*
 * Exposes the root of the contact layout and the ContactView nested in it. bind finds the
 * ContactView by id and either returns a binding holding both views or throws a
 * NullPointerException naming the missing id. inflate only builds the tree first and then
 * delegates to bind.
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
import sk.rentano.slovenskaposta.widgets.contacts.ContactView;

public final class ContactViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ContactView contactView;

    private ContactViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ContactView contactView) {
        this.rootView = rootView;
        this.contactView = contactView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_view, parent, false);
        // Attachment is done here, after inflation, so a true flag adds the root as the last child
        // of parent; parent must then not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.contact_view;
            ContactView contactView = ViewBindings.findChildViewById(rootView, id);
            if (contactView == null) {
                break missingId;
            }

            return new ContactViewBinding((ConstraintLayout) rootView, contactView);
        }
        // getResourceName returns the full package-qualified name, so the message identifies which
        // id was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
