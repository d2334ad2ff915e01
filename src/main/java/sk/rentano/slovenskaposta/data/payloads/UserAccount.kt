/*
 * Describes an account by its email, an optional label and a caption, and is Serializable.
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserAccount(
    @SerializedName("email") val email: String,
    @SerializedName("label") val label: String?,
    @SerializedName("caption") val caption: String,
) : Serializable {
    /**
     * Two accounts are equal only when email, label and caption all match, so a null label equals
     * only another null label.
     */
    override fun equals(other: Any?): Boolean {
        return (other is UserAccount) && other.email == email && other.label == label && other.caption == caption
    }
}
