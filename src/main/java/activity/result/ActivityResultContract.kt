package activity.result

import android.content.Context
import android.content.Intent

/**
 * Contract that turns an input into an [Intent] to launch and parses the
 * returned result into an output.
 *
 * @param O Output type
 * @param I Input type
 */
abstract class ActivityResultContract<I, O> {

    /**
     * Creates the intent to launch for the given [input].
     *
     * @param context Context to be used to build the intent
     * @param input Input the intent is built from
     * @return Intent to launch
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the result code and the returned [intent] into the output.
     *
     * @param resultCode Result code of the launched activity
     * @param intent Returned intent, may be `null`
     * @return The parsed output.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a result that is available without launching the intent,
     * or `null` if the intent has to be launched.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // By default no result is known up front, so the intent is always launched. The wrapper
        // lets an override tell a null output apart from "no result".
        return null
    }

    /**
     * Wrapper for a result returned from [getSynchronousResult].
     *
     * @param <T> The output type of the [ActivityResultContract]
    </T> */
    class SynchronousResult<T> internal constructor(val value: T)
}
