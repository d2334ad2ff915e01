/*
 * Field-less payload; it carries nothing beyond its type and the inherited toJson.
 */
package sk.rentano.slovenskaposta.data.payloads;

public final class GetAccountAuthPayload extends BasePayload {
}
