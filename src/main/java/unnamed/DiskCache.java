/*
 * Maps each key to a file in one directory, named by the hex of key.hashCode(). A key whose
 * hashCode is 255 maps to the file "ff", and O8〇oO8〇88 returns that file only if it exists.
 */
package unnamed;

import java.io.File;

/** Files cached in one directory, each named after the hash of its key. */
public class DiskCache {
    public final File directory;

    public DiskCache(File directory) {
        this.directory = directory;
    }

    /** The file that holds the entry for {@code key}, whether or not it exists yet. */
    public File file(Key key) {
        return new File(directory, Integer.toHexString(key.hashCode()));
    }

    /** The file stored for {@code key}, or null when there is none. */
    public File O8〇oO8〇88(Key key) {
        File file = file(key);
        return file.exists() ? file : null;
    }
}
