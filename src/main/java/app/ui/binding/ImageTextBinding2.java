/*
 * Binds the image_text2 layout, an image placed with two text labels, exposing each as a typed
 * field. bind searches image_first_text, then image_view, then image_second_text, and stops at the
 * first that is missing, so later ids are not looked up once one fails. With all three found, it
 * returns a binding over the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;

public final class ImageTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names drop the image_ prefix of their ids: firstText comes from R.id.image_first_text
     * and secondText from R.id.image_second_text.
     */
    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MaterialTextView secondText;

    /**
     * Parameter order is text, image, text; the two MaterialTextView parameters would accept being
     * swapped without a compile error.
     */
    private ImageTextBinding2(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView firstText, @NonNull AppCompatImageView imageView,
            @NonNull MaterialTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.imageView = imageView;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attach false even when attachToParent is true, so the view it returns
        // is always the layout's own top view for bind.
        View root = inflater.inflate(R.layout.image_text2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.image_first_text;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // If only this last label is missing, both earlier lookups have succeeded and been
            // discarded, and the thrown message names image_second_text.
            id = R.id.image_second_text;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new ImageTextBinding2((ConstraintLayout) rootView, firstText, imageView,
                    secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
