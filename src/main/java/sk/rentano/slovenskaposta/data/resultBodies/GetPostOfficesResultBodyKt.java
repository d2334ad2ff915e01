/*
 * Final class that declares no members, so it offers nothing beyond Object's own methods.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

public final class GetPostOfficesResultBodyKt {
}
