/*
 * Holds one result as a status, optional data and an optional code, with getters that read
 * success, a 401 code and a 304 code from them.
 */
package sk.rentano.slovenskaposta.data.repositories.resource

class NetworkResourceResult<T>(val resourceResultStatus: ResourceResultStatus,
                               val data: T?,
                               val code: Int?) {
    enum class ResourceResultStatus {
        SUCCESS, ERROR, LOADING
    }

    constructor(data: T?) : this(ResourceResultStatus.SUCCESS, data, null)
    /**
     * A code of 304 gives SUCCESS with no data, so isNotModified is true; any other code,
     * including null, gives ERROR.
     */
    constructor(code: Int?) : this(if (code != 304) ResourceResultStatus.ERROR else ResourceResultStatus.SUCCESS, null, code)

    val isSuccess get() = resourceResultStatus == ResourceResultStatus.SUCCESS
    val isUnauthorized get() = code?.equals(401) ?: false
    val isNotModified get() = (resourceResultStatus == ResourceResultStatus.SUCCESS) && (code?.equals(304) ?: false)
}
