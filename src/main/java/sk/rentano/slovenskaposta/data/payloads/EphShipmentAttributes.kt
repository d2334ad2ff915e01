/*
 * Holds one shipment's attributes as a mutable set of thirty optional fields, with Gson keys in
 * snake_case. The fields cover sender and recipient contact data, the cod fields, payment type,
 * weight, insurance, handling flags, dimensions and category. Every field starts null and is
 * filled in through setters, so callers build an instance step by step. equals, hashCode and
 * toString all walk the same thirty fields in the same declaration order. It implements
 * java.io.Serializable, so instances can also go through Java serialization.
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class EphShipmentAttributes(
        @SerializedName("sender_name") private var senderName: String? = null,
        @SerializedName("sender_organization") private var senderOrganization: String? = null,
        @SerializedName("sender_street") private var senderStreet: String? = null,
        @SerializedName("sender_city") private var senderCity: String? = null,
        @SerializedName("sender_zip") private var senderZip: String? = null,
        @SerializedName("sender_country") private var senderCountry: String? = null,
        @SerializedName("sender_email") private var senderEmail: String? = null,
        @SerializedName("sender_phone") private var senderPhone: String? = null,
        @SerializedName("recipient_kind") private var recipientKind: String? = null,
        @SerializedName("recipient_name") private var recipientName: String? = null,
        @SerializedName("recipient_organization") private var recipientOrganization: String? = null,
        @SerializedName("recipient_street") private var recipientStreet: String? = null,
        @SerializedName("recipient_city") private var recipientCity: String? = null,
        @SerializedName("recipient_zip") private var recipientZip: String? = null,
        @SerializedName("recipient_country") private var recipientCountry: String? = null,
        @SerializedName("recipient_email") private var recipientEmail: String? = null,
        @SerializedName("recipient_phone") private var recipientPhone: String? = null,
        @SerializedName("recipient_office_id") private var recipientOfficeId: String? = null,
        @SerializedName("cod_type") private var codType: String? = null,
        @SerializedName("cod_amount") private var codAmount: Double? = null,
        @SerializedName("cod_iban") private var codIban: String? = null,
        @SerializedName("cod_vsymbol") private var codVsymbol: String? = null,
        @SerializedName("payment_type") private var paymentType: String? = null,
        @SerializedName("weight") private var weight: Double? = null,
        @SerializedName("insurance") private var insurance: Double? = null,
        @SerializedName("fragile") private var fragile: Boolean? = null,
        @SerializedName("delivery_next_day") private var deliveryNextDay: Boolean? = null,
        @SerializedName("delivery_addressee_only") private var deliveryAddresseeOnly: Boolean? = null,
        @SerializedName("dimensions") private var dimensions: List<Double?>? = null,
        @SerializedName("category") private var category: String? = null
) : Serializable {

    // This and getRecipientKind are the only getters. Every other field can be written through its
    // setter but can only be read from outside through reflection, as Gson does.
    fun getCodAmount(): Double? {
        return codAmount
    }

    // Returns the raw string. RecipientKind.fromValue turns "address", "post" or "bbox" into the
    // matching constant and returns null for any other value, including null.
    fun getRecipientKind(): String? {
        return recipientKind
    }

    // Like every setter here, it overwrites the field without any check, and passing null puts the
    // field back to its unset state.
    fun setCategory(category: String?) {
        this.category = category
    }

    // None of the four cod setters reads or fills the others, so codType, codAmount, codIban and
    // codVsymbol stay consistent only if the caller sets them together.
    fun setCodAmount(codAmount: Double?) {
        this.codAmount = codAmount
    }

    fun setCodIban(codIban: String?) {
        this.codIban = codIban
    }

    fun setCodType(codType: String?) {
        this.codType = codType
    }

    fun setCodVsymbol(codVsymbol: String?) {
        this.codVsymbol = codVsymbol
    }

    // These flags have three states. null is different from false in equals, and in hashCode null
    // adds 0 while false adds Boolean.hashCode() = 1237.
    fun setDeliveryAddresseeOnly(addresseeOnly: Boolean?) {
        deliveryAddresseeOnly = addresseeOnly
    }

    fun setDeliveryNextDay(nextDay: Boolean?) {
        deliveryNextDay = nextDay
    }

    // The caller's list reference is stored as is, so later changes to that list show up in this
    // object's equals, hashCode and toString. Both element order and null elements count in
    // equality.
    fun setDimensions(dimensions: List<Double?>?) {
        this.dimensions = dimensions
    }

    fun setFragile(fragile: Boolean?) {
        this.fragile = fragile
    }

    fun setInsurance(insurance: Double?) {
        this.insurance = insurance
    }

    fun setPaymentType(paymentType: String?) {
        this.paymentType = paymentType
    }

    fun setRecipientCity(recipientCity: String?) {
        this.recipientCity = recipientCity
    }

    fun setRecipientCountry(recipientCountry: String?) {
        this.recipientCountry = recipientCountry
    }

    fun setRecipientEmail(recipientEmail: String?) {
        this.recipientEmail = recipientEmail
    }

    // Takes the raw string with no validation. RecipientKind.getKind() returns the values that
    // RecipientKind.fromValue accepts back.
    fun setRecipientKind(recipientKind: String?) {
        this.recipientKind = recipientKind
    }

    fun setRecipientName(recipientName: String?) {
        this.recipientName = recipientName
    }

    // Stored alongside recipientKind without any cross-check, so nothing here stops an office id
    // from being set while the kind is "address".
    fun setRecipientOfficeId(recipientOfficeId: String?) {
        this.recipientOfficeId = recipientOfficeId
    }

    fun setRecipientOrganization(recipientOrganization: String?) {
        this.recipientOrganization = recipientOrganization
    }

    fun setRecipientPhone(recipientPhone: String?) {
        this.recipientPhone = recipientPhone
    }

    fun setRecipientStreet(recipientStreet: String?) {
        this.recipientStreet = recipientStreet
    }

    fun setRecipientZip(recipientZip: String?) {
        this.recipientZip = recipientZip
    }

    fun setSenderCity(senderCity: String?) {
        this.senderCity = senderCity
    }

    fun setSenderCountry(senderCountry: String?) {
        this.senderCountry = senderCountry
    }

    fun setSenderEmail(senderEmail: String?) {
        this.senderEmail = senderEmail
    }

    fun setSenderName(senderName: String?) {
        this.senderName = senderName
    }

    fun setSenderOrganization(senderOrganization: String?) {
        this.senderOrganization = senderOrganization
    }

    fun setSenderPhone(senderPhone: String?) {
        this.senderPhone = senderPhone
    }

    fun setSenderStreet(senderStreet: String?) {
        this.senderStreet = senderStreet
    }

    fun setSenderZip(senderZip: String?) {
        this.senderZip = senderZip
    }

    fun setWeight(weight: Double?) {
        this.weight = weight
    }


    // Compares fields one by one in declaration order and returns false at the first difference.
    // Nullable fields compare with ==, so two nulls match and a null never matches a value. The
    // class is final, so the is check only accepts other EphShipmentAttributes instances.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EphShipmentAttributes) return false

        if (senderName != other.senderName) return false
        if (senderOrganization != other.senderOrganization) return false
        if (senderStreet != other.senderStreet) return false
        if (senderCity != other.senderCity) return false
        if (senderZip != other.senderZip) return false
        if (senderCountry != other.senderCountry) return false
        if (senderEmail != other.senderEmail) return false
        if (senderPhone != other.senderPhone) return false
        if (recipientKind != other.recipientKind) return false
        if (recipientName != other.recipientName) return false
        if (recipientOrganization != other.recipientOrganization) return false
        if (recipientStreet != other.recipientStreet) return false
        if (recipientCity != other.recipientCity) return false
        if (recipientZip != other.recipientZip) return false
        if (recipientCountry != other.recipientCountry) return false
        if (recipientEmail != other.recipientEmail) return false
        if (recipientPhone != other.recipientPhone) return false
        if (recipientOfficeId != other.recipientOfficeId) return false
        if (codType != other.codType) return false
        if (codAmount != other.codAmount) return false
        if (codIban != other.codIban) return false
        if (codVsymbol != other.codVsymbol) return false
        if (paymentType != other.paymentType) return false
        if (weight != other.weight) return false
        if (insurance != other.insurance) return false
        if (fragile != other.fragile) return false
        if (deliveryNextDay != other.deliveryNextDay) return false
        if (deliveryAddresseeOnly != other.deliveryAddresseeOnly) return false
        if (dimensions != other.dimensions) return false
        if (category != other.category) return false

        return true
    }

    // Folds the same thirty fields in the same order as equals: each step multiplies the running
    // result by 31 and adds the field's hash, with null adding 0. Int overflow wraps silently.
    // Example: senderName "a" (hash 97) and a null senderOrganization give 31*97+0 = 3007 after
    // the second step. Because every field is mutable, changing one after the object is placed in
    // a HashSet, or used as a HashMap key, leaves it filed under its old hash.
    override fun hashCode(): Int {
        var result = senderName?.hashCode() ?: 0
        result = 31 * result + (senderOrganization?.hashCode() ?: 0)
        result = 31 * result + (senderStreet?.hashCode() ?: 0)
        result = 31 * result + (senderCity?.hashCode() ?: 0)
        result = 31 * result + (senderZip?.hashCode() ?: 0)
        result = 31 * result + (senderCountry?.hashCode() ?: 0)
        result = 31 * result + (senderEmail?.hashCode() ?: 0)
        result = 31 * result + (senderPhone?.hashCode() ?: 0)
        result = 31 * result + (recipientKind?.hashCode() ?: 0)
        result = 31 * result + (recipientName?.hashCode() ?: 0)
        result = 31 * result + (recipientOrganization?.hashCode() ?: 0)
        result = 31 * result + (recipientStreet?.hashCode() ?: 0)
        result = 31 * result + (recipientCity?.hashCode() ?: 0)
        result = 31 * result + (recipientZip?.hashCode() ?: 0)
        result = 31 * result + (recipientCountry?.hashCode() ?: 0)
        result = 31 * result + (recipientEmail?.hashCode() ?: 0)
        result = 31 * result + (recipientPhone?.hashCode() ?: 0)
        result = 31 * result + (recipientOfficeId?.hashCode() ?: 0)
        result = 31 * result + (codType?.hashCode() ?: 0)
        result = 31 * result + (codAmount?.hashCode() ?: 0)
        result = 31 * result + (codIban?.hashCode() ?: 0)
        result = 31 * result + (codVsymbol?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (insurance?.hashCode() ?: 0)
        result = 31 * result + (fragile?.hashCode() ?: 0)
        result = 31 * result + (deliveryNextDay?.hashCode() ?: 0)
        result = 31 * result + (deliveryAddresseeOnly?.hashCode() ?: 0)
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        return result
    }

    // Prints all thirty fields, nulls included as the text null. This output contains emails,
    // phone numbers and codIban, so anything that logs this object writes those values out as
    // well.
    override fun toString(): String {
        return "EphShipmentAttributes(senderName=$senderName, senderOrganization=$senderOrganization, senderStreet=$senderStreet, senderCity=$senderCity, senderZip=$senderZip, senderCountry=$senderCountry, senderEmail=$senderEmail, senderPhone=$senderPhone, recipientKind=$recipientKind, recipientName=$recipientName, recipientOrganization=$recipientOrganization, recipientStreet=$recipientStreet, recipientCity=$recipientCity, recipientZip=$recipientZip, recipientCountry=$recipientCountry, recipientEmail=$recipientEmail, recipientPhone=$recipientPhone, recipientOfficeId=$recipientOfficeId, codType=$codType, codAmount=$codAmount, codIban=$codIban, codVsymbol=$codVsymbol, paymentType=$paymentType, weight=$weight, insurance=$insurance, fragile=$fragile, deliveryNextDay=$deliveryNextDay, deliveryAddresseeOnly=$deliveryAddresseeOnly, dimensions=$dimensions, category=$category)"
    }


}
