/*
 * Binds a switch row: a description text, a LinearLayoutCompat container, a SwitchMaterial and a
 * subtitle text, all under a ConstraintLayout root. bind resolves them in that order, stops at the
 * first one missing and throws with its resource name; the constructor then stores each view in
 * its field. inflate creates the layout, attaches it to the parent when asked and delegates to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class SwitchRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Field order differs from constructor order; descriptionTV is passed first although it is
     * declared last.
     */
    public final LinearLayoutCompat container;
    public final SwitchMaterial switchView;
    public final MaterialTextView subtitleText;
    public final MaterialTextView descriptionTV;

    private SwitchRowBinding(ConstraintLayout rootView, MaterialTextView materialTextView, LinearLayoutCompat linearLayoutCompat, SwitchMaterial switchMaterial, MaterialTextView materialTextView2) {
        this.rootView = rootView;
        this.descriptionTV = materialTextView;
        this.container = linearLayoutCompat;
        this.switchView = switchMaterial;
        this.subtitleText = materialTextView2;
    }

    public static SwitchRowBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131296704;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (materialTextView != null) {
            id = 2131297026;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (linearLayoutCompat != null) {
                id = 2131297459;
                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                if (switchMaterial != null) {
                    id = 2131297499;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (materialTextView2 != null) {
                        // descriptionTV and subtitleText are both MaterialTextView, so swapping the
                        // first and last arguments compiles but swaps the two fields.
                        return new SwitchRowBinding((ConstraintLayout) view, materialTextView, linearLayoutCompat, switchMaterial, materialTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SwitchRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; addView below needs a non-null viewGroup when z is true.
        View inflate = layoutInflater.inflate(2131493125, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view that bind received, which contains container, switchView and both text
        // views.
        return this.rootView;
    }
}
