/*
 * Maps an HTTP status code to a ResponseStatus by checking success first, then 401, 304 and 503,
 * with ERROR for any other code.
 */
package sk.rentano.slovenskaposta.helpers;

import java.net.HttpURLConnection;

public final class ResponseStatusKt {

    public static final ResponseStatus fromHttpCode(int httpCode) {
        // For example, 204 gives SUCCESS, 207 gives ERROR, 304 gives NOTMODIFIED, 401 gives
        // UNAUTHORIZED, 503 gives SERVICE_UNAVAILABLE, and 500 gives ERROR.
        if (isSuccessCode(httpCode)) return ResponseStatus.SUCCESS;
        else if (isUnauthorized(httpCode)) return ResponseStatus.UNAUTHORIZED;
        else if (isNotModified(httpCode)) return ResponseStatus.NOTMODIFIED;
        else if (isServiceUnavailable(httpCode)) return ResponseStatus.SERVICE_UNAVAILABLE;
        else return ResponseStatus.ERROR;
    }

    private static final boolean isNotModified(int httpCode) {
        return httpCode == HttpURLConnection.HTTP_NOT_MODIFIED;
    }

    private static final boolean isServiceUnavailable(int httpCode) {
        return httpCode == HttpURLConnection.HTTP_UNAVAILABLE;
    }

    private static final boolean isSuccessCode(int httpCode) {
        // Only 200 to 206 count as success, because the upper bound of 207 is exclusive.
        return (httpCode >= HttpURLConnection.HTTP_OK) && (httpCode < 207);
    }

    private static final boolean isUnauthorized(int httpCode) {
        return httpCode == HttpURLConnection.HTTP_UNAUTHORIZED;
    }

}
