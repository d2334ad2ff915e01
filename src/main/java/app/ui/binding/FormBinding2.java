/*
 * Inflates a form layout and binds its root ConstraintLayout plus seventeen children to final
 * fields. The children are input views, title views, a consent view, a document view, a nested
 * ConstraintLayout, a NestedScrollView, a button and a toolbar. Either inflate overload builds the
 * tree and passes its root to bind. bind resolves the children one by one in ascending id order
 * and returns the binding only when every one is present. Otherwise it throws NullPointerException
 * with the resource name of the first id not found. The instance only holds references, and all
 * state lives in the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.common.button.ButtonView;
import sk.rentano.slovenskaposta.widgets.common.dropDown.ExposedDropdownInputView;
import sk.rentano.slovenskaposta.widgets.common.input.LabelDecimalInputView;
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView;
import sk.rentano.slovenskaposta.widgets.consent.ConsentView;
import sk.rentano.slovenskaposta.widgets.documents.DocumentView;
import sk.rentano.slovenskaposta.widgets.reclamation.ReclamationTitleView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

public final class FormBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelDecimalInputView amountLDIV;

  @NonNull
  public final ExposedDropdownInputView dropdownInputView;

  @NonNull
  public final ReclamationTitleView titleView;

  @NonNull
  public final ConsentView consentView;

  /**
   * A second ConstraintLayout, distinct from rootView; because lookups skip the root itself, this
   * is always a descendant.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LabelInputView firstLabelInput;

  @NonNull
  public final LabelInputView secondLabelInput;

  @NonNull
  public final ReclamationTitleView secondTitleView;

  @NonNull
  public final LabelInputView thirdLabelInput;

  @NonNull
  public final ReclamationTitleView thirdTitleView;

  @NonNull
  public final DocumentView documentView;

  @NonNull
  public final LabelInputView ibanLIV;

  @NonNull
  public final LabelInputView representedLIV;

  @NonNull
  public final ReclamationTitleView representedTitleRTV;

  /**
   * The NestedScrollView found beneath the root; the root stays the ConstraintLayout returned by
   * getRoot.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ButtonView buttonView;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Parameters follow the same order as the lookups in bind. Several share a type: four are
   * LabelInputView and four are ReclamationTitleView. A swap at the call site would still compile
   * but bind the wrong views to fields.
   */
  private FormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LabelDecimalInputView amountLDIV,
      @NonNull ExposedDropdownInputView dropdownInputView, @NonNull ReclamationTitleView titleView,
      @NonNull ConsentView consentView, @NonNull ConstraintLayout contentLayout,
      @NonNull LabelInputView firstLabelInput, @NonNull LabelInputView secondLabelInput,
      @NonNull ReclamationTitleView secondTitleView, @NonNull LabelInputView thirdLabelInput,
      @NonNull ReclamationTitleView thirdTitleView, @NonNull DocumentView documentView,
      @NonNull LabelInputView ibanLIV, @NonNull LabelInputView representedLIV,
      @NonNull ReclamationTitleView representedTitleRTV, @NonNull NestedScrollView scrollView,
      @NonNull ButtonView buttonView, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.amountLDIV = amountLDIV;
    this.dropdownInputView = dropdownInputView;
    this.titleView = titleView;
    this.consentView = consentView;
    this.contentLayout = contentLayout;
    this.firstLabelInput = firstLabelInput;
    this.secondLabelInput = secondLabelInput;
    this.secondTitleView = secondTitleView;
    this.thirdLabelInput = thirdLabelInput;
    this.thirdTitleView = thirdTitleView;
    this.documentView = documentView;
    this.ibanLIV = ibanLIV;
    this.representedLIV = representedLIV;
    this.representedTitleRTV = representedTitleRTV;
    this.scrollView = scrollView;
    this.buttonView = buttonView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value as the inflated root instead of the parent. The parent only
    // contributes layout params here.
    View root = inflater.inflate(2131493206, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a failure leaves id naming the child that
      // was not found.
      id = 2131296449;
      // The generic lookup is cast to the declared type at assignment. A child with this id of
      // another class throws ClassCastException instead of breaking out.
      LabelDecimalInputView amountLDIV = ViewBindings.findChildViewById(rootView, id);
      if (amountLDIV == null) {
        break missingId;
      }

      id = 2131296569;
      ExposedDropdownInputView dropdownInputView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownInputView == null) {
        break missingId;
      }

      id = 2131296570;
      ReclamationTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131296575;
      ConsentView consentView = ViewBindings.findChildViewById(rootView, id);
      if (consentView == null) {
        break missingId;
      }

      id = 2131296593;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296598;
      // The four LabelInputView lookups differ only by id, so each field depends solely on which
      // id is written before its lookup.
      LabelInputView firstLabelInput = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelInput == null) {
        break missingId;
      }

      id = 2131296601;
      LabelInputView secondLabelInput = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelInput == null) {
        break missingId;
      }

      id = 2131296602;
      ReclamationTitleView secondTitleView = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleView == null) {
        break missingId;
      }

      id = 2131296703;
      LabelInputView thirdLabelInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabelInput == null) {
        break missingId;
      }

      id = 2131296705;
      ReclamationTitleView thirdTitleView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleView == null) {
        break missingId;
      }

      id = 2131296726;
      DocumentView documentView = ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      id = 2131296854;
      LabelInputView ibanLIV = ViewBindings.findChildViewById(rootView, id);
      if (ibanLIV == null) {
        break missingId;
      }

      id = 2131297217;
      LabelInputView representedLIV = ViewBindings.findChildViewById(rootView, id);
      if (representedLIV == null) {
        break missingId;
      }

      id = 2131297218;
      ReclamationTitleView representedTitleRTV = ViewBindings.findChildViewById(rootView, id);
      if (representedTitleRTV == null) {
        break missingId;
      }

      id = 2131297265;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297303;
      ButtonView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = 2131297535;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // All seventeen children are non-null at this point. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FormBinding2((ConstraintLayout) rootView, amountLDIV, dropdownInputView,
          titleView, consentView, contentLayout, firstLabelInput, secondLabelInput, secondTitleView,
          thirdLabelInput, thirdTitleView, documentView, ibanLIV, representedLIV,
          representedTitleRTV, scrollView, buttonView, toolbarView);
    }
    // If several children are absent, only the first in this sequence is named. For example, with
    // both amountLDIV and the toolbar missing, id is 2131296449.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
