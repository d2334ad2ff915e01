/*
 * Single-constant currency enum; getCurrency returns the code string stored with each constant.
 */
package sk.rentano.slovenskaposta.data.models;

public enum Currency {
    EUR("EUR");

    private final String currency;

    private Currency(String currency) {
        this.currency = currency;
    }

    /**
     * @return Three letter currency ISO code.
     */
    public final String getCurrency() {
        return currency;
    }
}
