/*
 * Defines how the fetchers of one load are run in turn. A caller calls startNext until it returns
 * false. Each fetcher that starts reports back through FetcherReadyCallback, with either its data
 * or its failure.
 */
package unnamed;

/** Finds the fetchers for a load and starts them one after another. */
public interface DataFetcherGenerator {

    /** Starts the next fetcher; false when there is none left to start. */
    boolean startNext();

    void cancel();

    interface FetcherReadyCallback {
        /** Data is ready: the source it came from, the fetcher, where it was read and the key tried. */
        void 〇Ooo(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

        /** The fetcher started for the key tried failed with {@code e}. */
        void O8〇oO8〇88(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }
}
