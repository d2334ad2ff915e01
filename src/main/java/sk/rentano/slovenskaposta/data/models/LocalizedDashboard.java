/*
 * Map from language code to dashboard value that can also look up the entry for the application's
 * current language. Each Map method that takes Object is overridden. It checks the type of the
 * key, and of the value where one is given, and then passes the call to a helper typed on String.
 * The helper calls the HashMap implementation through super. A key of another type gives false,
 * null or the supplied default instead of reaching the map. The two getters read different fields
 * of the same language entry.
 */
package sk.rentano.slovenskaposta.data.models;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import sk.rentano.slovenskaposta.application.PostaApplication;
import sk.rentano.slovenskaposta.data.resultBodies.GetDashboardResultBody;
import sk.rentano.slovenskaposta.helpers.LocaleKt;

/**
 * Dashboard link data model with possible localization.
 */
public final class LocalizedDashboard extends HashMap<String, LocalizedDashboardValue> implements Serializable{

    /**
     * A getter for one value from a collection set.
     * @return {@code GetDashboardResultBody?} - Dashboard data for the currently supplied language.
     */
    public final GetDashboardResultBody getLocalizedBody()
    {
        // Looks up the language that LocaleKt reports for the application instance. If the map has
        // no entry for that language, the result is null; no other language is used as a fallback.
        LocalizedDashboardValue localizedBody = get(LocaleKt.getApplicationLanguage(PostaApplication.Companion.getInstance()));
        // The body comes from getDefault, while getLocalizedText reads getUrl from the same entry.
        return localizedBody == null ? null : localizedBody.getDefault();
    }

    /**
     * A getter for one value from a collection set.
     * @return {@code String?} - URL string for fetching the dashboard.
     */
    public final String getLocalizedText()
    {
        LocalizedDashboardValue localizedBody = get(LocaleKt.getApplicationLanguage(PostaApplication.Companion.getInstance()));
        return localizedBody == null ? null : localizedBody.getUrl();
    }

    public boolean containsLanguage(String key) {
        // This must call super, because the overridden containsKey calls this helper and a plain
        // containsKey call here would recurse without end; the same holds for every helper below.
        return super.containsKey(key);
    }

    public boolean containsDashboardValue(LocalizedDashboardValue value) {
        return super.containsValue(value);
    }

    public Set<Entry<String, LocalizedDashboardValue>> getEntries() {
        return super.entrySet();
    }

    public LocalizedDashboardValue getDashboardValue(String key) {
        return super.get(key);
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    /**
     * The HashMap version returns defaultValue only when the key is absent, so a key mapped to
     * null still returns null.
     */
    public LocalizedDashboardValue getOrDefaultValue(String key, LocalizedDashboardValue defaultValue) { return super.getOrDefault(key, defaultValue);
    }

    public int count() {
        return super.size();
    }

    public Collection<LocalizedDashboardValue> getValues() {
        return super.values();
    }

    public LocalizedDashboardValue removeByKey(String key) {
        return super.remove(key);
    }

    public boolean removeEntry(String key, LocalizedDashboardValue value) { return super.remove(key, value); }

    @Override
    public final boolean containsKey(Object key) { return key instanceof String && this.containsLanguage((String) key); }

    @Override
    public final boolean containsValue(Object value) { return value instanceof LocalizedDashboardValue && this.containsDashboardValue((LocalizedDashboardValue) value); }

    @Override
    public final Set<Entry<String, LocalizedDashboardValue>> entrySet() { return this.getEntries(); }

    @Override
    public final LocalizedDashboardValue get(Object key) {
        // A non-String key returns null, the same result as a language with no entry.
        return key instanceof String ? this.getDashboardValue((String) key) : null;
    }

    @Override
    public final LocalizedDashboardValue getOrDefault(Object key, LocalizedDashboardValue defaultValue) {
        // A non-String key returns defaultValue, the same as a missing key.
        return key instanceof String ? this.getOrDefaultValue((String) key, defaultValue) : defaultValue;
    }

    @Override
    public final Set<String> keySet() { return this.getKeys(); }

    @Override
    public final int size() { return this.count(); }

    @Override
    public final Collection<LocalizedDashboardValue> values() { return this.getValues(); }

    @Override
    public final LocalizedDashboardValue remove(Object key) {
        // A non-String key returns null and leaves the map unchanged.
        return key instanceof String ? this.removeByKey((String) key) : null;
    }

    @Override
    public final boolean remove(Object key, Object value) { return key instanceof String && value instanceof LocalizedDashboardValue && this.removeEntry((String) key, (LocalizedDashboardValue) value); }
}
