/*
 * Carries a required search query and an optional scope, exposes both through getters, and
 * compares instances by value in equals and hashCode.
 */
package sk.rentano.slovenskaposta.data.payloads

class GetAddressesPayload (private val query: String, private val scope: String?) : BasePayload() {

    fun getQuery(): String {
        return query
    }

    fun getScope(): String? {
        return scope
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetAddressesPayload) return false

        if (query != other.query) return false
        if (scope != other.scope) return false

        return true
    }

    /**
     * A null scope adds 0, so query "a" (hash 97) with no scope hashes to 31*97 = 3007.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + (scope?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetAddressesPayload(query=$query, scope=$scope)"
    }
}
