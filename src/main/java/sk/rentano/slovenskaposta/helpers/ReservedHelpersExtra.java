/*
 * Final class with no members. It declares nothing that can be called.
 */
package sk.rentano.slovenskaposta.helpers;

public final class ReservedHelpersExtra {


}
