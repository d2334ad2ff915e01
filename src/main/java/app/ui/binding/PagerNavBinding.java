/*
 * Binds a ConstraintLayout root to three required children: a FragmentViewPager, a
 * BottomNavigationView and a plain View. inflate, with or without a parent, creates the tree and
 * passes it to bind. bind resolves the children in that order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import sk.rentano.slovenskaposta.widgets.FragmentViewPager;

public final class PagerNavBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FragmentViewPager pager;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Typed as plain View, so any view class carrying this ID passes bind; only the ID is checked.
   */
  @NonNull
  public final View divider;

  private PagerNavBinding(@NonNull ConstraintLayout root, @NonNull FragmentViewPager pager,
      @NonNull BottomNavigationView bottomNav, @NonNull View divider) {
    this.root = root;
    this.pager = pager;
    this.bottomNav = bottomNav;
    this.divider = divider;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PagerNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: it passes a null parent and false, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. addView attaches on request and
    // requires a non-null parent in that case.
    final View root = inflater.inflate(2131493065, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerNavBinding bind(@NonNull View rootView) {
    // A view found under this ID but of another class fails the implicit cast to FragmentViewPager
    // with ClassCastException, rather than failing the null check.
    FragmentViewPager pager = ViewBindings.findChildViewById(rootView, 2131296813);
    if (pager == null) {
      String missingId = rootView.getResources().getResourceName(2131296813);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, 2131296930);
    if (bottomNav == null) {
      String missingId = rootView.getResources().getResourceName(2131296930);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    View divider = ViewBindings.findChildViewById(rootView, 2131297325);
    if (divider == null) {
      String missingId = rootView.getResources().getResourceName(2131297325);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PagerNavBinding((ConstraintLayout) rootView, pager, bottomNav, divider);
  }
}
