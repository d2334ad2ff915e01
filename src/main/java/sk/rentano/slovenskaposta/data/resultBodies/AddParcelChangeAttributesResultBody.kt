/*
 * Gson maps the snake_case JSON keys, such as recipient_zip or delivery_slot, onto camelCase
 * properties through @SerializedName. All ten fields are nullable strings, so any key absent from
 * the JSON leaves its property null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements java.io.Serializable so an instance can be passed whole wherever Java serialization
 * is used. Every field is a String, which is itself Serializable, so the object serializes without
 * extra work. deliveryAt and deliverySlot are kept as raw strings and are not parsed here.
 */
data class AddParcelChangeAttributesResultBody(@SerializedName("recipient_name")
                                                 val recipientName: String?,
                                                 @SerializedName("recipient_organization")
                                                 val recipientOrganization: String?,
                                                 @SerializedName("recipient_street")
                                                 val recipientStreet: String?,
                                                 @SerializedName("recipient_city")
                                                 val recipientCity: String?,
                                                 @SerializedName("recipient_zip")
                                                 val recipientZip: String?,
                                                 @SerializedName("contact_email")
                                                 val contactEmail: String?,
                                                 @SerializedName("contact_phone")
                                                 val contactPhone: String?,
                                                 @SerializedName("redirect_to")
                                                 val redirectTo: String?,
                                                 @SerializedName("delivery_at")
                                                 val deliveryAt: String?,
                                                 @SerializedName("delivery_slot")
                                                 val deliverySlot: String?) : Serializable
