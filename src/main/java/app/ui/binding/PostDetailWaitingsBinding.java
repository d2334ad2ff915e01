/*
 * Inflates the post office detail sheet and holds typed references to its eight views: image,
 * close icon, title, subtitle, opening time, waiting view, action button and detail list. Both
 * inflate overloads hand the root to bind, which looks the views up in that order and stops at the
 * first one missing, throwing with its name. A binding therefore exists only when all eight views
 * were found, so every public field is non-null.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.bottomDialogs.PostDetailWaitingsView;

/**
 * A view binding class for the layout {@code post_detail_waitings}: the post office detail sheet:
 * its name, type, opening time, waiting people, an action and the detail list.
 */
public final class PostDetailWaitingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView closeDetailIV;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final MaterialTextView postOfficeOpenedTimeTV;

  /**
   * findChildViewById returns a generic type, so if the view with this id is of another class the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PostDetailWaitingsView postDetailWaitingsPDWV;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView postOfficeDetailRV;

  /**
   * Private: the only caller is bind, after all eight lookups succeed.
   */
  private PostDetailWaitingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView closeDetailIV,
      @NonNull MaterialTextView titleView, @NonNull MaterialTextView subtitleView,
      @NonNull MaterialTextView postOfficeOpenedTimeTV,
      @NonNull PostDetailWaitingsView postDetailWaitingsPDWV,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView postOfficeDetailRV) {
    this.rootView = rootView;
    this.image = image;
    this.closeDetailIV = closeDetailIV;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.postOfficeOpenedTimeTV = postOfficeOpenedTimeTV;
    this.postDetailWaitingsPDWV = postDetailWaitingsPDWV;
    this.actionButton = actionButton;
    this.postOfficeDetailRV = postOfficeDetailRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailWaitingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the sheet is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailWaitingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the sheet root itself, which bind needs; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.post_detail_waitings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailWaitingsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // Each step sets id before the lookup; for instance, if the first five views are found and
    // postDetailWaitingsPDWV is not, id still holds R.id.postDetailWaitingsPDWV at the break and
    // the later lookups never run.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.closeDetailIV;
      AppCompatImageView closeDetailIV = ViewBindings.findChildViewById(rootView, id);
      if (closeDetailIV == null) {
        break missingId;
      }

      id = R.id.titleView;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.postOfficeOpenedTimeTV;
      MaterialTextView postOfficeOpenedTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeOpenedTimeTV == null) {
        break missingId;
      }

      id = R.id.postDetailWaitingsPDWV;
      PostDetailWaitingsView postDetailWaitingsPDWV = ViewBindings.findChildViewById(rootView, id);
      if (postDetailWaitingsPDWV == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.postOfficeDetailRV;
      RecyclerView postOfficeDetailRV = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeDetailRV == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new PostDetailWaitingsBinding((ConstraintLayout) rootView, image, closeDetailIV,
          titleView, subtitleView, postOfficeOpenedTimeTV, postDetailWaitingsPDWV, actionButton,
          postOfficeDetailRV);
    }
    // Converts the remembered id into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
