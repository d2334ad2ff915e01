/*
 * Binds an inner ConstraintLayout, an image view and two text views found under a ConstraintLayout
 * root. bind resolves them in a fixed order and aborts at the first absent child with an exception
 * naming it; inflate creates the tree and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ImageLabelsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Distinct from rootView: this is a nested ConstraintLayout looked up by id, while rootView is
     * the view passed to bind.
     */
    public final ConstraintLayout layout;
    public final AppCompatImageView imageView;
    public final MaterialTextView textFirst;
    public final MaterialTextView textSecond;

    /**
     * textFirst and textSecond share a type, so their argument order is the only thing keeping
     * them apart.
     */
    private ImageLabelsBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.rootView = rootView;
        this.layout = constraintLayout;
        this.imageView = appCompatImageView;
        this.textFirst = materialTextView;
        this.textSecond = materialTextView2;
    }

    public static ImageLabelsBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131296593;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            // Updated before the lookup so a missing image view is reported under its own id, not
            // the layout's; if the layout and image are found but the first text is not, the
            // message uses 2131297449.
            id = 2131296856;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = 2131297449;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (materialTextView != null) {
                    id = 2131297528;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (materialTextView2 != null) {
                        return new ImageLabelsBinding((ConstraintLayout) view, constraintLayout, appCompatImageView, materialTextView, materialTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ImageLabelsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With z true the view is appended as the last child of viewGroup, which must then be
        // non-null.
        View inflate = layoutInflater.inflate(2131493245, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
