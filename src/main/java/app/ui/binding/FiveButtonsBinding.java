/*
 * Binds five AppCompatButton children of a ConstraintLayout root to the fields button1 through
 * button5. bind looks them up one by one and stops at the first that is missing, throwing with
 * that button's resource name; inflate creates the layout, optionally attaches it to the parent
 * and then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FiveButtonsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton button1;
    public final AppCompatButton button2;
    public final AppCompatButton button3;
    public final AppCompatButton button4;
    public final AppCompatButton button5;

    /**
     * Arguments map positionally onto button1 to button5; since all share a type, a wrong order
     * compiles but rebinds the buttons silently.
     */
    private FiveButtonsBinding(ConstraintLayout rootView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, AppCompatButton appCompatButton4, AppCompatButton appCompatButton5) {
        this.rootView = rootView;
        this.button1 = appCompatButton;
        this.button2 = appCompatButton2;
        this.button3 = appCompatButton3;
        this.button4 = appCompatButton4;
        this.button5 = appCompatButton5;
    }

    /**
     * Each lookup is nested under the previous one's success, so no binding is built unless all
     * five buttons exist.
     */
    public static FiveButtonsBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131296318;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (appCompatButton != null) {
            // id is reassigned before each lookup so the throw below names exactly the view that
            // failed; for example, if the first two buttons are found and the third is not, id
            // holds 2131296322 when the exception is built.
            id = 2131296319;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (appCompatButton2 != null) {
                id = 2131296322;
                AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (appCompatButton3 != null) {
                    id = 2131296323;
                    AppCompatButton appCompatButton4 = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                    if (appCompatButton4 != null) {
                        id = 2131296324;
                        AppCompatButton appCompatButton5 = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                        if (appCompatButton5 != null) {
                            // The root cast assumes the layout's top element is a
                            // ConstraintLayout.
                            return new FiveButtonsBinding((ConstraintLayout) view, appCompatButton, appCompatButton2, appCompatButton3, appCompatButton4, appCompatButton5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FiveButtonsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131493187, viewGroup, false);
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
