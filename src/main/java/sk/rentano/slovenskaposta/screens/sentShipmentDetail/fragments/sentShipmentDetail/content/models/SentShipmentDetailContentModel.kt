package sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail.content.models

import java.io.Serializable

import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody

/**
 * Základný model pre spracovanie dát potrebných
 * na zobrazenie detailu odoslanej zásielky.
 *
 * Obsahuje:
 * - informácie o zásielke
 * - loading state pre tlačidlo faktúry
 * - loading state pre tlačidlo potvrdenia
 *
 * @property ephShipment Detail zásielky (môže byť null)
 * @property invoiceButtonLoading Indikuje loading pre akciu faktúry
 * @property confirmationButtonLoading Indikuje loading pre akciu potvrdenia
 */
data class SentShipmentDetailContentModel(
    var ephShipment: EphShipmentResultBody? = null,
    var invoiceButtonLoading: Boolean = false,
    var confirmationButtonLoading: Boolean = false
) :
    Serializable
