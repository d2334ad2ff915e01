/*
 * Carries a single type string that is read back through getType.
 */
package sk.rentano.slovenskaposta.data.payloads

class GetParcelChangePayload(private val type: String) : BasePayload() {

    fun getType(): String{
        return type
    }
}
