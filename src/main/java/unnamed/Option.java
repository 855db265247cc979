/*
 * A named option with a default value. Equality and hash use only the key, so two options with the
 * same key but different defaults find the same map entry.
 */
package unnamed;

/**
 * A named setting with a default value, kept in an options map. Options are equal when their keys
 * are.
 */
public final class Option<T> {
    public final String key;
    public final T defaultValue;

    private Option(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> Option<T> create(String key, T defaultValue) {
        return new Option<>(key, defaultValue);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Option && key.equals(((Option<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
