/*
 * Binds a large form layout with a ConstraintLayout root, exposing its text inputs and their
 * TextInputLayout wrappers, text views, row containers, a list, a submit button and one nested
 * GridBinding as final fields. inflate builds the view tree, optionally attaches it, and hands it
 * to bind. bind looks up each child by ID in a fixed order, wraps one child through
 * GridBinding.bind, and passes everything to the private constructor. Several constructor
 * parameters carry names that differ from the fields they fill, so that mapping is fixed only in
 * the constructor. A missing child makes bind throw, so a partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding2 implements ViewBinding {
  /**
   * Root of the layout. It is reached only through getRoot(), and every view below was found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from the constructor parameter inputField, which bind finds by the second lookup.
   */
  @NonNull
  public final TextInputEditText phoneInput;

  /**
   * Filled from the constructor parameter container.
   */
  @NonNull
  public final LinearLayoutCompat cityContainer;

  /**
   * Filled from the constructor parameter inputLayout.
   */
  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  /**
   * Filled from the constructor parameter fifthInput.
   */
  @NonNull
  public final TextInputEditText zipInput;

  /**
   * Filled from the constructor parameter fifthInputLayout.
   */
  @NonNull
  public final TextInputLayout zipInputLayout;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView errorText;

  /**
   * Holds the GridBinding that bind builds from the child view, not the child view itself.
   */
  @NonNull
  public final GridBinding sectionBlock;

  @NonNull
  public final AppCompatTextView helperText;

  /**
   * Filled from the constructor parameter helperRow.
   */
  @NonNull
  public final LinearLayoutCompat zipCityRow;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Filled from the constructor parameter statusText.
   */
  @NonNull
  public final AppCompatTextView deliveryDateText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputEditText sixthInput;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Filled from the constructor parameter footerLabel.
   */
  @NonNull
  public final AppCompatTextView redeliveryNoteText;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final TextInputEditText seventhInput;

  /**
   * Filled from the constructor parameter extraRow.
   */
  @NonNull
  public final LinearLayoutCompat zipContainer;

  @NonNull
  public final TextInputLayout seventhInputLayout;

  /**
   * Each parameter fills the field in the same position, and bind passes its locals in this order.
   * Adding or removing a view means changing the field list, this parameter list, the assignments
   * and bind together, keeping the positions aligned; a mismatch of equal types would compile but
   * store a view in the wrong field.
   */
  private FormScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull TextInputEditText inputField,
      @NonNull LinearLayoutCompat container, @NonNull TextInputLayout inputLayout,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView hintText, @NonNull TextInputEditText secondInput,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextInputEditText thirdInput,
      @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputEditText fourthInput,
      @NonNull TextInputLayout fourthInputLayout, @NonNull TextInputEditText fifthInput,
      @NonNull TextInputLayout fifthInputLayout, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView summaryText, @NonNull AppCompatTextView errorText,
      @NonNull GridBinding sectionBlock, @NonNull AppCompatTextView helperText,
      @NonNull LinearLayoutCompat helperRow, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatButton submitButton,
      @NonNull TextInputEditText sixthInput, @NonNull TextInputLayout sixthInputLayout,
      @NonNull AppCompatTextView noteText, @NonNull RecyclerView itemList,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView footerLabel,
      @NonNull LinearLayoutCompat buttonRow, @NonNull TextInputEditText seventhInput,
      @NonNull LinearLayoutCompat extraRow, @NonNull TextInputLayout seventhInputLayout) {
    // The assignments below keep the parameter order; the renamed ones are noted at their fields.
    this.rootView = rootView;
    this.titleText = titleText;
    this.phoneInput = inputField;
    this.cityContainer = container;
    this.phoneInputLayout = inputLayout;
    this.icon = icon;
    this.labelText = labelText;
    this.hintText = hintText;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInput = fourthInput;
    this.fourthInputLayout = fourthInputLayout;
    this.zipInput = fifthInput;
    this.zipInputLayout = fifthInputLayout;
    this.captionText = captionText;
    this.summaryText = summaryText;
    this.errorText = errorText;
    this.sectionBlock = sectionBlock;
    this.helperText = helperText;
    this.zipCityRow = helperRow;
    this.footerLayout = footerLayout;
    this.deliveryDateText = statusText;
    this.submitButton = submitButton;
    this.sixthInput = sixthInput;
    this.sixthInputLayout = sixthInputLayout;
    this.noteText = noteText;
    this.itemList = itemList;
    this.footerText = footerText;
    this.redeliveryNoteText = footerLabel;
    this.buttonRow = buttonRow;
    this.seventhInput = seventhInput;
    this.zipContainer = extraRow;
    this.seventhInputLayout = seventhInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout parameters are not built from any
    // parent; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while false makes inflate return the layout's own
    // root rather than parent, which bind must receive; attaching is done by hand below.
    View root = inflater.inflate(2131493214, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed; only when
    // every lookup succeeds is the return reached.
    missingId: {
      id = 2131296522;
      // findChildViewById searches below rootView; a view with this ID but another type makes the
      // cast throw ClassCastException rather than the missing-view error.
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296555;
      // Stored in the phoneInput field.
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131296556;
      // Stored in the cityContainer field.
      LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296557;
      // Stored in the phoneInputLayout field.
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131296564;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296579;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131296674;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131296928;
      TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131296929;
      TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = 2131296998;
      TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = 2131296999;
      TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = 2131297071;
      TextInputEditText fourthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = 2131297072;
      TextInputLayout fourthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = 2131297113;
      // Stored in the zipInput field.
      TextInputEditText fifthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = 2131297117;
      // Stored in the zipInputLayout field.
      TextInputLayout fifthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = 2131297161;
      AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131297164;
      AppCompatTextView summaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131297192;
      AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131297207;
      // Kept as a plain View with no cast, because it is handed to GridBinding.bind rather than
      // stored directly.
      View sectionBlock = ViewBindings.findChildViewById(rootView, id);
      if (sectionBlock == null) {
        break missingId;
      }
      // The resulting GridBinding, not the raw view, goes to the constructor as sectionBlock. It
      // is built before the later lookups run, and id still holds this child's ID until the next
      // assignment.
      GridBinding binding_sectionBlock = GridBinding.bind(sectionBlock);

      id = 2131297209;
      AppCompatTextView helperText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = 2131297210;
      // Stored in the zipCityRow field.
      LinearLayoutCompat helperRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (helperRow == null) {
        break missingId;
      }

      id = 2131297222;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297288;
      // Stored in the deliveryDateText field.
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131297304;
      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131297446;
      TextInputEditText sixthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = 2131297447;
      TextInputLayout sixthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      id = 2131297522;
      AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131297523;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131297524;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131297525;
      // Stored in the redeliveryNoteText field.
      AppCompatTextView footerLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = 2131297611;
      LinearLayoutCompat buttonRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = 2131297613;
      TextInputEditText seventhInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (seventhInput == null) {
        break missingId;
      }

      id = 2131297614;
      // Stored in the zipContainer field.
      LinearLayoutCompat extraRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (extraRow == null) {
        break missingId;
      }

      id = 2131297615;
      TextInputLayout seventhInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (seventhInputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a tree whose root has that
      // type; the arguments follow the constructor's parameter order.
      return new FormScreenBinding2((ConstraintLayout) rootView, titleText, inputField, container,
          inputLayout, icon, labelText, hintText, secondInput, secondInputLayout, thirdInput,
          thirdInputLayout, fourthInput, fourthInputLayout, fifthInput, fifthInputLayout,
          captionText, summaryText, errorText, binding_sectionBlock, helperText, helperRow,
          footerLayout, statusText, submitButton, sixthInput, sixthInputLayout, noteText, itemList,
          footerText, footerLabel, buttonRow, seventhInput, extraRow, seventhInputLayout);
    }
    // getResourceName turns the failed numeric ID into its package:type/name form, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
