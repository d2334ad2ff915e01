/*
 * Callback that receives a Context; as a fun interface it can be given as a lambda.
 */
package context

import android.content.Context

fun interface ContextListener {
    fun onContextAvailable(context: Context)
}
