package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.fensaNex.FensaNexInfoView;

/**
 * Binds four FensaNexInfoView children and a Guideline beneath a ConstraintLayout root.
 */
public final class FensaNexInfoGuidelineBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Guideline guideline;
    public final FensaNexInfoView packageInfo1;
    public final FensaNexInfoView packageInfo2;
    public final FensaNexInfoView packageInfo3;
    public final FensaNexInfoView packageInfo4;

    /**
     * Parameters follow lookup order, not field order: packageInfo1, then the guideline, then
     * packageInfo2 to packageInfo4.
     */
    private FensaNexInfoGuidelineBinding(ConstraintLayout rootView, FensaNexInfoView fensaNexInfoView, Guideline guideline, FensaNexInfoView fensaNexInfoView2, FensaNexInfoView fensaNexInfoView3, FensaNexInfoView fensaNexInfoView4) {
        this.rootView = rootView;
        this.packageInfo1 = fensaNexInfoView;
        this.guideline = guideline;
        this.packageInfo2 = fensaNexInfoView2;
        this.packageInfo3 = fensaNexInfoView3;
        this.packageInfo4 = fensaNexInfoView4;
    }

    /**
     * Five lookups in sequence with the Guideline second, so a missing guideline is reported even
     * if later info views are present, and vice versa for packageInfo1.
     */
    public static FensaNexInfoGuidelineBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131296473;
        FensaNexInfoView fensaNexInfoView = (FensaNexInfoView) ViewBindings.findChildViewById(view, id);
        if (fensaNexInfoView != null) {
            id = 2131296828;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = 2131296883;
                FensaNexInfoView fensaNexInfoView2 = (FensaNexInfoView) ViewBindings.findChildViewById(view, id);
                if (fensaNexInfoView2 != null) {
                    id = 2131297154;
                    FensaNexInfoView fensaNexInfoView3 = (FensaNexInfoView) ViewBindings.findChildViewById(view, id);
                    if (fensaNexInfoView3 != null) {
                        id = 2131297444;
                        FensaNexInfoView fensaNexInfoView4 = (FensaNexInfoView) ViewBindings.findChildViewById(view, id);
                        if (fensaNexInfoView4 != null) {
                            // The four info views share one type; swapping two of these arguments
                            // compiles but binds the wrong views to the packageInfo fields.
                            return new FensaNexInfoGuidelineBinding((ConstraintLayout) view, fensaNexInfoView, guideline, fensaNexInfoView2, fensaNexInfoView3, fensaNexInfoView4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FensaNexInfoGuidelineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached so bind receives the layout root; z then decides whether it joins
        // viewGroup.
        View inflate = layoutInflater.inflate(2131493298, viewGroup, false);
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
