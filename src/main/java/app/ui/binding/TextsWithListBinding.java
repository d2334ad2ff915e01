/*
 * Binds the texts_with_list layout: three AppCompatTextViews and one LinearLayoutCompat under a
 * ConstraintLayout root. inflate creates the tree and forwards it to bind. bind resolves label,
 * list_layout, value and hint in that order, and the first one missing ends the search with a
 * NullPointerException carrying its resource name. Field names do not all match IDs, so bind is
 * where the mapping is defined.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code texts_with_list}.
 */
public final class TextsWithListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the ID label; the field name does not show which ID it is read from.
   */
  @NonNull
  public final AppCompatTextView postHoursDistanceTV;

  /**
   * The only child bound here that is a container rather than a text view.
   */
  @NonNull
  public final LinearLayoutCompat listLayout;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final AppCompatTextView hint;

  private TextsWithListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView postHoursDistanceTV, @NonNull LinearLayoutCompat listLayout,
      @NonNull AppCompatTextView value, @NonNull AppCompatTextView hint) {
    this.rootView = rootView;
    this.postHoursDistanceTV = postHoursDistanceTV;
    this.listLayout = listLayout;
    this.value = value;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextsWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.texts_with_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TextsWithListBinding.bind(root);
  }

  @NonNull
  public static TextsWithListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If only hint is missing, three lookups succeed first and the message then ends with
      // id/hint, because id was set to R.id.hint just before its search.
      id = R.id.label;
      @Nullable AppCompatTextView postHoursDistanceTV = ViewBindings.findChildViewById(rootView, id);
      if (postHoursDistanceTV == null) {
        break missingId;
      }

      id = R.id.list_layout;
      @Nullable LinearLayoutCompat listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.value;
      @Nullable AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.hint;
      @Nullable AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new TextsWithListBinding((ConstraintLayout) rootView, postHoursDistanceTV, listLayout, value, hint);
    }
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
