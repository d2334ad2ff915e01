/*
 * Turns an inflated document layout into a reference to its DocumentView. inflate builds the tree
 * detached, optionally adds it to parent, and calls bind, which fails with the missing id or with
 * a wrong root type.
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
import sk.rentano.slovenskaposta.widgets.documents.DocumentView;

/**
 * A view binding class for the layout {@code document}: a customs procedure row holding a document.
 */
public final class DocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DocumentView documentView;

  /**
   * Called only by bind once documentView is known to be non-null.
   */
  private DocumentBinding(@NonNull ConstraintLayout rootView, @NonNull DocumentView documentView) {
    this.rootView = rootView;
    this.documentView = documentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.document, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // The one lookup either returns from inside this block or breaks with id equal to
    // R.id.documentView.
    missingId: {
      id = R.id.documentView;
      DocumentView documentView = ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DocumentBinding((ConstraintLayout) rootView, documentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
