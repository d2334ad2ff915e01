/*
 * Recognises two specific validation messages. It rebuilds the expected text from formatted string
 * resources and checks whether the given message contains it.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.Context
import sk.rentano.slovenskaposta.R

object ValidationMessages {

/**
 * A null message gives false. The check is a case-sensitive substring match, so surrounding text
 * is allowed.
 */
fun isRequiredFieldError(context: Context, message: String?): Boolean {
    val text = String.format(context.getString(R.string.requiredField), context.getString(R.string.`as`), context.getString(R.string.registration))
    return message != null && message.contains(text)
}

fun isInvalidFieldError(context: Context, message: String?): Boolean {
    val text = String.format(context.getString(R.string.invalidField), context.getString(R.string.`as`), context.getString(R.string.registrationNumber))
    return message != null && message.contains(text)
}
}
