/*
 * Requests one runtime permission and reports whether it was granted. getSynchronousResult runs
 * first and answers true without launching when the permission is already held. Otherwise the
 * intent built by the library's multiple-permission contract is launched, and parseResult reads
 * the grant array from the returned intent.
 */
package activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] to request a single permission.
 *
 * Output is `true` if permission was granted, `false` if not.
 */
class RequestPermissionContract : ActivityResultContract<String, Boolean>() {

	override fun createIntent(context: Context, input: String): Intent {
		// Wraps the single permission in a one-element array so the library's request intent can
		// be reused unchanged.
		return ActivityResultContracts.RequestMultiplePermissions().createIntent(context, arrayOf(input))
	}

	override fun getSynchronousResult(
		context: Context,
		input: String
	): SynchronousResult<Boolean>? {
		if (ContextCompat.checkSelfPermission(context, input) ==
			PackageManager.PERMISSION_GRANTED
		) {
			return SynchronousResult(true)
		}
		return null
	}

	override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
		if (intent == null || resultCode != Activity.RESULT_OK) return false
		val grantResults =
			intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
		// A missing grant array gives false; since only one permission was requested, any granted
		// entry means that permission was granted.
		return grantResults != null && grantResults.any { it == PackageManager.PERMISSION_GRANTED }
	}

}
