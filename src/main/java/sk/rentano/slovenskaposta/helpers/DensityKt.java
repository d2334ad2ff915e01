package sk.rentano.slovenskaposta.helpers;

import android.util.DisplayMetrics;

import sk.rentano.slovenskaposta.application.PostaApplication;

public final class DensityKt {

    /**
     * Transforms desired DP to pixels based on current device display density.
     */
    public static final int dpToPx(int dp) {
        // Scales by densityDpi/160, and the int cast truncates: 3 dp at 240 dpi is 4.5, giving 4
        // px.
        return (int) (dp * ((float) (PostaApplication.Companion.getInstance().getResources().getDisplayMetrics().densityDpi) / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Transforms desired DP to pixels based on current device display density.
     */
    public static final float dpToPxFloat(int dp) {
        // Same scale without truncation, so 3 dp at 240 dpi gives 4.5.
        return dp * ((float) (PostaApplication.Companion.getInstance().getResources().getDisplayMetrics().densityDpi) / DisplayMetrics.DENSITY_DEFAULT);
    }

}
