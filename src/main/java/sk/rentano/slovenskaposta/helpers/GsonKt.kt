/*
 * Each call builds a new Gson with HTML escaping off, so characters such as < and & stay literal.
 */
@file:JvmName("GsonKt")

package sk.rentano.slovenskaposta.helpers

import com.google.gson.GsonBuilder

fun <T> String.fromJson(tClass: Class<T>): T? {
    return GsonBuilder().disableHtmlEscaping().create().fromJson(this, tClass)
}

fun Any.toJson(): String {
    return GsonBuilder().disableHtmlEscaping().create().toJson(this)
}
