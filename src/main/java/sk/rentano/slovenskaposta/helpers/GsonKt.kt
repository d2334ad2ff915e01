package sk.rentano.slovenskaposta.helpers

import com.google.gson.GsonBuilder

/**
 * HTML escaping is off, so characters such as < and & stay literal in the JSON.
 */
fun <T> fromJson2(any: String, tClass: Class<T>): T? {
    return GsonBuilder().disableHtmlEscaping().create().fromJson(any, tClass)
}

fun Any.toJson2(): String {
    return GsonBuilder().disableHtmlEscaping().create().toJson(this)
}
