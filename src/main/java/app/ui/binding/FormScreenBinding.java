/*
 * Binds the form_screen layout and holds typed references to its sixteen views: a toolbar, a
 * progress bar, a scroll view, three texts, three LabelInputViews, five DropDownInputViews, a
 * DropDownCountryView and a button. bind looks the views up one at a time in a fixed order and
 * stops at the first missing one, whose id the NullPointerException names. Only when every lookup
 * succeeds does the private constructor run, so all fields of a binding are non-null. The inflate
 * methods only create the tree and optionally attach it before delegating to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownCountryView;
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownInputView;
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

/**
 * A view binding class for the layout {@code form_screen}: the contact form: inputs, drop-downs,
 * texts and a button under a toolbar.
 */
public final class FormScreenBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final LabelInputView nameInput;

  @NonNull
  public final LabelInputView phoneInput;

  /**
   * Five fields share the DropDownInputView type and differ only by the id used in bind. Swapping
   * two ids there would still compile but hand callers the wrong drop-downs.
   */
  @NonNull
  public final DropDownInputView cityDropDown;

  @NonNull
  public final DropDownInputView zipDropDown;

  @NonNull
  public final DropDownInputView streetDropDown;

  @NonNull
  public final DropDownInputView senderDropDown;

  @NonNull
  public final DropDownInputView stateDropDown;

  /**
   * countryDropDown alone is a DropDownCountryView. findChildViewById's result takes the type of
   * the variable it is assigned to, so a different class under that id fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final DropDownCountryView countryDropDown;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final LabelInputView addressInput;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * The constructor takes the views in the same order bind finds them. It is private, so bind is
   * the only way to build a binding.
   */
  private FormScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarView toolbar,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull MaterialTextView subtitleText, @NonNull LabelInputView nameInput,
      @NonNull LabelInputView phoneInput, @NonNull DropDownInputView cityDropDown,
      @NonNull DropDownInputView zipDropDown, @NonNull DropDownInputView streetDropDown,
      @NonNull DropDownInputView senderDropDown, @NonNull DropDownInputView stateDropDown,
      @NonNull DropDownCountryView countryDropDown, @NonNull MaterialTextView titleText,
      @NonNull LabelInputView addressInput, @NonNull MaterialTextView footerText,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.cityDropDown = cityDropDown;
    this.zipDropDown = zipDropDown;
    this.streetDropDown = streetDropDown;
    this.senderDropDown = senderDropDown;
    this.stateDropDown = stateDropDown;
    this.countryDropDown = countryDropDown;
    this.titleText = titleText;
    this.addressInput = addressInput;
    this.footerText = footerText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the layout's own root, which
    // bind expects. Otherwise the inflater would return the parent.
    View root = inflater.inflate(R.layout.form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      // Each step assigns id before looking up, so a break leaves id on the view that failed and
      // the later checks are not reached.
      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the toolbar is found but progressBar is not, bind breaks here and the message names
      // progressBar. Views further down are not reported in the same run, even if they are also
      // missing.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.nameInput;
      LabelInputView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      LabelInputView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.cityDropDown;
      DropDownInputView cityDropDown = ViewBindings.findChildViewById(rootView, id);
      if (cityDropDown == null) {
        break missingId;
      }

      id = R.id.zipDropDown;
      DropDownInputView zipDropDown = ViewBindings.findChildViewById(rootView, id);
      if (zipDropDown == null) {
        break missingId;
      }

      id = R.id.streetDropDown;
      DropDownInputView streetDropDown = ViewBindings.findChildViewById(rootView, id);
      if (streetDropDown == null) {
        break missingId;
      }

      id = R.id.senderDropDown;
      DropDownInputView senderDropDown = ViewBindings.findChildViewById(rootView, id);
      if (senderDropDown == null) {
        break missingId;
      }

      id = R.id.stateDropDown;
      DropDownInputView stateDropDown = ViewBindings.findChildViewById(rootView, id);
      if (stateDropDown == null) {
        break missingId;
      }

      id = R.id.countryDropDown;
      DropDownCountryView countryDropDown = ViewBindings.findChildViewById(rootView, id);
      if (countryDropDown == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.addressInput;
      LabelInputView addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root is cast to ConstraintLayout, so a
      // layout with another root type throws ClassCastException instead of the missing-view error.
      return new FormScreenBinding((ConstraintLayout) rootView, toolbar, progressBar,
          scrollView, subtitleText, nameInput, phoneInput, cityDropDown, zipDropDown,
          streetDropDown, senderDropDown, stateDropDown, countryDropDown, titleText,
          addressInput, footerText, submitButton);
    }
    // getResourceName turns the stored id into its full name, such as <package>:id/submitButton
    // when the button is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
