/*
 * Binds a ConstraintLayout root holding two AppCompatImageView children, a project SearchView, an
 * AppCompatTextView and a UserHeaderView. inflate builds the tree and calls bind. bind checks the
 * five descendants by ID in a fixed order and throws an error naming the first one it cannot find.
 * Several of its IDs also appear in ImageFormBinding, MultiTextBinding and UserHeaderBinding, so
 * layout ID changes can reach those bindings too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.rentano.slovenskaposta.widgets.common.search.SearchView;
import sk.rentano.slovenskaposta.widgets.toolbar.UserHeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeIV;

    @NonNull
    public final AppCompatImageView searchIV;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final UserHeaderView userHeaderUHV;

    /**
     * Here the parameter order matches the field declarations, with the root first.
     */
    private SearchHeaderBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AppCompatImageView closeIV,
                                @NonNull AppCompatImageView searchIV,
                                @NonNull SearchView searchView, @NonNull AppCompatTextView titleText,
                                @NonNull UserHeaderView userHeaderUHV) {
        this.rootView = rootView;
        this.closeIV = closeIV;
        this.searchIV = searchIV;
        this.searchView = searchView;
        this.titleText = titleText;
        this.userHeaderUHV = userHeaderUHV;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true calls addView on parent, so parent must then be non-null.
        View root = inflater.inflate(2131493334, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull SearchHeaderBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // The same ID is secondIcon in ImageFormBinding.
            id = 2131296564;
            AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIV == null) {
                break missingId;
            }

            id = 2131297270;
            AppCompatImageView searchIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchIV == null) {
                break missingId;
            }

            id = 2131297271;
            // SearchView here is the imported project class, not android.widget.SearchView. A view
            // of another type with this ID fails the cast.
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // The same ID is valueText in MultiTextBinding, where it is cast to MaterialTextView.
            id = 2131297528;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131297572;
            // The same ID and type appear as userHeaderUHV in UserHeaderBinding.
            UserHeaderView userHeaderUHV = (UserHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (userHeaderUHV == null) {
                break missingId;
            }

            // closeIV and searchIV share a type. Swapping them compiles, so argument order must
            // match the constructor.
            return new SearchHeaderBinding((ConstraintLayout) rootView, closeIV, searchIV,
                    searchView, titleText, userHeaderUHV);
        }
        // id names the first missing view. For example, if closeIV and searchIV exist but
        // searchView does not, the message names 2131297271.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
