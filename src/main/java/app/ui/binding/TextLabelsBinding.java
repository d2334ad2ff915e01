/*
 * Gives typed access to the text_labels layout: the ConstraintLayout root, an inner
 * ConstraintLayout called content and six AppCompatTextView lines. inflate creates the tree and
 * passes it to bind. bind looks up the seven children in order and builds the binding only when
 * all of them are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

public final class TextLabelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This is separate from the private root. getRoot() returns root, never content.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView textLine1;

  @NonNull
  public final AppCompatTextView textLine2;

  @NonNull
  public final AppCompatTextView textLine3;

  @NonNull
  public final AppCompatTextView textLine4;

  /**
   * Filled from the textLine5 id, so the fifth line must keep that id in the layout even though
   * the field name differs.
   */
  @NonNull
  public final AppCompatTextView ticketPostOfficeOpenedTimesTV;

  @NonNull
  public final AppCompatTextView textLine6;

  /**
   * Six parameters share the AppCompatTextView type and are matched by position only. Swapping two
   * in bind's call compiles yet wires a field to the wrong line, so keep the order of the fields,
   * this list and that call aligned.
   */
  private TextLabelsBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView textLine1, @NonNull AppCompatTextView textLine2,
      @NonNull AppCompatTextView textLine3, @NonNull AppCompatTextView textLine4,
      @NonNull AppCompatTextView ticketPostOfficeOpenedTimesTV, @NonNull AppCompatTextView textLine6) {
    this.root = root;
    this.content = content;
    this.textLine1 = textLine1;
    this.textLine2 = textLine2;
    this.textLine3 = textLine3;
    this.textLine4 = textLine4;
    this.ticketPostOfficeOpenedTimesTV = ticketPostOfficeOpenedTimesTV;
    this.textLine6 = textLine6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching is done below and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.text_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLabelsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // content is looked up first, so if it and any text line were both missing, the message
      // would name content.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.textLine1;
      AppCompatTextView textLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textLine1 == null) {
        break missingId;
      }

      id = R.id.textLine2;
      AppCompatTextView textLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textLine2 == null) {
        break missingId;
      }

      id = R.id.textLine3;
      AppCompatTextView textLine3 = ViewBindings.findChildViewById(rootView, id);
      if (textLine3 == null) {
        break missingId;
      }

      id = R.id.textLine4;
      AppCompatTextView textLine4 = ViewBindings.findChildViewById(rootView, id);
      if (textLine4 == null) {
        break missingId;
      }

      // The id is R.id.textLine5 while the local is ticketPostOfficeOpenedTimesTV, so a failure
      // here reports textLine5.
      id = R.id.textLine5;
      AppCompatTextView ticketPostOfficeOpenedTimesTV = ViewBindings.findChildViewById(rootView, id);
      if (ticketPostOfficeOpenedTimesTV == null) {
        break missingId;
      }

      id = R.id.textLine6;
      AppCompatTextView textLine6 = ViewBindings.findChildViewById(rootView, id);
      if (textLine6 == null) {
        break missingId;
      }

      // All seven children exist here; the root must be a ConstraintLayout for the cast to pass.
      return new TextLabelsBinding((ConstraintLayout) rootView, content, textLine1, textLine2,
          textLine3, textLine4, ticketPostOfficeOpenedTimesTV, textLine6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
