package sentshipment.reclamation

import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentReclamationView

/**
 * The view that shows the claims list; the list rows only display data.
 */
interface ConfigurableView {
    var configuration: SentShipmentReclamationView.SentShipmentReclamationConfiguration?
}
