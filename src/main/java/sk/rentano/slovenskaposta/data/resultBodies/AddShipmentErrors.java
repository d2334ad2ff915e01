/*
 * Enumerates two shipment-adding error kinds, INVALID_BARCODE and ALREADY_EXISTS, each with a
 * snake_case code that getCode returns.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddShipmentErrors {
    INVALID_BARCODE("invalid_barcode"),
    ALREADY_EXISTS("already_exists");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    /**
     * No modifier is written, but enum constructors are implicitly private in Java, so only the
     * constants above can create instances.
     */
    AddShipmentErrors(String code) {
        this.code = code;
    }

    public static EnumEntries<AddShipmentErrors> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
