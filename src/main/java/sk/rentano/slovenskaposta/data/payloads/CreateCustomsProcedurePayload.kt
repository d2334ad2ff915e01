/*
 * Request body that starts a customs procedure, sending only the storage id as "storage_id".
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

class CreateCustomsProcedurePayload(
    @SerializedName("storage_id")
    private val storageId: String
) : BasePayload()
