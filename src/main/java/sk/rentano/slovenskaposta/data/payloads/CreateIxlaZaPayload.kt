package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

/**
 * storageId is serialized under the JSON key storage_id.
 */
class CreateIxlaZaPayload(
    @SerializedName("storage_id")
    private val storageId: String
) : BasePayload()
