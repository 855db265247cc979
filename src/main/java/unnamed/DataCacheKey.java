/*
 * Value key made of the source, its signature, the target size, the transformation, the resource
 * class and the decode options. Two keys match only when all eight parts match. equals uses
 * Objects.equals, so a null part equals only null, and the options map is compared by content.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/** Key of a transformed resource in the disk cache: equal keys name the same cache file. */
public final class DataCacheKey implements Key {
    public final Object model;
    public final Key sourceKey;
    public final Key signature;
    public final int width;
    public final int height;
    public final Transformation<?> transformation;
    public final Class<?> resourceClass;
    /**
     * The map is kept as passed. Changing it later changes this key's equality and hash.
     */
    public final Map<Option<?>, Object> options;

    public DataCacheKey(Object model, Key sourceKey, Key signature, int width, int height,
            Transformation<?> transformation, Class<?> resourceClass, Map<Option<?>, Object> options) {
        this.model = model;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.resourceClass = resourceClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey k = (DataCacheKey) o;
        // The int comparisons come first, so keys with different sizes are rejected before any
        // object is compared.
        return width == k.width && height == k.height && Objects.equals(model, k.model)
                && Objects.equals(sourceKey, k.sourceKey) && Objects.equals(signature, k.signature)
                && Objects.equals(transformation, k.transformation)
                && Objects.equals(resourceClass, k.resourceClass) && Objects.equals(options, k.options);
    }

    /**
     * resourceClass must be non-null here because getName is called on it; every other part may be
     * null.
     */
    @Override
    public int hashCode() {
        // The class by name, so the hash (and the cache file it names) is the same in every run.
        return Objects.hash(model, sourceKey, signature, width, height, transformation,
                resourceClass.getName(), options);
    }
}
