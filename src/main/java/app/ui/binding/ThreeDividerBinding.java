/*
 * Holds the views of a ConstraintLayout-based layout: two line views, an icon, a third plain View,
 * two MaterialTextViews, and the root exposed again as contentLayout. inflate hands the inflated
 * root to bind, which performs six lookups in a fixed order and casts the root partway through.
 * bind either builds the holder or throws naming the first ID not found.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID, and callers get no
   * widget-specific methods without casting.
   */
  @NonNull
  public final View historyLineBottomV;

  @NonNull
  public final View historyLineTopV;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final View thirdDivider;

  /**
   * The same object as getRoot's result, filled by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  private ThreeDividerBinding(@NonNull ConstraintLayout rootView, @NonNull View historyLineBottomV,
      @NonNull View historyLineTopV, @NonNull AppCompatImageView iconImage,
      @NonNull View thirdDivider, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText) {
    this.rootView = rootView;
    this.historyLineBottomV = historyLineBottomV;
    this.historyLineTopV = historyLineTopV;
    this.iconImage = iconImage;
    this.thirdDivider = thirdDivider;
    this.contentLayout = contentLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching is done by parent.addView
    // after inflation.
    View root = inflater.inflate(2131493286, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDividerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    missingId: {
      // The first four lookups run before the root cast. For example, with the icon and the third
      // View both absent, the icon's ID is reported because the later lookup is never reached.
      id = 2131296842;
      View historyLineBottomV = ViewBindings.findChildViewById(rootView, id);
      if (historyLineBottomV == null) {
        break missingId;
      }

      id = 2131296843;
      View historyLineTopV = ViewBindings.findChildViewById(rootView, id);
      if (historyLineTopV == null) {
        break missingId;
      }

      id = 2131296844;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296845;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after the
      // first four children were found. Missing ones among them are reported first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131297361;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131297365;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ThreeDividerBinding((ConstraintLayout) rootView, historyLineBottomV, historyLineTopV,
          iconImage, thirdDivider, contentLayout, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
