/*
 * Each constant carries a ContactKind, a toolbar type and two string resource ids; the constructor
 * stores them in final fields and the getters return them unchanged. Subtitle and footer depend
 * only on the kind: every recipient constant uses the recipient pair and every sender constant
 * uses the sender pair.
 */
package sk.rentano.slovenskaposta.screens.addContact.activity.viewModels;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.data.resultBodies.ContactKind;
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView;

/**
 * What the add-contact screen was opened for: the kind of contact it saves, its toolbar and the
 * texts above and below the form. The *_NEW_SHIPMENT actions edit the sender of a new shipment.
 */
public enum ContactAction {
    ADD_RECIPIENT(ContactKind.RECIPIENT, ToolbarView.ToolbarType.ADD_RECIPIENT, R.string.contact_recipient_subtitle, R.string.contact_recipient_footer),
    EDIT_RECIPIENT(ContactKind.RECIPIENT, ToolbarView.ToolbarType.EDIT_RECIPIENT, R.string.contact_recipient_subtitle, R.string.contact_recipient_footer),
    ADD_SENDER(ContactKind.SENDER, ToolbarView.ToolbarType.ADD_SENDER, R.string.contact_sender_subtitle, R.string.contact_sender_footer),
    EDIT_SENDER(ContactKind.SENDER, ToolbarView.ToolbarType.EDIT_SENDER, R.string.contact_sender_subtitle, R.string.contact_sender_footer),
    /**
     * These two repeat every value of ADD_SENDER and EDIT_SENDER, so no getter can tell them
     * apart; code must compare the constant itself.
     */
    ADD_SENDER_NEW_SHIPMENT(ContactKind.SENDER, ToolbarView.ToolbarType.ADD_SENDER, R.string.contact_sender_subtitle, R.string.contact_sender_footer),
    EDIT_SENDER_NEW_SHIPMENT(ContactKind.SENDER, ToolbarView.ToolbarType.EDIT_SENDER, R.string.contact_sender_subtitle, R.string.contact_sender_footer);

    private final ContactKind kind;
    /**
     * Holds a ToolbarView.ToolbarType, not text or a resource id.
     */
    private final ToolbarView.ToolbarType toolbarTitle;
    /**
     * Both are R.string ids, resolved through a Context before display.
     */
    private final int subtitle;
    private final int footer;

    ContactAction(ContactKind kind, ToolbarView.ToolbarType toolbarTitle, int subtitle, int footer) {
        this.kind = kind;
        this.toolbarTitle = toolbarTitle;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    public ContactKind getKind() {
        return kind;
    }

    public ToolbarView.ToolbarType getToolbarTitle() {
        return toolbarTitle;
    }

    public int getSubtitle() {
        return subtitle;
    }

    public int getFooter() {
        return footer;
    }
}
