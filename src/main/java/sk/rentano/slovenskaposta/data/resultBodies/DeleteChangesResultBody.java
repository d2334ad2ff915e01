/*
 * Field-less result body whose only trait is inheriting BaseResultBody.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

public final class DeleteChangesResultBody extends BaseResultBody {
}
