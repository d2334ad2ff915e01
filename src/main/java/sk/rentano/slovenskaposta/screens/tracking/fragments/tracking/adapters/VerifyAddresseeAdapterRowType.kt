/*
 * Supplies the only row type for the addressee verification list, CONTACT, which inflates a
 * VerifyContactBinding without attaching it to the parent and wraps it in a
 * VerifyContactViewHolder that shares the given AddresseeHandler.
 */
package sk.rentano.slovenskaposta.screens.tracking.fragments.tracking.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.tracking.verify.AddresseeHandler
import app.tracking.verify.VerifyContactViewHolder
import app.ui.binding.VerifyContactBinding

enum class VerifyAddresseeAdapterRowType : RowType<AddresseeHandler> {
    CONTACT {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: AddresseeHandler): BaseViewHolder<*, *, *> {
            val binding = VerifyContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VerifyContactViewHolder(binding, handler)
        }
    };
}
