package classnames

import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureRefused.CustomsProcedureRefusedFragmentArgs
import viewmodels.NetworkRequestHandle

/** Canonical names of two classes, resolved once when the object is initialized. */
object ClassNames {
    /**
     * canonicalName is null for local or anonymous classes. In that case the cast throws while the
     * object is initialized.
     */
    val firstClassName: String = NetworkRequestHandle::class.java.canonicalName as String
    val secondClassName: String = CustomsProcedureRefusedFragmentArgs::class.java.canonicalName as String
}
