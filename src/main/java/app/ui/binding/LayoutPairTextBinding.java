/*
 * Binds two nested ConstraintLayouts and four text views under a ConstraintLayout root. bind
 * resolves six children in a fixed sequence, stopping at the first absent one and throwing with
 * its resource name; the constructor then spreads the four texts over fields whose names don't
 * follow their lookup order. inflate creates the layout, optionally attaches it and delegates to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutPairTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout dateCL;
    public final ConstraintLayout layoutSecond;
    public final MaterialTextView textFirst;
    public final MaterialTextView textFourth;
    public final MaterialTextView textSecond;
    public final MaterialTextView textThird;

    /**
     * Argument order must match the lookups in bind: both layouts, then the four texts, in the
     * order their fields are declared.
     */
    private LayoutPairTextBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4) {
        this.rootView = rootView;
        this.dateCL = constraintLayout;
        this.layoutSecond = constraintLayout2;
        // Mapping traced from bind: the third lookup (2131297349) fills textFirst, the fourth
        // (2131297350) fills textFourth, the fifth (2131297374) fills textSecond and the sixth
        // (2131297375) fills textThird.
        this.textFirst = materialTextView;
        this.textSecond = materialTextView3;
        this.textThird = materialTextView4;
        this.textFourth = materialTextView2;
    }

    public static LayoutPairTextBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131296673;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = 2131297035;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout2 != null) {
                id = 2131297349;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (materialTextView != null) {
                    id = 2131297350;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (materialTextView2 != null) {
                        id = 2131297374;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (materialTextView3 != null) {
                            id = 2131297375;
                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (materialTextView4 != null) {
                                // Reached only after six successful checks; any single null child
                                // in the chain means no binding is built at all.
                                return new LayoutPairTextBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, materialTextView, materialTextView2, materialTextView3, materialTextView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutPairTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the inflater from adding the view; the z branch below does it,
        // and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131493189, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view bind received, not dateCL or layoutSecond, which are nested children of
        // it.
        return this.rootView;
    }
}
