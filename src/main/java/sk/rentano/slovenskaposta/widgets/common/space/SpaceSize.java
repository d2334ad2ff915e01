/*
 * Fixed vertical spacing steps, each holding a height in density-independent pixels that
 * getHeightInDp returns.
 */
package sk.rentano.slovenskaposta.widgets.common.space;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SpaceSize {
    SPACE_4(4),
    SPACE_8(8),
    SPACE_10(10),
    SPACE_12(12),
    SPACE_16(16),
    SPACE_20(20),
    SPACE_24(24),
    SPACE_30(30),
    SPACE_32(32);

    /**
     * Built from values(), so it follows declaration order, which runs from the 4 dp step to the
     * 32 dp step.
     */
    private static final EnumEntries<SpaceSize> entries = EnumEntriesKt.enumEntries(values());
    private final int heightInDp;

    SpaceSize(int heightInDp) {
        this.heightInDp = heightInDp;
    }

    public final int getHeightInDp() {
        return this.heightInDp;
    }
}
