/*
 * Binds the decisive-time layout, which combines an explanation view, a RecyclerView of hours, two
 * text labels and an OpeningHoursDayView. bind walks five ids in a fixed order, assigning id
 * before each lookup, so a break out of the labelled block always carries the id that failed. Only
 * when all five views are present does it build the binding with the cast ConstraintLayout root;
 * the fields are final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.post.openingHours.DecisiveTimeExplanationView;
import sk.rentano.slovenskaposta.widgets.post.openingHours.OpeningHoursDayView;

public final class DecisiveTimeBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names differ from the ids they come from: explanationView from R.id.explanationView,
     * firstText from hours_first_text, secondText from hours_second_text, and dayView from
     * day_view.
     */
    @NonNull
    public final DecisiveTimeExplanationView explanationView;

    @NonNull
    public final RecyclerView hoursList;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    public final OpeningHoursDayView dayView;

    private DecisiveTimeBinding2(@NonNull ConstraintLayout rootView,
            @NonNull DecisiveTimeExplanationView explanationView, @NonNull RecyclerView hoursList,
            @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText,
            @NonNull OpeningHoursDayView dayView) {
        this.rootView = rootView;
        this.explanationView = explanationView;
        this.hoursList = hoursList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.dayView = dayView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DecisiveTimeBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // bind expects the five ids below under the root of R.layout.decisive_time_layout; a root
        // from another layout fails at the first id it lacks.
        View root = inflater.inflate(R.layout.decisive_time_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DecisiveTimeBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.explanationView;
            DecisiveTimeExplanationView explanationView = ViewBindings.findChildViewById(rootView, id);
            if (explanationView == null) {
                break missingId;
            }

            // Lookups continue only after explanationView is found. If, say, hours_list is
            // missing, hours_first_text and later ids are never searched and the error names
            // hours_list.
            id = R.id.hours_list;
            RecyclerView hoursList = ViewBindings.findChildViewById(rootView, id);
            if (hoursList == null) {
                break missingId;
            }

            id = R.id.hours_first_text;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.hours_second_text;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.day_view;
            OpeningHoursDayView dayView = ViewBindings.findChildViewById(rootView, id);
            if (dayView == null) {
                break missingId;
            }

            // Argument order must match the constructor: explanation, list, first text, second
            // text, day view. The two MaterialTextView parameters would accept being swapped
            // without a compile error.
            return new DecisiveTimeBinding2((ConstraintLayout) rootView, explanationView, hoursList,
                    firstText, secondText, dayView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
