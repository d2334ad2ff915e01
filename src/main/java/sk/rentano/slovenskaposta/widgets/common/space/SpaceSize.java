package sk.rentano.slovenskaposta.widgets.common.space;

import kotlin.enums.a_2;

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

    private static final t3.a_2 entries = a_2.a(values());
    /**
     * Height is in dp, not pixels. Each constant's numeric suffix matches this value.
     */
    private final int heightInDp;

    SpaceSize(int heightInDp) {
        this.heightInDp = heightInDp;
    }

    public final int getHeightInDp() {
        return this.heightInDp;
    }
}
