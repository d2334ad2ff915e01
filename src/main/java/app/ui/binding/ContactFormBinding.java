/*
 * Binds a form layout with a ConstraintLayout root to 26 named child views: seven
 * TextInputEditText fields, seven TextInputLayouts, four LinearLayoutCompat groups, five text
 * views, an image view, a nested ConstraintLayout and a button. Either inflate overload produces
 * the view tree and funnels into bind. bind looks up every child by id before any object is built,
 * so a ContactFormBinding exists only when all 26 were found. Callers read and change the views
 * through the public fields and add getRoot to the screen; the binding keeps no other state.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final and with a private constructor, so the only ways to get an instance are the two inflate
 * methods and bind.
 */
public final class ContactFormBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; every public field below refers to a
   * view found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final LinearLayoutCompat nameGroup;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final LinearLayoutCompat optionsGroup;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final LinearLayoutCompat extraGroup;

  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final LinearLayoutCompat buttonGroup;

  @NonNull
  public final TextInputLayout noteLayout;

  /**
   * Only stores the references. The non-null guarantee comes from bind, which checks each one
   * before calling this.
   */
  private ContactFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText nameInput, @NonNull LinearLayoutCompat nameGroup,
      @NonNull TextInputLayout nameLayout, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView labelText, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText addressInput,
      @NonNull TextInputLayout addressLayout, @NonNull TextInputEditText cityInput,
      @NonNull TextInputLayout cityLayout, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView hintText, @NonNull LinearLayoutCompat optionsGroup,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull ConstraintLayout footer, @NonNull AppCompatButton submitButton,
      @NonNull TextInputEditText codeInput, @NonNull TextInputLayout codeLayout,
      @NonNull LinearLayoutCompat extraGroup, @NonNull TextInputEditText noteInput,
      @NonNull LinearLayoutCompat buttonGroup, @NonNull TextInputLayout noteLayout) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.nameGroup = nameGroup;
    this.nameLayout = nameLayout;
    this.iconView = iconView;
    this.labelText = labelText;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.cityInput = cityInput;
    this.cityLayout = cityLayout;
    this.errorText = errorText;
    this.hintText = hintText;
    this.optionsGroup = optionsGroup;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.footer = footer;
    this.submitButton = submitButton;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.extraGroup = extraGroup;
    this.noteInput = noteInput;
    this.buttonGroup = buttonGroup;
    this.noteLayout = noteLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout attributes get no parent-derived
   * LayoutParams, and nothing is attached. Callers must add getRoot to a hierarchy themselves.
   */
  @NonNull
  public static ContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands the parent to the inflater so the root's layout params are made for that parent type.
    // Attach stays false so the inflater returns the inflated root rather than the parent.
    // Attaching is done by addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(2131493181, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next, and the last one returns from inside the
    // block. The statements after the block therefore run only after a break.
    missingId: {
      // Lookups run in this fixed order and the first null wins. Example: if the layout lacks only
      // emailLayout, the first six lookups succeed and id is then set to 2131296929. The seventh
      // lookup returns null, and the break leaves the block with that value. The message then
      // reports that id rather than any later view that is also missing.
      id = 2131296555;
      // Each found view is held in a local, not a field, so nothing is stored if a later lookup
      // fails.
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131296556;
      LinearLayoutCompat nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }

      id = 2131296557;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = 2131296564;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131296579;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131296928;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131296929;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131296998;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131296999;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = 2131297071;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = 2131297072;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = 2131297113;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = 2131297117;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = 2131297161;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131297164;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131297170;
      LinearLayoutCompat optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = 2131297172;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131297192;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The view at this id must be a ConstraintLayout. The generic result of findChildViewById is
      // cast on assignment, so a view of another type throws ClassCastException here rather than
      // reaching the null check.
      id = 2131297222;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131297304;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131297446;
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = 2131297447;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = 2131297611;
      LinearLayoutCompat extraGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraGroup == null) {
        break missingId;
      }

      id = 2131297613;
      TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = 2131297614;
      LinearLayoutCompat buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = 2131297615;
      TextInputLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned non-null. Casting rootView requires the view
      // given to bind to be a ConstraintLayout itself.
      return new ContactFormBinding((ConstraintLayout) rootView, nameInput, nameGroup, nameLayout,
          iconView, labelText, emailInput, emailLayout, phoneInput, phoneLayout, addressInput,
          addressLayout, cityInput, cityLayout, errorText, hintText, optionsGroup, firstLabel,
          secondLabel, footer, submitButton, codeInput, codeLayout, extraGroup, noteInput,
          buttonGroup, noteLayout);
    }
    // Turns the numeric id left by the break into its full resource name for the message.
    // Resources.getResourceName throws Resources.NotFoundException instead if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, while binding, surfaces a layout that lacks a required view at once, rather
    // than as a null field read later. Because the exception is unchecked, callers need no try
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
