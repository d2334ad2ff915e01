/*
 * Holds one ErrorField per input of the reclamation form, plus a minimum attachment count. All of
 * it is mutable and Serializable, so it can be changed in place and stored. Every field slot
 * defaults to ErrorField(null), and the count defaults to 0. equals, hashCode and toString are
 * written by hand over all twelve properties.
 */
package sk.rentano.slovenskaposta.screens.reclamation.fragments.reclamation.viewModels

import java.io.Serializable

import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField

class ReclamationError(
    var description: ErrorField = ErrorField(null),
    var represented: ErrorField = ErrorField(null),
    organizationId: ErrorField = ErrorField(null),
    var refundTo: ErrorField = ErrorField(null),
    var refundAmount: ErrorField = ErrorField(null),
    var refundAccount: ErrorField = ErrorField(null),
    var contentDescription: ErrorField = ErrorField(null),
    var contentQuantity: ErrorField = ErrorField(null),
    var consent: ErrorField = ErrorField(null),
    var consentCN18: ErrorField = ErrorField(null),
    var attachments: ErrorField = ErrorField(null),
    var attachmentsMinCount: Int = 0) : Serializable {
    /**
     * organizationId is a plain constructor parameter copied into this body property. It still
     * takes part in equals, hashCode and toString like the constructor properties.
     */
    var organizationId: ErrorField = organizationId
    /**
     * Compares all twelve properties using ErrorField's own equals, so two instances match only
     * when every slot and attachmentsMinCount are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReclamationError) return false
        if (description != other.description) return false
        if (represented != other.represented) return false
        if (organizationId != other.organizationId) return false
        if (refundTo != other.refundTo) return false
        if (refundAmount != other.refundAmount) return false
        if (refundAccount != other.refundAccount) return false
        if (contentDescription != other.contentDescription) return false
        if (contentQuantity != other.contentQuantity) return false
        if (consent != other.consent) return false
        if (consentCN18 != other.consentCN18) return false
        if (attachments != other.attachments) return false
        if (attachmentsMinCount != other.attachmentsMinCount) return false
        return true
    }
    /**
     * Combines the properties in the same order as equals: start with description's hash, then for
     * each next property compute result = 31 * result + hash. Equal instances therefore get equal
     * hashes. Because the properties are vars, changing one after the object is put into a
     * hash-based set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + represented.hashCode()
        result = 31 * result + organizationId.hashCode()
        result = 31 * result + refundTo.hashCode()
        result = 31 * result + refundAmount.hashCode()
        result = 31 * result + refundAccount.hashCode()
        result = 31 * result + contentDescription.hashCode()
        result = 31 * result + contentQuantity.hashCode()
        result = 31 * result + consent.hashCode()
        result = 31 * result + consentCN18.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + attachmentsMinCount.hashCode()
        return result
    }
    /**
     * Lists every property in declaration order and uses ErrorField's toString for each slot.
     */
    override fun toString(): String {
        return "ReclamationError(description=" + description + ", represented=" + represented + ", organizationId=" +
            organizationId + ", refundTo=" + refundTo + ", refundAmount=" + refundAmount + ", refundAccount=" +
            refundAccount + ", contentDescription=" + contentDescription + ", contentQuantity=" + contentQuantity +
            ", consent=" + consent + ", consentCN18=" + consentCN18 + ", attachments=" + attachments +
            ", attachmentsMinCount=" + attachmentsMinCount + ")"
    }
}
