/*
 * Binds a layout holding three Chip views and three LabelDecimalInputView fields, giving each a
 * public final reference. bind looks them up one id at a time, first the chips and then the
 * inputs, reusing a single id variable. The first failed lookup leaves the labelled block with
 * that id still set, and the method throws instead of returning. When every lookup succeeds, the
 * binding is built from the root and all six views, and its fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.input.LabelDecimalInputView;

public final class ChipsAndInputsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Chip firstChip;

    @NonNull
    public final Chip secondChip;

    @NonNull
    public final Chip thirdChip;

    @NonNull
    public final LabelDecimalInputView firstInput;

    @NonNull
    public final LabelDecimalInputView secondInput;

    @NonNull
    public final LabelDecimalInputView thirdInput;

    /**
     * All six views must be non-null; only bind calls this private constructor, after each lookup
     * has passed.
     */
    private ChipsAndInputsBinding(@NonNull ConstraintLayout rootView, @NonNull Chip firstChip,
            @NonNull Chip secondChip, @NonNull Chip thirdChip,
            @NonNull LabelDecimalInputView firstInput, @NonNull LabelDecimalInputView secondInput,
            @NonNull LabelDecimalInputView thirdInput) {
        this.rootView = rootView;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.thirdChip = thirdChip;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipsAndInputsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater derive layout parameters for the root from it
        // without attaching, and the view returned here is the layout's own top view rather than
        // the parent.
        View root = inflater.inflate(R.layout.chips_and_inputs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipsAndInputsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Worked case: if first_chip and second_chip are found but third_chip is missing, id
        // equals R.id.third_chip at the break, the inputs are never searched, and the exception
        // names third_chip.
        missingId: {
            id = R.id.first_chip;
            Chip firstChip = ViewBindings.findChildViewById(rootView, id);
            if (firstChip == null) {
                break missingId;
            }

            id = R.id.second_chip;
            Chip secondChip = ViewBindings.findChildViewById(rootView, id);
            if (secondChip == null) {
                break missingId;
            }

            id = R.id.third_chip;
            Chip thirdChip = ViewBindings.findChildViewById(rootView, id);
            if (thirdChip == null) {
                break missingId;
            }

            id = R.id.first_input;
            LabelDecimalInputView firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.second_input;
            LabelDecimalInputView secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.third_input;
            LabelDecimalInputView thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            // The raw View is cast to ConstraintLayout here, so bind expects a root that is a
            // ConstraintLayout.
            return new ChipsAndInputsBinding((ConstraintLayout) rootView, firstChip, secondChip,
                    thirdChip, firstInput, secondInput, thirdInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
