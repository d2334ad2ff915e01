/*
 * Models a sheet response read by Gson, with its documents and an optional prepaid block. Document
 * checks go through getDocumentByType, which isDocumentAvailable wraps as a yes/no answer.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EphSheetResultBody(
    @SerializedName("id") val id: String,
    @SerializedName("ephid") val ephId: String,
    @SerializedName("payment_type") val ephPaymentTypeCode: String,
    @SerializedName("num_parcels") val numParcels: Int?,
    @SerializedName("receipt_available") val receiptAvailable: Boolean?,
    @SerializedName("expiration_date") val expirationDate: List<Int>?,
    @SerializedName("documents") val documents: List<EphDocument>?,
    @SerializedName("prepaid") var prepaid: EphSheetPrepaid?
) : Serializable {

    /**
     * Maps each document's raw type to an EphDocumentType and returns the first match. It returns
     * null when documents is null, empty or has no match.
     */
    fun getDocumentByType(ephDocumentType: EphDocumentType): EphDocument? {
        documents?.find { document ->
            EphDocumentType.getEphDocumentTypeByType(document.type) == ephDocumentType
        }?.let { return it } // else (no document found) continue
        return null
    }


    /**
     * True only when getDocumentByType finds a matching document.
     */
    fun isDocumentAvailable(ephDocumentType: EphDocumentType): Boolean {
        return getDocumentByType(ephDocumentType) != null
    }

}
