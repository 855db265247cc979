package unnamed;

/** Where loaded data came from. */
public enum DataSource {
    /** A transformed resource read back from the disk cache. */
    RESOURCE_DISK_CACHE
}
