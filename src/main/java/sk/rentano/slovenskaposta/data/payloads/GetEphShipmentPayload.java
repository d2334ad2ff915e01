/*
 * Payload type with no fields, relying on the inherited toJson from BasePayload.
 */
package sk.rentano.slovenskaposta.data.payloads;

public final class GetEphShipmentPayload extends BasePayload {
}
