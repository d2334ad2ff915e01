/*
 * Map from a String key to a LocalizedValue, with no lookup of the current language. Every Map
 * method that takes Object is overridden. It rejects a key or value of the wrong type and then
 * passes the call to a helper typed on String, which calls the HashMap implementation through
 * super. A mistyped argument gives false, null or the supplied default instead of reaching the
 * map.
 */
package sk.rentano.slovenskaposta.data.models;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Generic list of localized values in a collection format.
 */
public final class LocalizedList extends HashMap<String, LocalizedValue>  implements Serializable{

    public boolean containsLanguage(String key) {
        // This must call super, because the overridden containsKey calls this helper and a plain
        // containsKey call here would recurse without end; the same holds for each helper below.
        return super.containsKey(key);
    }

    public boolean containsLocalizedValue(LocalizedValue value) {
        return super.containsValue(value);
    }

    public Set<Map.Entry<String, LocalizedValue>> getEntries() {
        return super.entrySet();
    }

    public LocalizedValue getLocalizedValue(String key) {
        return super.get(key);
    }

    public Set<String> getKeys() {
        return super.keySet();
    }


    /**
     * A key that is present but mapped to null returns null, not defaultValue.
     */
    public LocalizedValue getOrDefaultValue(String key, LocalizedValue defaultValue) { return super.getOrDefault(key, defaultValue);
    }

    public int count() {
        return super.size();
    }


    public Collection<LocalizedValue> getValues() {
        return super.values();
    }

    public LocalizedValue removeByKey(String key) {
        return super.remove(key);
    }

    public boolean removeEntry(String key, LocalizedValue value) { return super.remove(key, value); }

    @Override
    public final boolean containsKey(Object key) { return key instanceof String && this.containsLanguage((String) key); }

    @Override
    public final boolean containsValue(Object value) { return value instanceof LocalizedValue && this.containsLocalizedValue((LocalizedValue) value); }

    @Override
    public final Set<Map.Entry<String, LocalizedValue>> entrySet() { return this.getEntries(); }

    @Override
    public final LocalizedValue get(Object key) {
        // A non-String key returns null, the same result as an absent key.
        return key instanceof String ? this.getLocalizedValue((String) key) : null;
    }

    @Override
    public final LocalizedValue getOrDefault(Object key, LocalizedValue defaultValue) {
        // A non-String key returns defaultValue without looking in the map.
        return key instanceof String ? this.getOrDefaultValue((String) key, defaultValue) : defaultValue;
    }

    @Override
    public final Set<String> keySet() { return this.getKeys(); }

    @Override
    public final int size() { return this.count(); }

    @Override
    public final Collection<LocalizedValue> values() { return this.getValues(); }

    @Override
    public final LocalizedValue remove(Object key) {
        // A non-String key returns null and removes nothing.
        return key instanceof String ? this.removeByKey((String) key) : null;
    }

    @Override
    public final boolean remove(Object key, Object value) { return key instanceof String && value instanceof LocalizedValue && this.removeEntry((String) key, (LocalizedValue) value); }
}
