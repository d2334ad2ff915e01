/*
 * Connects an inflated layout to the typed CustomsPackageInfosView inside it. Callers either
 * inflate through inflate, which always routes through bind, or call bind on a view they already
 * inflated; both yield a binding whose getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.customsPackage.CustomsPackageInfosView;

/**
 * Binding for a layout whose root holds a single CustomsPackageInfosView.
 */
public final class CustomsPackageInfosBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CustomsPackageInfosView infosView;

    private CustomsPackageInfosBinding(ConstraintLayout rootView, CustomsPackageInfosView customsPackageInfosView) {
        this.rootView = rootView;
        this.infosView = customsPackageInfosView;
    }

    public static CustomsPackageInfosBinding bind(View view) {
        CustomsPackageInfosView customsPackageInfosView = (CustomsPackageInfosView) ViewBindings.findChildViewById(view, 2131297379);
        if (customsPackageInfosView != null) {
            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new CustomsPackageInfosBinding((ConstraintLayout) view, customsPackageInfosView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297379)));
    }

    public static CustomsPackageInfosBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params; attaching is done
        // below when z is true, and then viewGroup must not be null.
        View inflate = layoutInflater.inflate(2131493297, viewGroup, false);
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
