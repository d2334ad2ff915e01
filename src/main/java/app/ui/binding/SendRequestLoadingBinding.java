/*
 * Binds the send-request loading layout, holding its root and the
 * NewShipmentSendRequestLoadingView inside it. A single-argument inflate creates the tree without
 * a parent, and the three-argument form can add it to one. Both hand the root to bind, which finds
 * the loading view or throws.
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
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSendRequestLoadingView;

public final class SendRequestLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NewShipmentSendRequestLoadingView loadingView;

    private SendRequestLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull NewShipmentSendRequestLoadingView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no parent layout parameters and stays
     * detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static SendRequestLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendRequestLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.send_request_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendRequestLoadingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.loading_view;
            // The lookup is by R.id.loading_view under rootView; a null result breaks out with
            // that id kept for the message.
            NewShipmentSendRequestLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The cast of the root is unchecked; only a ConstraintLayout root gets past this line.
            return new SendRequestLoadingBinding((ConstraintLayout) rootView, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
