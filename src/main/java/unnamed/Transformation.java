package unnamed;

/** A change applied to a decoded resource of type {@code T}; part of the key of the cached result. */
public interface Transformation<T> {
}
