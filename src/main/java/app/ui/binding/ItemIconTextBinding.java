/*
 * Binds an icon and a text view under a ConstraintLayout root; bind checks the icon first, then
 * the text, and throws naming whichever is missing, while inflate creates the layout and delegates
 * to bind.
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

public final class ItemIconTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView icon;
    public final MaterialTextView text;

    private ItemIconTextBinding(ConstraintLayout rootView, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        this.rootView = rootView;
        this.icon = appCompatImageView;
        this.text = materialTextView;
    }

    public static ItemIconTextBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131296676;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            // Reached only when the icon was found; if the text is absent the exception names
            // 2131296677.
            id = 2131296677;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (materialTextView != null) {
                return new ItemIconTextBinding((ConstraintLayout) view, appCompatImageView, materialTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemIconTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the inflated root take layout params from
        // the parent without being added to it.
        View inflate = layoutInflater.inflate(2131492995, viewGroup, false);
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
