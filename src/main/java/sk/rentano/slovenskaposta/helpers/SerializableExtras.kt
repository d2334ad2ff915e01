/*
 * Reads a Serializable extra from an Intent or a Bundle, using the class-typed getters on Android
 * 13 or newer and the older untyped getters with a cast before that. A missing key gives null on
 * both paths.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.Intent
import android.os.Bundle
import java.io.Serializable
import sk.rentano.slovenskaposta.helpers.BuildVersionKt.isAndroid13OrNewer

object SerializableExtras {

fun <T : Serializable> getIntentSerializable(intent: Intent, key: String, clazz: Class<T>): T? {
    return if (isAndroid13OrNewer()) {
        // The class passed here must be the stored value's class or a supertype of it.
        intent.getSerializableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        intent.getSerializableExtra(key) as? T
    }
}

fun <T : Serializable> getBundleSerializable(extrasBundle: Bundle, key: String, className: Class<T>): T? {
    return if (isAndroid13OrNewer()) {
        extrasBundle.getSerializable(key, className)
    } else {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        extrasBundle.getSerializable(key) as? T
    }
}
}
