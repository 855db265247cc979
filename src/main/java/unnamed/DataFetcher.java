/*
 * Contract for an asynchronous data source. A load takes a priority and reports through
 * DataCallback with either the data or the exception that ended it.
 */
package unnamed;

/** Fetches data of type {@code T} and hands it to a callback. */
public interface DataFetcher<T> {

    /** Loads the data and reports it, or the failure, to the callback. */
    void 〇o0〇o0(LoadPriority priority, DataCallback<? super T> callback);

    /** Asks a running load to stop. */
    void cancel();

    /** The class of the data this fetcher delivers. */
    Class<T> O8〇oO8〇88();

    /**
     * The two outcomes of a load: onDataReady with the data, or onLoadFailed with the exception.
     */
    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
