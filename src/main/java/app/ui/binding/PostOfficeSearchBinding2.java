/*
 * Inflates the post office search bar and exposes its back arrow, text field, search icon and
 * close icon. The inflate overloads pass the root to bind, which finds the four views in that
 * order and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code post_office_search2}: the post office search field
 * with its back, search and close icons.
 */
public final class PostOfficeSearchBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; a root that is not a ConstraintLayout fails at the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrowIV;

  @NonNull
  public final TextInputEditText searchTIET;

  @NonNull
  public final AppCompatImageView searchIV;

  @NonNull
  public final AppCompatImageView closeIV;

  private PostOfficeSearchBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrowIV, @NonNull TextInputEditText searchTIET,
      @NonNull AppCompatImageView searchIV, @NonNull AppCompatImageView closeIV) {
    this.rootView = rootView;
    this.backArrowIV = backArrowIV;
    this.searchTIET = searchTIET;
    this.searchIV = searchIV;
    this.closeIV = closeIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeSearchBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the bar detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeSearchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params but attachToRoot is false, so the returned view is the bar's
    // root, not the parent.
    View root = inflater.inflate(R.layout.post_office_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeSearchBinding2 bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // Lookups run in a fixed order; if backArrowIV and searchTIET are found but searchIV is not,
    // the break leaves id at R.id.searchIV and closeIV is never looked up.
    missingId: {
      id = R.id.backArrowIV;
      AppCompatImageView backArrowIV = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIV == null) {
        break missingId;
      }

      id = R.id.searchTIET;
      TextInputEditText searchTIET = ViewBindings.findChildViewById(rootView, id);
      if (searchTIET == null) {
        break missingId;
      }

      id = R.id.searchIV;
      AppCompatImageView searchIV = ViewBindings.findChildViewById(rootView, id);
      if (searchIV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new PostOfficeSearchBinding2((ConstraintLayout) rootView, backArrowIV, searchTIET,
          searchIV, closeIV);
    }
    // Maps the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
