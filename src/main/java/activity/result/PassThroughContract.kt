package activity.result

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * A basic [ActivityResultContract] that launches the input intent unchanged and
 * wraps the result code and returned intent in an [ActivityResult].
 */
class PassThroughContract : ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent): Intent {
        // The input intent is launched as is.
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The result code and intent, which may be null, are wrapped unchanged.
        return ActivityResult(resultCode, intent)
    }

    companion object
}
