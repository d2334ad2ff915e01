package sk.rentano.slovenskaposta.data.resultBodies

/**
 * Properties is typed non-null, yet Gson leaves it null when absent.
 */
data class GetIxlaZaResultBody(
    val ok: Boolean,
    val properties: IxlaZaResultBody,
    val error: String?
) : BaseResultBody()
