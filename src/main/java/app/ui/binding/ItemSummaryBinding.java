package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * Holds the views of R.layout.item_summary, found once in bind so callers read the seven labels as
 * fields instead of looking them up again.
 */
public final class ItemSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView label1;

  @NonNull
  public final MaterialTextView label2;

  @NonNull
  public final MaterialTextView label3;

  @NonNull
  public final MaterialTextView label4;

  @NonNull
  public final MaterialTextView label5;

  @NonNull
  public final MaterialTextView label6;

  @NonNull
  public final MaterialTextView label7;

  private ItemSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView label1,
      @NonNull MaterialTextView label2, @NonNull MaterialTextView label3,
      @NonNull MaterialTextView label4, @NonNull MaterialTextView label5,
      @NonNull MaterialTextView label6, @NonNull MaterialTextView label7) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so root stays the inflated
    // layout and not parent; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_summary, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break reports the first missing label;
    // label1 through label7 are checked in order and later ones are skipped.
    missingId: {
      id = R.id.label1;
      MaterialTextView label1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      MaterialTextView label2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      MaterialTextView label3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      MaterialTextView label4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      MaterialTextView label5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      MaterialTextView label6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      MaterialTextView label7 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      return new ItemSummaryBinding((ConstraintLayout) rootView, label1, label2, label3, label4,
          label5, label6, label7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
