/*
 * Result body with no fields, extending the empty Serializable BaseResultBody.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

public final class DeleteAutotrackResultBody extends BaseResultBody {
}
