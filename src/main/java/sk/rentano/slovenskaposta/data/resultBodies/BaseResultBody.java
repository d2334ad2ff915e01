/*
 * Empty abstract Serializable root for result body classes; it declares no members of its own.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

import java.io.Serializable;

public abstract class BaseResultBody implements Serializable {
}
