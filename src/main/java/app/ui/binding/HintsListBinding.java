/*
 * Binds a layout that combines an action button, a RecyclerView, a HintsView, and title and
 * subtitle text under a ConstraintLayout root. bind resolves the five children one by one and
 * stops at the first missing one. Only after all five resolve does it call the private
 * constructor, so each public field is set. inflate inflates the layout and feeds its root to
 * bind.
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

import sk.rentano.slovenskaposta.widgets.hint.HintsView;

public final class HintsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final HintsView hintsView;

  /**
   * Parameter order differs from field order: hintsView comes before subtitleText and titleText.
   * The two MaterialTextView parameters share a type, so swapping them in a call would still
   * compile and silently exchange the title and subtitle views.
   */
  private HintsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull HintsView hintsView, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.hintsView = hintsView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493015, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so the first missing view decides the ID in the error. For
    // example, if recyclerView and titleText are both absent, the message names the RecyclerView's
    // ID.
    missingId: {
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296725);
      if (actionButton == null) {
        id = 2131296725;
        break missingId;
      }

      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131296784);
      if (recyclerView == null) {
        id = 2131296784;
        break missingId;
      }

      HintsView hintsView = (HintsView) ViewBindings.findChildViewById(rootView, 2131296841);
      if (hintsView == null) {
        id = 2131296841;
        break missingId;
      }

      MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131296873);
      if (subtitleText == null) {
        id = 2131296873;
        break missingId;
      }

      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131297528);
      if (titleText == null) {
        id = 2131297528;
        break missingId;
      }

      // The root is cast here, after the children, so a root of the wrong type surfaces as
      // ClassCastException only when every child was found.
      return new HintsListBinding((ConstraintLayout) rootView, actionButton, recyclerView,
          hintsView, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
