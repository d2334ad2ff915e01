/*
 * Holds one language's code lists from the resources response. Each code list is a JSON object of
 * string keys to string labels, and Gson reads it into a HashMap under the key named in
 * @SerializedName. The nullable fields are the code lists that a response may leave out. Gson
 * leaves any absent key as null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so an instance can be written with Java serialization. Every field is a
 * HashMap of Strings, and both are serializable themselves, so the whole object graph qualifies.
 */
data class GetResourcesCodelistResultBody(
    @SerializedName("country")
    val country: HashMap<String, String>,
    @SerializedName("parcel_category")
    val parcelCategory: HashMap<String, String>,
    @SerializedName("parcel_event")
    val parcelEvent: HashMap<String, String>,
    @SerializedName("parcel_message")
    val parcelMessage: HashMap<String, String>?,
    @SerializedName("parcel_service")
    val parcelService: HashMap<String, String>,
    @SerializedName("parcel_state")
    val parcelState: HashMap<String, String>?,
    @SerializedName("vs_service")
    val vsService: HashMap<String, String>,
    @SerializedName("vs_service_category")
    val vsServiceCategory: HashMap<String, String>,
    @SerializedName("vs_service_note")
    val vsServiceNote: HashMap<String, String>,
    @SerializedName("eph_parcel_size")
    val ephParcelSize: HashMap<String, String>?,
    @SerializedName("eph_parcel_delivery")
    val ephParcelDelivery: HashMap<String, String>?,
    @SerializedName("eph_error")
    val ephError: HashMap<String, String>?,
    @SerializedName("eph_payment_type")
    val ephPaymentType: HashMap<String, String>?,
    @SerializedName("eph_parcel_hint_title")
    val ephParcelHintTitle: HashMap<String, String>?,
    @SerializedName("eph_parcel_hint_text")
    val ephParcelHintText: HashMap<String, String>?,
    @SerializedName("eph_claim_state")
    val ephClaimState: HashMap<String, String>?,
    @SerializedName("eph_claim_agenda")
    val ephClaimAgenda: HashMap<String, String>?,
    @SerializedName("eph_claim_hint")
    val ephClaimHint: HashMap<String, String>?
) : Serializable
