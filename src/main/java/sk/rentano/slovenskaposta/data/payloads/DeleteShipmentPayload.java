/*
 * Field-less payload that serializes through the toJson it inherits from BasePayload.
 */
package sk.rentano.slovenskaposta.data.payloads;

public final class DeleteShipmentPayload extends BasePayload {
}
