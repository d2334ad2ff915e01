/*
 * Request payload for loading a customs procedure; it adds no fields to BasePayload.
 */
package sk.rentano.slovenskaposta.data.payloads;

public final class GetCustomsProcedurePayload extends BasePayload {
}
