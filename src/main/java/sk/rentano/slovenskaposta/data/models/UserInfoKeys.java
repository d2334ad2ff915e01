/*
 * Seven user details, each paired with the key string that getKey returns.
 */
package sk.rentano.slovenskaposta.data.models;

public enum UserInfoKeys {
    NAME("NAME_SHARED_PREF_KEY"),
    ORGANIZATION("ORGANIZATION_SHARED_PREF_KEY"),
    STREET("STREET_SHARED_PREF_KEY"),
    ZIP("ZIP_SHARED_PREF_KEY"),
    CITY("CITY_SHARED_PREF_KEY"),
    MAIL("MAIL_SHARED_PREF_KEY"),
    PHONE("PHONE_SHARED_PREF_KEY");

    /**
     * This is distinct for every constant, and changing one changes the key that callers look up
     * with.
     */
    private final String key;

    private UserInfoKeys(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
