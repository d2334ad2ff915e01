/*
 * Gives typed access to the 30 child views of the input_form2 layout: seven text fields, each
 * pairing a TextInputEditText with its TextInputLayout, plus labels, row containers, an icon, a
 * title, a hint and an action button. Callers either use inflate, which builds the view tree and
 * passes its root to bind, or call bind directly on a root that is already inflated. bind resolves
 * each id in a fixed order, stops at the first missing view and throws, so every public field of a
 * returned binding is non-null. The fields are final and are set once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.rentano.slovenskaposta.R;

public final class InputFormBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Looked up among the root's descendants from R.id.content_layout, so it is a different view
   * from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText fieldFiveInput;

  @NonNull
  public final TextInputLayout fieldFiveLayout;

  @NonNull
  public final TextInputEditText fieldFourInput;

  @NonNull
  public final TextInputLayout fieldFourLayout;

  /**
   * Only the first field has its own LinearLayoutCompat container; the other six fields are bound
   * as input and layout pairs alone.
   */
  @NonNull
  public final LinearLayoutCompat fieldOneContainer;

  @NonNull
  public final TextInputEditText fieldOneInput;

  @NonNull
  public final TextInputLayout fieldOneLayout;

  @NonNull
  public final TextInputEditText fieldSevenInput;

  @NonNull
  public final TextInputLayout fieldSevenLayout;

  @NonNull
  public final TextInputEditText fieldSixInput;

  @NonNull
  public final TextInputLayout fieldSixLayout;

  @NonNull
  public final TextInputEditText fieldThreeInput;

  @NonNull
  public final TextInputLayout fieldThreeLayout;

  @NonNull
  public final TextInputEditText fieldTwoInput;

  @NonNull
  public final TextInputLayout fieldTwoLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final LinearLayoutCompat rowContainer;
  @NonNull
  public final LinearLayoutCompat thirdContainer;

  @NonNull
  public final LinearLayoutCompat secondaryContainer;

  @NonNull
  public final LinearLayoutCompat sectionContainer;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order follows the lookup order in bind, not the order in which the fields are
   * declared. Many neighbouring parameters share a type, such as the seven TextInputEditText and
   * seven TextInputLayout arguments or the six label views, so passing two of them in swapped
   * positions still compiles and silently binds the wrong views.
   */
  private InputFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText fieldOneInput, @NonNull LinearLayoutCompat fieldOneContainer,
      @NonNull TextInputLayout fieldOneLayout, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView labelOne, @NonNull TextInputEditText fieldTwoInput,
      @NonNull TextInputLayout fieldTwoLayout, @NonNull TextInputEditText fieldThreeInput,
      @NonNull TextInputLayout fieldThreeLayout, @NonNull TextInputEditText fieldFourInput,
      @NonNull TextInputLayout fieldFourLayout, @NonNull TextInputEditText fieldFiveInput,
      @NonNull TextInputLayout fieldFiveLayout, @NonNull AppCompatTextView labelTwo,
      @NonNull LinearLayoutCompat rowContainer, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive,
      @NonNull AppCompatTextView labelSix, @NonNull AppCompatTextView hintText,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayoutCompat thirdContainer, @NonNull AppCompatButton actionButton,
      @NonNull TextInputEditText fieldSixInput, @NonNull TextInputLayout fieldSixLayout,
      @NonNull LinearLayoutCompat secondaryContainer, @NonNull TextInputEditText fieldSevenInput,
      @NonNull LinearLayoutCompat sectionContainer, @NonNull TextInputLayout fieldSevenLayout) {
    // Each assignment copies a reference into a final field and nothing here checks for null, so
    // the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.fieldOneInput = fieldOneInput;
    this.fieldOneContainer = fieldOneContainer;
    this.fieldOneLayout = fieldOneLayout;
    this.iconImage = iconImage;
    this.labelOne = labelOne;
    this.fieldTwoInput = fieldTwoInput;
    this.fieldTwoLayout = fieldTwoLayout;
    this.fieldThreeInput = fieldThreeInput;
    this.fieldThreeLayout = fieldThreeLayout;
    this.fieldFourInput = fieldFourInput;
    this.fieldFourLayout = fieldFourLayout;
    this.fieldFiveInput = fieldFiveInput;
    this.fieldFiveLayout = fieldFiveLayout;
    this.labelTwo = labelTwo;
    this.rowContainer = rowContainer;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.thirdContainer=thirdContainer;
    this.actionButton = actionButton;
    this.fieldSixInput = fieldSixInput;
    this.fieldSixLayout = fieldSixLayout;
    this.secondaryContainer=secondaryContainer;
    this.fieldSevenInput = fieldSevenInput;
    this.sectionContainer=sectionContainer;
    this.fieldSevenLayout = fieldSevenLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are taken from a container and nothing is attached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so the inflater returns
    // the layout's own root rather than parent; the root is then added by hand. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.input_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding2 bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // id is declared outside the labeled block so that its last assigned value survives a break.
    // The label missingId and the String of the same name after the block do not clash, because
    // labels live in a separate namespace.
    missingId: {
      // Lookup order decides which id the error names. If both labelTwo and actionButton are
      // absent, the labelTwo check runs first and the message names labelTwo, even though
      // actionButton is also missing.
      id = R.id.fieldOneInput;
      TextInputEditText fieldOneInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldOneInput == null) {
        break missingId;
      }

      id = R.id.fieldOneContainer;
      LinearLayoutCompat fieldOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldOneContainer == null) {
        break missingId;
      }

      id = R.id.fieldOneLayout;
      TextInputLayout fieldOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldOneLayout == null) {
        break missingId;
      }

      // This id is snake_case, unlike the camelCase ids around it, and R.id names must match the
      // layout exactly.
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.labelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.fieldTwoInput;
      TextInputEditText fieldTwoInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldTwoInput == null) {
        break missingId;
      }

      id = R.id.fieldTwoLayout;
      TextInputLayout fieldTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldTwoLayout == null) {
        break missingId;
      }

      id = R.id.fieldThreeInput;
      TextInputEditText fieldThreeInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldThreeInput == null) {
        break missingId;
      }

      id = R.id.fieldThreeLayout;
      TextInputLayout fieldThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldThreeLayout == null) {
        break missingId;
      }

      id = R.id.fieldFourInput;
      TextInputEditText fieldFourInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldFourInput == null) {
        break missingId;
      }

      id = R.id.fieldFourLayout;
      TextInputLayout fieldFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldFourLayout == null) {
        break missingId;
      }

      id = R.id.fieldFiveInput;
      TextInputEditText fieldFiveInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldFiveInput == null) {
        break missingId;
      }

      id = R.id.fieldFiveLayout;
      TextInputLayout fieldFiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldFiveLayout == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.rowContainer;
      LinearLayoutCompat rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.labelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSix;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // This lookup and the next two use the ids text_view, content_layout and title_text, which
      // do not match the field names hintText, contentLayout and titleText.
      id = R.id.text_view;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The local is named thirdRow after its id but is passed into the thirdContainer parameter;
      // in the same way, secondaryRow below feeds secondaryContainer.
      id = R.id.thirdRow;
      LinearLayoutCompat thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.fieldSixInput;
      TextInputEditText fieldSixInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldSixInput == null) {
        break missingId;
      }

      id = R.id.fieldSixLayout;
      TextInputLayout fieldSixLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldSixLayout == null) {
        break missingId;
      }

      id = R.id.secondaryRow;
      LinearLayoutCompat secondaryRow = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRow == null) {
        break missingId;
      }

      id = R.id.fieldSevenInput;
      TextInputEditText fieldSevenInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldSevenInput == null) {
        break missingId;
      }

      id = R.id.sectionContainer;
      LinearLayoutCompat sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      // fieldSevenLayout is looked up last, even though fieldSevenInput and sectionContainer come
      // before it; the order only changes which missing id is reported.
      id = R.id.fieldSevenLayout;
      TextInputLayout fieldSevenLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldSevenLayout == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type fails with
      // ClassCastException here, after all 30 lookups have succeeded.
      return new InputFormBinding2((ConstraintLayout) rootView, fieldOneInput,
          fieldOneContainer, fieldOneLayout, iconImage, labelOne, fieldTwoInput,
          fieldTwoLayout, fieldThreeInput, fieldThreeLayout, fieldFourInput, fieldFourLayout,
          fieldFiveInput, fieldFiveLayout, labelTwo, rowContainer, labelThree, labelFour,
          labelFive, labelSix, hintText, contentLayout, titleText, thirdRow, actionButton,
          fieldSixInput, fieldSixLayout, secondaryRow, fieldSevenInput, sectionContainer,
          fieldSevenLayout);
    }
    // Reached only through a break, so id still holds the resource that failed. getResourceName
    // turns it into a name of the form package:id/entry, for example ending in id/labelTwo, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
