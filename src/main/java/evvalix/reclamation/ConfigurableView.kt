package evvalix.reclamation

import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixReclamationView

/**
 * The view that shows the claims list; the list rows only display data.
 */
interface ConfigurableView {
    var configuration: EvvaLixReclamationView.EvvaLixReclamationConfiguration?
}
