/*
 * Outcome categories that fromHttpCode maps HTTP status codes into.
 */
package sk.rentano.slovenskaposta.helpers;

public enum ResponseStatus {
    SUCCESS,
    ERROR,
    UNAUTHORIZED,
    NOTMODIFIED,
    SERVICE_UNAVAILABLE;
}
