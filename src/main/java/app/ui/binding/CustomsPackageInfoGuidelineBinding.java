/*
 * Serves as the view binding for this customs package layout. inflate creates the layout and hands
 * its root to bind. bind looks up the five children by numeric resource id in a fixed order, and
 * the first one absent ends it with a NullPointerException naming that resource. The instance only
 * holds the views it found, reached through the public fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.customsPackage.CustomsPackageInfoView;

/**
 * Binds four CustomsPackageInfoView children and a Guideline beneath a ConstraintLayout root.
 */
public final class CustomsPackageInfoGuidelineBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Guideline guideline;
    public final CustomsPackageInfoView packageInfo1;
    public final CustomsPackageInfoView packageInfo2;
    public final CustomsPackageInfoView packageInfo3;
    public final CustomsPackageInfoView packageInfo4;

    /**
     * Parameters follow the lookup order in bind, not field order: packageInfo1, guideline, then
     * packageInfo2 to packageInfo4.
     */
    private CustomsPackageInfoGuidelineBinding(ConstraintLayout rootView, CustomsPackageInfoView customsPackageInfoView, Guideline guideline, CustomsPackageInfoView customsPackageInfoView2, CustomsPackageInfoView customsPackageInfoView3, CustomsPackageInfoView customsPackageInfoView4) {
        this.rootView = rootView;
        this.packageInfo1 = customsPackageInfoView;
        this.guideline = guideline;
        this.packageInfo2 = customsPackageInfoView2;
        this.packageInfo3 = customsPackageInfoView3;
        this.packageInfo4 = customsPackageInfoView4;
    }

    public static CustomsPackageInfoGuidelineBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131296473;
        // Each lookup is nested inside the previous one's null check, so once an earlier child is
        // missing, no later child is searched for.
        CustomsPackageInfoView customsPackageInfoView = (CustomsPackageInfoView) ViewBindings.findChildViewById(view, id);
        if (customsPackageInfoView != null) {
            // id is overwritten before each lookup, so after a miss it names the child that
            // failed. For example, with packageInfo1 found and the guideline missing, id still
            // holds this second value when the throw runs.
            id = 2131296828;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = 2131296883;
                CustomsPackageInfoView customsPackageInfoView2 = (CustomsPackageInfoView) ViewBindings.findChildViewById(view, id);
                if (customsPackageInfoView2 != null) {
                    id = 2131297154;
                    CustomsPackageInfoView customsPackageInfoView3 = (CustomsPackageInfoView) ViewBindings.findChildViewById(view, id);
                    if (customsPackageInfoView3 != null) {
                        id = 2131297444;
                        CustomsPackageInfoView customsPackageInfoView4 = (CustomsPackageInfoView) ViewBindings.findChildViewById(view, id);
                        if (customsPackageInfoView4 != null) {
                            // The root itself is cast to ConstraintLayout, so any other root type
                            // throws ClassCastException here.
                            return new CustomsPackageInfoGuidelineBinding((ConstraintLayout) view, customsPackageInfoView, guideline, customsPackageInfoView2, customsPackageInfoView3, customsPackageInfoView4);
                        }
                    }
                }
            }
        }
        // Reached from any failed check, with id naming the first child not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CustomsPackageInfoGuidelineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is passed as false so that inflate returns the new layout's root rather
        // than the parent, and attaching is then done by hand.
        View inflate = layoutInflater.inflate(2131493298, viewGroup, false);
        // When z is true the root is added to viewGroup before binding, so viewGroup must be
        // non-null in that case.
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
