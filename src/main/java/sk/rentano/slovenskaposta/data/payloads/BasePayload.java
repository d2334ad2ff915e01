/*
 * Gives every payload subclass a final toJson method that hands the instance to the GsonKt helper
 * for serialization.
 */
package sk.rentano.slovenskaposta.data.payloads;

import java.io.Serializable;

import sk.rentano.slovenskaposta.helpers.GsonKt;

public abstract class BasePayload implements Serializable {
    public final String toJson() {
        return GsonKt.toJson(this);
    }
}
