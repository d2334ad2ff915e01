/*
 * Turns an inflated document_content layout into typed references to a subtitle, hints view, files
 * list, info message and action button. inflate creates the tree detached, adds it to parent when
 * asked, and passes the root to bind. bind looks the five children up in layout order,
 * subtitleText first and actionButton last, and throws on the first one missing, so a caller gets
 * either a binding with all five views or no binding. Fields are final and set once in the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.hint.HintsView;

/**
 * A view binding class for the layout {@code document_content}: a document of a customs procedure:
 * its title, hints, attached files, an info message and a button.
 */
public final class DocumentContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final HintsView hintsView;

  @NonNull
  public final RecyclerView filesAdapterRV;

  @NonNull
  public final MaterialTextView infoMessageTV;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private DocumentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView subtitleText, @NonNull HintsView hintsView,
      @NonNull RecyclerView filesAdapterRV, @NonNull MaterialTextView infoMessageTV,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.hintsView = hintsView;
    this.filesAdapterRV = filesAdapterRV;
    this.infoMessageTV = infoMessageTV;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attaching; the caller places getRoot() and gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the code below, so root is the layout root that bind needs.
    View root = inflater.inflate(R.layout.document_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // Example: with subtitleText and hintsView present but filesAdapterRV absent, id is
    // R.id.filesAdapterRV at the break, and infoMessageTV and actionButton are not looked up.
    missingId: {
      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hintsView;
      HintsView hintsView = ViewBindings.findChildViewById(rootView, id);
      if (hintsView == null) {
        break missingId;
      }

      id = R.id.filesAdapterRV;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment.
      RecyclerView filesAdapterRV = ViewBindings.findChildViewById(rootView, id);
      if (filesAdapterRV == null) {
        break missingId;
      }

      id = R.id.infoMessageTV;
      MaterialTextView infoMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageTV == null) {
        break missingId;
      }

      id = R.id.actionButton;
      // An ordinary button here fails the MaterialButton assignment with ClassCastException, not
      // the missing-view error.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root that is not a
      // ConstraintLayout is reported last.
      return new DocumentContentBinding((ConstraintLayout) rootView, subtitleText, hintsView,
          filesAdapterRV, infoMessageTV, actionButton);
    }
    // getResourceName throws Resources.NotFoundException if id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
