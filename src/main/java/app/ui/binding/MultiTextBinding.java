/*
 * Binds a ConstraintLayout root holding three MaterialTextView children, a plain View and an
 * AppCompatImageView, exposed as final fields. inflate creates the tree and passes it to bind.
 * bind looks up the five children in a fixed order, stops at the first null, and reports that ID
 * by resource name. Several of these IDs are also used by DualTextBinding, SearchHeaderBinding and
 * UserHeaderBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final View delimiterV;

    @NonNull
    public final MaterialTextView openedTimesTV;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * The parameter order is titleText, delimiterV, openedTimesTV, valueText, icon, which is not
     * the field order. Three adjacent MaterialTextView parameters would still compile if swapped,
     * so the call in bind must keep this order.
     */
    private MultiTextBinding(@NonNull ConstraintLayout rootView,
                             @NonNull MaterialTextView titleText, @NonNull View delimiterV,
                             @NonNull MaterialTextView openedTimesTV,
                             @NonNull MaterialTextView valueText,
                             @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
        this.delimiterV = delimiterV;
        this.openedTimesTV = openedTimesTV;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull MultiTextBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent; the root is appended there and still
        // returned itself.
        View root = inflater.inflate(2131493163, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull MultiTextBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = 2131296435;
            // titleText is checked first, so if every view is missing the error names 2131296435.
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131296693;
            // There is no cast because the field is a plain View. The same ID is divider in
            // DualTextBinding.
            View delimiterV = ViewBindings.findChildViewById(rootView, id);
            if (delimiterV == null) {
                break missingId;
            }

            id = 2131297065;
            MaterialTextView openedTimesTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (openedTimesTV == null) {
                break missingId;
            }

            id = 2131297528;
            // The same ID is titleText in SearchHeaderBinding and titleTV in UserHeaderBinding.
            // Those bindings cast it to AppCompatTextView, while this one expects a
            // MaterialTextView.
            MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131297566;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The arguments follow the constructor order, which differs from the field
            // declarations.
            return new MultiTextBinding((ConstraintLayout) rootView, titleText, delimiterV,
                    openedTimesTV, valueText, icon);
        }
        // id names the first failed lookup. For example, if titleText and delimiterV are found but
        // openedTimesTV is not, the ID is 2131297065.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
