package sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail.content.models

import java.io.Serializable

import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody

/**
 * Model detailu odoslanej zásielky.
 *
 * Obsahuje dáta zásielky
 * a informácie o loading states tlačidiel.
 *
 * @property ephShipment Detail zásielky
 * @property invoiceButtonLoading Indikuje loading pre akciu faktúry
 * @property confirmationButtonLoading Indikuje loading pre akciu potvrdenia
 */
data class SentShipmentDetailModel(
    val ephShipment: EphShipmentResultBody,
    val invoiceButtonLoading: Boolean,
    val confirmationButtonLoading: Boolean,
) :
    Serializable
