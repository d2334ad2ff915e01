/*
 * Binds a layout made of four MaterialTextView labels, giving each a public field in the same
 * order as their ids, first_text through fourth_text. bind checks the ids in that order inside a
 * labelled block. The first absent one makes it skip the constructor and throw with that id's
 * resource name. inflate creates the tree and then relies on bind for every lookup.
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

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;

public final class FourLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    public final MaterialTextView thirdText;

    @NonNull
    public final MaterialTextView fourthText;

    /**
     * The four text parameters share one type, so their order here and in the call from bind is
     * what maps each id to the right field.
     */
    private FourLabelBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText,
            @NonNull MaterialTextView thirdText, @NonNull MaterialTextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FourLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding the root through addView rather than through the inflater keeps the returned view
        // the layout's own top view, which bind then casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.four_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourLabelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.first_text;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // For example, with the first three labels present and fourth_text missing, id is left
            // as R.id.fourth_text and the message names it.
            id = R.id.fourth_text;
            MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            return new FourLabelBinding((ConstraintLayout) rootView, firstText, secondText,
                    thirdText, fourthText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
