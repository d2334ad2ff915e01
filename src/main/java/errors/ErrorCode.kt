package errors

import app.network.volley.BaseResponseHandler

/**
 * Codes of failed network results that are not HTTP statuses.
 */
enum class ErrorCode(val code: Int) {
    /**
     * No reply reached the app: the status of a failure without a network response.
     */
    NO_CONNECTION(BaseResponseHandler.NO_STATUS_CODE)
}
