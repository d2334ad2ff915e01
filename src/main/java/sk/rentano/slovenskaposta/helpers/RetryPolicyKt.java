/*
 * Builds the Volley retry policy used for requests.
 */
package sk.rentano.slovenskaposta.helpers;

import com.android.volley.DefaultRetryPolicy;

public final class RetryPolicyKt {

    public static final DefaultRetryPolicy createRetryPolicy() {
        // Volley reads these as a 60000 ms first timeout, one retry, and its default backoff
        // multiplier.
        return new DefaultRetryPolicy(
                60000, // 60 seconds
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

}
