/*
 * Binds a ConstraintLayout-rooted layout holding a MaterialTextView with id label and an
 * AppCompatImageView with id icon, exposed as label and selectIV. Only the three-argument inflate
 * exists: it inflates, optionally attaches, and calls bind. bind throws a NullPointerException
 * naming a missing id if either child is absent, so both fields are non-null on any instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextImageBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView label;

  /**
   * Filled from the child with id icon.
   */
  @NonNull
  public final AppCompatImageView selectIV;

  private TextImageBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView label,
      @NonNull AppCompatImageView selectIV) {
    this.rootView = rootView;
    this.label = label;
    this.selectIV = selectIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent. The addView
    // below attaches it only on request.
    View root = inflater.inflate(2131493226, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both label and selectIV are missing, the
      // message names label only.
      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView selectIV = ViewBindings.findChildViewById(rootView, id);
      if (selectIV == null) {
        break missingId;
      }

      // Both lookups succeeded here. The cast requires the root to be a ConstraintLayout.
      return new TextImageBinding2((ConstraintLayout) rootView, label, selectIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
