/*
 * Map from language code to text, with getCurrentText choosing the text for the application's
 * current language. Every Map method that takes Object is overridden. It checks that the key, and
 * the value where one is given, is a String and then passes the call to a helper that calls the
 * HashMap implementation through super. A non-String argument gives false, null or the supplied
 * default instead of reaching the map.
 */
package sk.rentano.slovenskaposta.data.models;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import sk.rentano.slovenskaposta.application.PostaApplication;
import sk.rentano.slovenskaposta.helpers.LocaleKt;

/**
 * Generic localized value data model.
 * Mapping: LanguageCode -> text
 */
public final class LocalizedValue extends HashMap<String, String> implements Serializable {

    public boolean containsLanguage(String key) {
        // This must call super, because the overridden containsKey calls this helper and a plain
        // containsKey call would recurse without end; the other helpers depend on super in the
        // same way.
        return super.containsKey(key);
    }

    public boolean containsText(String value) {
        return super.containsValue(value);
    }

    public Set<Map.Entry<String, String>> getEntries() {
        return super.entrySet();
    }

    public String getText(String key) {
        return super.get(key);
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public String getOrDefaultText(String key, String defaultValue) { return super.getOrDefault(key, defaultValue); }

    public int count() {
        return super.size();
    }


    public Collection<String> getValues() {
        return super.values();
    }

    public String removeByKey(String key) {
        return super.remove(key);
    }

    public boolean removeEntry(String key, String value) { return super.remove(key, value); }

    @Override
    public final boolean containsKey(Object key) { return key instanceof String && this.containsLanguage((String) key); }

    @Override
    public final boolean containsValue(Object value) { return value instanceof String && this.containsText((String) value); }

    /**
     * A getter for one value from a collection set.
     * @return {@code String} - Currently selected language localization, or an empty string.
     */
    public final String getCurrentText()
    {
        // The language comes from LocaleKt, resolved against the application instance.
        String text = get(LocaleKt.getApplicationLanguage(PostaApplication.Companion.getInstance()));
        // A missing language and a language mapped to null both become an empty string, so this
        // method never returns null.
        return text == null ? "" : text;
    }

    @Override
    public final Set<Map.Entry<String, String>> entrySet() { return this.getEntries(); }

    /**
     * A non-String key returns null, the same as a language with no text.
     */
    @Override
    public final String get(Object key) { return key instanceof String ? this.getText((String) key) : null; }

    @Override
    public final String getOrDefault(Object key, String defaultValue) {
        // A key of another type falls back to defaultValue without a lookup.
        return key instanceof String ? this.getOrDefaultText((String) key, defaultValue) : defaultValue;
    }

    @Override
    public final Set<String> keySet() { return this.getKeys(); }

    @Override
    public final int size() { return this.count(); }

    @Override
    public final Collection<String> values() { return this.getValues(); }

    @Override
    public final String remove(Object key) {
        // A non-String key returns null and leaves the map unchanged.
        return key instanceof String ? this.removeByKey((String) key) : null;
    }

    @Override
    public final boolean remove(Object key, Object value) { return key instanceof String && value instanceof String && this.removeEntry((String) key, (String) value); }
}
