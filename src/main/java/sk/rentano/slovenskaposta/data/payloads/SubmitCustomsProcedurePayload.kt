/*
 * Body of a customs procedure submission: the form data plus the picked documents. These are split
 * into mandate, invoice, payment and affidavit lists under singular JSON keys. Each list defaults
 * to empty, so a kind with no documents is sent as an empty array.
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

import sk.rentano.slovenskaposta.data.models.Document

class SubmitCustomsProcedurePayload(
    @SerializedName("data") val data: SubmitCustomsProcedureData,
    @SerializedName("mandate") val mandates: List<Document> = arrayListOf(),
    @SerializedName("invoice") val invoices: List<Document> = arrayListOf(),
    @SerializedName("payment") val payments: List<Document> = arrayListOf(),
    @SerializedName("affidavit") val affidavits: List<Document> = arrayListOf()
) : BasePayload()
