/*
 * Names four HTTP headers and keeps each header's exact text, with its case as written.
 */
package sk.rentano.slovenskaposta.network.requests.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Header {
    X_API_KEY("X-API-KEY"),
    X_API_FEATURES("x-api-features"),
    IF_NONE_MATCH("If-None-Match"),
    ETAG("ETag");

    private static final EnumEntries<Header> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Literal header text with its casing kept: X_API_KEY maps to "X-API-KEY" but X_API_FEATURES
     * maps to lowercase "x-api-features", so use getJsonName and not name().
     */
    private final String jsonName;

    Header(String jsonName) {
        this.jsonName = jsonName;
    }

    public final String getJsonName() {
        return jsonName;
    }
}
