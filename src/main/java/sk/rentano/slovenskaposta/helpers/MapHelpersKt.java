package sk.rentano.slovenskaposta.helpers;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapHelpersKt {
    /**
     * @return new ordered LinkedHashMap<String, String>() with NO params inited
     */
    public static final Map<String, String> newParamsMap() {
        // Keeps insertion order, so parameters come out in the order they were added.
        return new LinkedHashMap<>();
    }
}
