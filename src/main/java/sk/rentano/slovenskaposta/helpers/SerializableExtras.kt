package sk.rentano.slovenskaposta.helpers

import android.content.Intent
import android.os.Bundle
import java.io.Serializable

/**
 * Android 13+ uses the class-checked overload. Older versions use the deprecated untyped call with
 * an unchecked cast.
 */
fun <T : Serializable> Intent.getSerializableExtraCompat(key: String, clazz: Class<T>): T? {
    return if (isAndroid13OrNewer()) {
        getSerializableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        getSerializableExtra(key) as? T
    }
}

fun <T : Serializable> Bundle.getSerializableExtra(key: String, clazz: Class<T>): T? {
    return if (isAndroid13OrNewer()) {
        getSerializable(key, clazz)
    } else {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        getSerializable(key) as? T
    }
}
