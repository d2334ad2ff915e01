/*
 * Payload type with no fields; the type itself and the inherited toJson define it.
 */
package sk.rentano.slovenskaposta.data.payloads;

public final class DeleteAccountAuthPayload extends BasePayload {
}
