/*
 * Wraps a ConstraintLayout layout holding an inner container, an image, two RecyclerViews, a
 * title, a PostOfficeSearchView and a PostsHeaderView. inflate always passes the inflated root to
 * bind, which resolves the seven children one by one in the order below. bind either constructs
 * the holder or throws a NullPointerException naming the first ID it could not find. No overload
 * without a parent exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.bottomDialogs.PostsHeaderView;
import sk.rentano.slovenskaposta.widgets.post.PostOfficeSearchView;

public final class PostOfficeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * filtersRV and postOfficesRV are both RecyclerViews and are told apart only by their IDs, so
   * swapping the IDs would silently swap the two lists.
   */
  @NonNull
  public final RecyclerView filtersRV;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final PostOfficeSearchView searchView;

  @NonNull
  public final RecyclerView postOfficesRV;

  @NonNull
  public final PostsHeaderView headerView;

  private PostOfficeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView filtersRV, @NonNull MaterialTextView titleText,
      @NonNull PostOfficeSearchView searchView, @NonNull RecyclerView postOfficesRV,
      @NonNull PostsHeaderView headerView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.filtersRV = filtersRV;
    this.titleText = titleText;
    this.searchView = searchView;
    this.postOfficesRV = postOfficesRV;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters during inflation. The explicit
    // addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(2131493176, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // The seven lookups run strictly in sequence. For example, if both the title and the header
    // are missing, the title's ID is reported because the header lookup is never reached.
    missingId: {
      // This container ID is also looked up by AddressLabelScreenBinding for its container field.
      id = 2131296593;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296738;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296799;
      RecyclerView filtersRV = ViewBindings.findChildViewById(rootView, id);
      if (filtersRV == null) {
        break missingId;
      }

      id = 2131297020;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297139;
      PostOfficeSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = 2131297150;
      RecyclerView postOfficesRV = ViewBindings.findChildViewById(rootView, id);
      if (postOfficesRV == null) {
        break missingId;
      }

      id = 2131297159;
      PostsHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new PostOfficeSearchBinding((ConstraintLayout) rootView, container, imageView,
          filtersRV, titleText, searchView, postOfficesRV, headerView);
    }
    // The message uses the resource name rather than the raw number. An ID without a name makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
