/*
 * Maps each HTTP verb to a fixed integer code, which getHttpMethod returns.
 */
package sk.rentano.slovenskaposta.network.communication_methods;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CommunicationMethod {

    /**
     * The codes do not follow declaration order, so callers must use getHttpMethod rather than
     * ordinal(): PATCH has ordinal 1 but code 7.
     */
    POST(1),
    PATCH(7),
    PUT(2),
    GET(0),
    DELETE(3);

    private static final EnumEntries<CommunicationMethod> entries = EnumEntriesKt.enumEntries(values());
    private final int httpMethod;


    CommunicationMethod(int httpMethod) {
        this.httpMethod = httpMethod;
    }

    public final int getHttpMethod() {
        return this.httpMethod;
    }
}
