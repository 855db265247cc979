/*
 * Looks for a disk-cache file that fits the current decode request and starts loading it.
 * startNext pairs source keys from helper.〇O8() with resource classes from helper.O〇80Oo0O(),
 * builds a DataCacheKey for each pair and looks it up through helper.〇o0〇o0(). When a file turns
 * up, it tries that file's model loaders in order until one starts fetching with this object as
 * callback. The indices are fields, so a later startNext resumes where the last one stopped, and
 * results reach the FetcherReadyCallback tagged RESOURCE_DISK_CACHE.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class DiskCacheFetcher implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
  public final DecodeHelper<?> helper;
  public final DataFetcherGenerator.FetcherReadyCallback callback;

  public int sourceIndex;
  /**
   * Starts at -1 so that the first increment in startNext selects class 0 of source 0.
   */
  public int resourceClassIndex = -1;
  public Key sourceKey;
  public List<ModelLoader<File, ?>> modelLoaders;
  public int modelLoaderIndex;
  public volatile ModelLoader.LoadData<?> loadData;
  public File cacheFile;
  public DataCacheKey cacheKey;

  public DiskCacheFetcher(DecodeHelper<?> helper, FetcherReadyCallback cb) {
    this.helper = helper;
    this.callback = cb;
  }

    @Override
    public boolean startNext() {
        List<Key> sourceIds = helper.〇O8();
        if (sourceIds.isEmpty()) {
            return false;
        } else {
            List<Class<?>> resourceClasses = helper.O〇80Oo0O();
            if (resourceClasses.isEmpty()) {
                // With no resource classes, the search ends quietly only when helper.O〇〇〇o() is
                // File; any other class throws an exception that names both ends of the path.
                if (File.class.equals(helper.O〇〇〇o())) {
                    return false;
                } else {
                    throw new IllegalStateException("Failed to find any load path from " + helper.〇〇() + " to " + helper.O〇〇〇o());
                }
            } else {
                // With 2 sources and 3 classes, the pairs run (0,0), (0,1), (0,2), (1,0) and so
                // on; after (1,2), sourceIndex reaches 2 and false is returned. A pair with no
                // cached file leaves modelLoaders unchanged, so the loop keeps advancing.
                while (modelLoaders == null || !hasMoreModelLoaders()) {
                    if (++resourceClassIndex >= resourceClasses.size()) {
                        ++sourceIndex;
                        if (sourceIndex >= sourceIds.size()) {
                            return false;
                        }
                        resourceClassIndex = 0;
                    }

                    Key sourceId = sourceIds.get(sourceIndex);
                    Class<?> resourceClass = resourceClasses.get(resourceClassIndex);
                    Transformation<?> transformation = helper.〇8〇0(resourceClass);
                    cacheKey = new DataCacheKey(
                            helper.〇Ooo(),
                            sourceId,
                            helper.o0o8〇(),
                            helper.〇O8O00oo〇(),
                            helper.Oo0(),
                            transformation,
                            resourceClass,
                            helper.OO〇8());
                    cacheFile = helper.〇o0〇o0()
                            .O8〇oO8〇88(cacheKey);
                    if (cacheFile != null) {
                        sourceKey = sourceId;
                        modelLoaders = helper.〇00oOOo(cacheFile);
                        modelLoaderIndex = 0;
                    }
                }

                loadData = null;
                boolean started = false;
                while (!started && hasMoreModelLoaders()) {
                    // The post-increment tries each loader once, and a loader is used only if its
                    // loadData is non-null and helper.〇oO00O returns true for
                    // loadData.〇O8.O8〇oO8〇88().
                    loadData = modelLoaders.get(modelLoaderIndex++).〇Ooo(cacheFile, helper.〇O8O00oo〇(), helper.Oo0(), helper.OO〇8());
                    if (loadData != null && helper.〇oO00O(loadData.〇O8.O8〇oO8〇88())) {
                        loadData.〇O8.〇o0〇o0(helper.oo0〇OO〇O8(), this);
                        started = true;
                    }
                }
                return started;
            }
        }
    }

  public final boolean hasMoreModelLoaders() {
    return modelLoaderIndex < modelLoaders.size();
  }

  @Override
  public void cancel() {
    // loadData is volatile and reassigned by startNext, so the local copy keeps the null check and
    // the cancel on the same object.
    ModelLoader.LoadData<?> local = loadData;
    if (local != null) {
      local.〇O8.cancel();
    }
  }

  @Override
  public void onDataReady(Object data) {
    callback.〇Ooo(sourceKey, data, loadData.〇O8, DataSource.RESOURCE_DISK_CACHE, cacheKey);
  }

  @Override
  public void onLoadFailed(@NonNull Exception e) {
    callback.O8〇oO8〇88(cacheKey, e, loadData.〇O8, DataSource.RESOURCE_DISK_CACHE);
  }
}
