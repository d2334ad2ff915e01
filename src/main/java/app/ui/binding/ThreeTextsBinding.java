/*
 * Binds the three_texts layout, exposing three MaterialTextViews named first, second and third
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind searches the
 * three IDs in order, sharing one id variable so that a failure reports the view being looked up.
 * The constructor is private, so bind is the only way to obtain a binding.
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

import com.google.android.material.textview.MaterialTextView;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code three_texts}.
 */
public final class ThreeTextsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView first;

  @NonNull
  public final MaterialTextView second;

  @NonNull
  public final MaterialTextView third;

  /**
   * All three text parameters share one type, so swapping two in the call from bind would compile
   * and bind each field to another view.
   */
  private ThreeTextsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView first, @NonNull MaterialTextView second,
      @NonNull MaterialTextView third) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.three_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ThreeTextsBinding.bind(root);
  }

  @NonNull
  public static ThreeTextsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the IDs match the field names and are searched first, second, third; with second and
      // third both absent, only second is reported.
      id = R.id.first;
      @Nullable MaterialTextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.second;
      @Nullable MaterialTextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      @Nullable MaterialTextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      return new ThreeTextsBinding((ConstraintLayout) rootView, first, second, third);
    }
    @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
