/*
 * Wraps a layout whose ConstraintLayout root contains a BlockTitleView, giving typed access to
 * both. inflate builds the view tree and optionally attaches it, then hands it to bind, which
 * finds the child and fails fast if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockTitleView;

public final class BlockTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BlockTitleView titleView;

    private BlockTitleBinding(ConstraintLayout rootView, BlockTitleView blockTitleView) {
        this.rootView = rootView;
        this.titleView = blockTitleView;
    }

    public static BlockTitleBinding bind(View view) {
        // findChildViewById searches the children of view, so the title view must sit below the
        // root rather than be the root itself.
        BlockTitleView blockTitleView = (BlockTitleView) ViewBindings.findChildViewById(view, 2131296498);
        if (blockTitleView != null) {
            return new BlockTitleBinding((ConstraintLayout) view, blockTitleView);
        }
        // Reports the missing id by its resource name rather than its number, so the message reads
        // as the id used in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296498)));
    }

    public static BlockTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131492942, viewGroup, false);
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
