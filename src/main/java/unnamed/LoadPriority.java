/*
 * Enumerates load priorities; NORMAL is the only one.
 */
package unnamed;

/** Priority with which a load is requested and its data fetched. */
public enum LoadPriority {
    NORMAL
}
