/*
 * Gives typed access to the views of an inflated document_file row, whose only referenced child is
 * a DocumentFileView. Both inflate overloads end in bind, which looks the child up. The private
 * constructor runs only when the child is found, so every instance holds a non-null view.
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
import sk.rentano.slovenskaposta.widgets.documents.DocumentFileView;

/**
 * A view binding class for the layout {@code document_file}: a row holding one attached file.
 */
public final class DocumentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DocumentFileView documentFileView;

  private DocumentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull DocumentFileView documentFileView) {
    this.rootView = rootView;
    this.documentFileView = documentFileView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout parameters from
    // parent. The root is added only below, on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.document_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentFileBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.documentFileView;
      DocumentFileView documentFileView = ViewBindings.findChildViewById(rootView, id);
      if (documentFileView == null) {
        break missingId;
      }

      return new DocumentFileBinding((ConstraintLayout) rootView, documentFileView);
    }
    // For a missing view, getResourceName turns the last id tried into its full name for the
    // message, such as <package>:id/documentFileView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
