/*
 * Carries one cursor string for a shipments request; the value, null included, is stored as given
 * and serialized by the inherited toJson.
 */
package sk.rentano.slovenskaposta.data.payloads;

public final class GetShipmentsPayload extends BasePayload {
    private final String cursor;

    public GetShipmentsPayload(String cursor) {
        this.cursor = cursor;
    }

    public final String getCursor() {
        return this.cursor;
    }
}
