/*
 * Checks a customs procedure form against the server rules and builds its consent list.
 * hasRequiredDocuments finds the DOC rule for the goods kind with findDocRule. It asks
 * predicateHasDocKind which of the four document kinds that rule names, then checks each named
 * kind's count. matchesPostageDefault looks up the POSTAGE_DEFAULT rule instead. getConsents
 * depends on the goods kind alone.
 */
package sk.rentano.slovenskaposta.helpers

import sk.rentano.slovenskaposta.data.models.CustomsProcedure
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureRules
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureRulesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.data.resultBodies.GoodsKind
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField
import sk.rentano.slovenskaposta.widgets.consent.ConsentView.Consent
import sk.rentano.slovenskaposta.widgets.consent.ConsentView.ConsentType

object CustomsProcedureUtils {

fun hasRequiredDocuments(customsProcedure: CustomsProcedure): Boolean {
    // If no DOC rule lists the goods kind, requiredDocs is null, every kind flag below is false
    // and the form passes.
    val requiredDocs = findDocRule(customsProcedure.rules,
        GoodsKind.getGoodsKindByType(customsProcedure.properties?.goodsKind))

    val mandatoryDocs = ::predicateHasDocKind.invoke(requiredDocs, DocKind.MANDATE)
    val affidavitDocs = ::predicateHasDocKind.invoke(requiredDocs, DocKind.AFFIDAVIT)
    val invoiceDocs = ::predicateHasDocKind.invoke(requiredDocs, DocKind.INVOICE)
    val paymentDocs = ::predicateHasDocKind.invoke(requiredDocs, DocKind.PAYMENT)

    // Without constraints the minimum is 0, so every named kind passes. Example: minCount 1 with a
    // rule naming MANDATE and INVOICE. One mandate and no invoice fails on the invoice line, while
    // unnamed kinds are never counted.
    val minCount = requiredDocs?.constraints?.minCount ?: 0

    // The one minCount applies to each named kind separately, not to their total.
    if (mandatoryDocs && (customsProcedure.documents[DocKind.MANDATE]?.size ?: 0) < minCount) return false
    if (affidavitDocs && (customsProcedure.documents[DocKind.AFFIDAVIT]?.size ?: 0) < minCount) return false
    if (invoiceDocs && (customsProcedure.documents[DocKind.INVOICE]?.size ?: 0) < minCount) return false
    if (paymentDocs && (customsProcedure.documents[DocKind.PAYMENT]?.size ?: 0) < minCount) return false

    return true
}

/**
 * Only the first DOC rule that lists the goods kind is used; a null list yields null.
 */
fun findDocRule(rules: List<CustomsProcedureRulesResultBody>?, goodsKind: GoodsKind?): CustomsProcedureRulesResultBody? {
    return rules?.firstOrNull {
        // The rule must have the DOC type as well as list the goods kind, so a rule of another
        // type with the same goods kind is skipped.
        CustomsProcedureRules.getCustomsProcedureRulesByType(it.type) == CustomsProcedureRules.DOC &&
                (it.predicate.goodsKind?.contains(goodsKind?.type) ?: false)
    }
}

/**
 * A null rule, predicate or docKind list counts as not naming the kind.
 */
fun predicateHasDocKind(
    rule: CustomsProcedureRulesResultBody?,
    docKind: DocKind
) = rule?.predicate?.docKind?.contains(docKind.type) ?: false

/**
 * Every consent starts unchecked with no error. Both commercial kinds get consents 1, 2, 3 and 5,
 * and the non-commercial kind gets 1, 2, 4 and 5.
 */
fun getConsents(goodsKind: GoodsKind): List<Consent> {
    return mutableListOf<Consent>().apply {
        when (goodsKind) {
            GoodsKind.COMMERCIAL, GoodsKind.COMMERCIAL_LV -> {
                add(Consent(ConsentType.CONSENT_1, false, ErrorField(null)))
                add(Consent(ConsentType.CONSENT_2, false, ErrorField(null)))
                add(Consent(ConsentType.CONSENT_3, false, ErrorField(null)))
                add(Consent(ConsentType.CONSENT_5, false, ErrorField(null)))
            }

            GoodsKind.NON_COMMERCIAL -> {
                add(Consent(ConsentType.CONSENT_1, false, ErrorField(null)))
                add(Consent(ConsentType.CONSENT_2, false, ErrorField(null)))
                add(Consent(ConsentType.CONSENT_4, false, ErrorField(null)))
                add(Consent(ConsentType.CONSENT_5, false, ErrorField(null)))
            }
        }
    }
}

fun matchesPostageDefault(customsProcedure: CustomsProcedure): Boolean {
    // Only the first POSTAGE_DEFAULT rule is read. The goods kind text is compared directly with
    // the predicate list, and a missing rule or list gives false.
    val postageDefaultRule = customsProcedure.rules.firstOrNull {
        CustomsProcedureRules.getCustomsProcedureRulesByType(it.type) == CustomsProcedureRules.POSTAGE_DEFAULT
    }

    return postageDefaultRule?.predicate?.goodsKind?.contains(customsProcedure.properties?.goodsKind) ?: false
}
}
