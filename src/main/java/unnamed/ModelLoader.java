/*
 * Defines how a fetch is made: 〇Ooo wraps a DataFetcher in LoadData, whose 〇O8 field holds the
 * fetcher that reads the model's data.
 */
package unnamed;

import java.util.Map;

/** Turns a model (for example a file) into a fetcher for its data. */
public interface ModelLoader<Model, Data> {

    /** Builds the fetch of the model's data for the given size and options; null when it can't. */
    LoadData<Data> 〇Ooo(Model model, int width, int height, Map<Option<?>, Object> options);

    class LoadData<Data> {
        public final DataFetcher<Data> 〇O8;

        public LoadData(DataFetcher<Data> fetcher) {
            this.〇O8 = fetcher;
        }
    }
}
