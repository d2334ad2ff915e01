/*
 * Holds the caption layout's ConstraintLayout root together with its CaptionView, which is found
 * by the ID caption. Callers either inflate the layout, which then calls bind, or call bind on a
 * view tree they already have; a missing CaptionView ends in a NullPointerException naming the ID.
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

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.text.CaptionView;

/**
 * A view binding class for the layout {@code caption}.
 */
public final class CaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaptionView caption;

  private CaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptionView caption) {
    this.rootView = rootView;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CaptionBinding.bind(root);
  }

  @NonNull
  public static CaptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.caption;
      // ViewBindings.findChildViewById searches beneath the root's children, so the root itself is
      // never matched even if it carries this ID; a match of a different view type fails with
      // ClassCastException at this assignment.
      @Nullable CaptionView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new CaptionBinding((ConstraintLayout) rootView, caption);
    }
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
