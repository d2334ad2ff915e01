/*
 * Gives typed access to the shipment_form layout: the ConstraintLayout root plus twenty-one
 * children. Among them are drop-down inputs, label inputs, text views, a post office view, a
 * progress bar, a toolbar, a button and the Barrier and Guideline helpers. Both inflate overloads
 * funnel into bind, which looks up every child in a fixed order and stops at the first one that is
 * absent. It builds the binding only when all twenty-one are found, so every public field is
 * non-null on any instance that exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView;
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownCountryView;
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownInputView;
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView;
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentPostOfficeView;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

public final class ShipmentFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View with an id, so bind finds and
   * requires it like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final MaterialTextView textPrimary;

  @NonNull
  public final DropDownInputView dropDownSender;

  /**
   * This is a second ConstraintLayout held separately from the private root. getRoot() returns root,
   * never this field.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final DropDownCountryView dropDownCountry;

  @NonNull
  public final MaterialTextView textSecondary;

  @NonNull
  public final LabelInputView labelInput;

  /**
   * Also a ConstraintLayout helper view. A layout edit that drops it makes bind throw, even though
   * a guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView textHint;

  @NonNull
  public final DropDownInputView dropDownReceiver;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DropDownInputView dropDownPostal;

  @NonNull
  public final LabelInputView labelInputSecond;

  /**
   * Filled from the progressBar id, not progressView, so search by the id when editing the layout.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final NewShipmentPostOfficeView postOfficeView;

  @NonNull
  public final DropDownInputView dropDownExtra;

  @NonNull
  public final MaterialTextView textTotal;

  @NonNull
  public final MaterialTextView textStatus;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final DropDownInputView dropDownLast;

  /**
   * Takes the twenty-one children by position, in bind's lookup order. Several parameters share a
   * type: five DropDownInputView, five MaterialTextView and two LabelInputView. Swapping two of
   * these still compiles but wires the fields to the wrong views, so keep this list, the field
   * assignments and the call in bind in step.
   */
  private ShipmentFormBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ButtonView button, @NonNull MaterialTextView textPrimary,
      @NonNull DropDownInputView dropDownSender, @NonNull ConstraintLayout layout,
      @NonNull DropDownCountryView dropDownCountry, @NonNull MaterialTextView textSecondary,
      @NonNull LabelInputView labelInput, @NonNull Guideline guideline,
      @NonNull MaterialTextView textHint, @NonNull DropDownInputView dropDownReceiver,
      @NonNull NestedScrollView scrollView, @NonNull DropDownInputView dropDownPostal,
      @NonNull LabelInputView labelInputSecond, @NonNull ProgressBar progressView,
      @NonNull NewShipmentPostOfficeView postOfficeView,
      @NonNull DropDownInputView dropDownExtra, @NonNull MaterialTextView textTotal,
      @NonNull MaterialTextView textStatus, @NonNull ToolbarView toolbar,
      @NonNull DropDownInputView dropDownLast) {
    this.root = root;
    this.barrier = barrier;
    this.button = button;
    this.textPrimary = textPrimary;
    this.dropDownSender = dropDownSender;
    this.layout = layout;
    this.dropDownCountry = dropDownCountry;
    this.textSecondary = textSecondary;
    this.labelInput = labelInput;
    this.guideline = guideline;
    this.textHint = textHint;
    this.dropDownReceiver = dropDownReceiver;
    this.scrollView = scrollView;
    this.dropDownPostal = dropDownPostal;
    this.labelInputSecond = labelInputSecond;
    this.progressView = progressView;
    this.postOfficeView = postOfficeView;
    this.dropDownExtra = dropDownExtra;
    this.textTotal = textTotal;
    this.textStatus = textStatus;
    this.toolbar = toolbar;
    this.dropDownLast = dropDownLast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShipmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. Attaching happens below and fails with a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.shipment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both barrier and toolbar were absent, the
      // message would name barrier, since the search stops there.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textPrimary;
      MaterialTextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.dropDownSender;
      DropDownInputView dropDownSender = ViewBindings.findChildViewById(rootView, id);
      if (dropDownSender == null) {
        break missingId;
      }

      // layout is a ConstraintLayout below the root, found by id like the others. It is distinct
      // from the root that the cast at the end uses.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.dropDownCountry;
      DropDownCountryView dropDownCountry = ViewBindings.findChildViewById(rootView, id);
      if (dropDownCountry == null) {
        break missingId;
      }

      id = R.id.textSecondary;
      MaterialTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.labelInput;
      LabelInputView labelInput = ViewBindings.findChildViewById(rootView, id);
      if (labelInput == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textHint;
      MaterialTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.dropDownReceiver;
      DropDownInputView dropDownReceiver = ViewBindings.findChildViewById(rootView, id);
      if (dropDownReceiver == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.dropDownPostal;
      DropDownInputView dropDownPostal = ViewBindings.findChildViewById(rootView, id);
      if (dropDownPostal == null) {
        break missingId;
      }

      id = R.id.labelInputSecond;
      LabelInputView labelInputSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelInputSecond == null) {
        break missingId;
      }

      // Holds R.id.progressBar for the field progressView, so a failure here reports progressBar
      // in the message.
      id = R.id.progressBar;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // A NewShipmentPostOfficeView is required just like the framework views; bind treats custom
      // and framework widgets the same way.
      id = R.id.postOfficeView;
      NewShipmentPostOfficeView postOfficeView = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeView == null) {
        break missingId;
      }

      id = R.id.dropDownExtra;
      DropDownInputView dropDownExtra = ViewBindings.findChildViewById(rootView, id);
      if (dropDownExtra == null) {
        break missingId;
      }

      id = R.id.textTotal;
      MaterialTextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.textStatus;
      MaterialTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup. If dropDownLast alone is missing, all twenty earlier views were
      // found and then discarded, and the message names dropDownLast.
      id = R.id.dropDownLast;
      DropDownInputView dropDownLast = ViewBindings.findChildViewById(rootView, id);
      if (dropDownLast == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root is cast to ConstraintLayout,
      // which throws ClassCastException for any other root type.
      return new ShipmentFormBinding((ConstraintLayout) rootView, barrier, button, textPrimary,
          dropDownSender, layout, dropDownCountry, textSecondary, labelInput, guideline, textHint,
          dropDownReceiver, scrollView, dropDownPostal, labelInputSecond, progressView,
          postOfficeView, dropDownExtra, textTotal, textStatus, toolbar, dropDownLast);
    }
    // id still holds the constant of the failed lookup. getResourceName turns it into a name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
