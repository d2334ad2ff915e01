/*
 * Choices offered in a bottom selection for sending, tracking and reclamations, each pairing an
 * icon with a title.
 */
package sk.rentano.slovenskaposta.widgets.shipments.shipments;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import sk.rentano.slovenskaposta.R;

public enum BottomSelectionType {
    SEND_SHIPMENT(R.drawable.ic_open_shipment, R.string.select_send_shipment),
    TRACK_SHIPMENT(R.drawable.ic_track, R.string.select_send_tracking),
    RECLAMATION_CALL(R.drawable.ic_call_recklamation, R.string.select_recklamation),
    SEND_RECLAMATION(R.drawable.ic_open_recklamation, R.string.select_recklamation_send);

    /**
     * Built from values(), so it lists the choices in declaration order, starting with
     * SEND_SHIPMENT.
     */
    private static final EnumEntries<BottomSelectionType> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Holds a drawable resource ID, not the image itself, so it must be resolved through Android
     * resources.
     */
    private final int icon;
    /**
     * Holds a string resource ID, which is resolved to localized text through Android resources.
     */
    private final int title;

    BottomSelectionType(int icon, int title) {
        this.icon = icon;
        this.title = title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }
}
