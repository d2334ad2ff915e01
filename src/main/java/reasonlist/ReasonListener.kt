/*
 * Callback through which reclamation list rows report the agenda the user picked.
 */
package reasonlist

import sk.rentano.slovenskaposta.data.models.ReclamationAgenda

interface ReasonListener {
    fun onAgendaSelected(agenda: ReclamationAgenda)
}
