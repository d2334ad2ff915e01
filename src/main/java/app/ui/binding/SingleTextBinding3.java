/*
 * Binds one MaterialTextView under a ConstraintLayout root: inflate creates the layout and
 * optionally attaches it, then bind looks the text up and throws with its resource name if it is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class SingleTextBinding3 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView text;

    private SingleTextBinding3(ConstraintLayout rootView, MaterialTextView materialTextView) {
        this.rootView = rootView;
        this.text = materialTextView;
    }

    public static SingleTextBinding3 bind(View view) {
        // Only descendants of view are searched, so view must be the layout root, not the text
        // view.
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131297528);
        if (materialTextView != null) {
            return new SingleTextBinding3((ConstraintLayout) view, materialTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297528)));
    }

    public static SingleTextBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // If z is true, viewGroup must be non-null or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(2131493121, viewGroup, false);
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
