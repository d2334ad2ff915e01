package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.EvvaLixReclamationBinding
import app.evvalix.EvvaLixDetailAdapter.EvvaLixDetailRow
import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixReclamationView

/**
 * Binds a ReclamationRow to the reclamation view with the row's claims.
 */
class EvvaLixReclamationViewHolder(binding: EvvaLixReclamationBinding, handler: EvvaLixDetailHandler) :
	BaseViewHolder<EvvaLixReclamationBinding, EvvaLixDetailHandler, EvvaLixDetailRow.ReclamationRow>(
		binding,
		handler
	) {

	override fun bind(item: EvvaLixDetailRow.ReclamationRow) {
		// A new listener is built on every bind, so no state carries over between recycled rows.
		val listener = EvvaLixReclamationListener()
		binding.reclamationView.setConfiguration(
			EvvaLixReclamationView.EvvaLixReclamationConfiguration(
				claims = item.claims,
				listener = listener
			)
		)
	}

	/**
	 * This compiles with no body only because ReclamationListener declares no abstract members.
	 */
	private class EvvaLixReclamationListener : EvvaLixReclamationView.ReclamationListener

}
