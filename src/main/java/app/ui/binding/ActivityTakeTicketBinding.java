/*
 * Creates the ticket screen's view tree from activity_take_ticket, or binds one already inflated,
 * and hands out its ConstraintLayout root and the FragmentContainerView holding the ticket
 * fragments. Either inflate overload finishes in bind, so no binding exists without that
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;

/**
 * A view binding class for the layout {@code activity_take_ticket}: the ticket screen: its
 * navigation host.
 */
public final class ActivityTakeTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentTakeTicket;

  private ActivityTakeTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentTakeTicket) {
    this.rootView = rootView;
    this.fragmentTakeTicket = fragmentTakeTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout parameters taken from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_take_ticket, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps root pointing at the layout root; with
      // attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeTicketBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.fragment_take_ticket;
      FragmentContainerView fragmentTakeTicket = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTakeTicket == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTakeTicketBinding((ConstraintLayout) rootView, fragmentTakeTicket);
    }
    // Turns the id into a name like package:id/fragment_take_ticket for the message; an id absent
    // from resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
