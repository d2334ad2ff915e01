/*
 * Gives typed access to a LinearLayoutCompat tree holding a container, a title text, a frame, a
 * RecyclerView and a footer text. The one-argument inflate creates it unattached with no parent,
 * and the three-argument inflate can attach it. Both end in bind, which resolves five children by
 * ID before building the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearListBinding implements ViewBinding {

  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView list;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so footer and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayoutCompat footer;

  @NonNull
  public final AppCompatTextView footerText;

  private LinearListBinding(@NonNull LinearLayoutCompat root,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView titleText,
      @NonNull FrameLayout frame, @NonNull RecyclerView list,
      @NonNull LinearLayoutCompat footer, @NonNull AppCompatTextView footerText) {
    this.root = root;
    this.container = container;
    this.titleText = titleText;
    this.frame = frame;
    this.list = list;
    this.footer = footer;
    this.footerText = footerText;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and its caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(2131493340, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearListBinding bind(@NonNull View rootView) {
    // Each lookup is followed by a check that throws NullPointerException naming the missing ID.
    // Checks run top to bottom, so only the first missing view is reported.
    LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, 2131296416);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(2131296416);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131296754);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(2131296754);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    FrameLayout frame = ViewBindings.findChildViewById(rootView, 2131297115);
    if (frame == null) {
      String missingId = rootView.getResources().getResourceName(2131297115);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RecyclerView list = ViewBindings.findChildViewById(rootView, 2131297116);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(2131297116);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This is a cast, not a lookup: it throws ClassCastException when the root is not a
    // LinearLayoutCompat, before footerText is searched.
    LinearLayoutCompat footer = (LinearLayoutCompat) rootView;
    AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, 2131297549);
    if (footerText == null) {
      String missingId = rootView.getResources().getResourceName(2131297549);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView is passed twice, once as root and once as footer, after the same cast as above.
    return new LinearListBinding((LinearLayoutCompat) rootView, container, titleText, frame, list, footer, footerText);
  }
}
