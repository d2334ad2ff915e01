/*
 * Holds one customs procedure form as the user fills it in: its ids, the server properties and
 * rules, the chosen package option, the picked documents grouped by kind, and the consents. Every
 * field is mutable and has a default, so the object can start empty and be filled step by step.
 * CustomsProcedureUtils counts the lists in documents per kind.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureRulesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.widgets.consent.ConsentView
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureCheckBoxView

data class CustomsProcedure(
    var storageId: String? = null,
    var requestId: String? = null,
    var properties: CustomsProcedureResultBody? = null,
    var verifiedEmail: String? = null,
    var shipmentCategory: String? = null,
    var rules: List<CustomsProcedureRulesResultBody> = listOf(),
    var selectedPackageCheckBoxType: CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType = CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType.SLOVAK_POST_SERVICES_WANTED,
    var documents: MutableMap<DocKind, MutableList<Document>> = mutableMapOf(),
    var consents: List<ConsentView.Consent> = listOf()
) : Serializable
