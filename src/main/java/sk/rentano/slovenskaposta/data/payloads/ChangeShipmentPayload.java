/*
 * Wraps a single label string as a payload, stored exactly as passed (null included), and
 * serializable through the inherited toJson.
 */
package sk.rentano.slovenskaposta.data.payloads;

public final class ChangeShipmentPayload extends BasePayload {
    private final String label;

    public ChangeShipmentPayload(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
