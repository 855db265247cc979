/*
 * Holds the fixed inputs of one load, set once in the constructor and handed out through
 * accessors. The image options supply the signature key, the options map, the priority and the
 * transformation. The disk cache is built over the given directory. Only Bitmap resources get a
 * transformation. Only byte arrays, which are the data FileLoader fetches, count as decodable, so
 * a cached file always goes through the single FileLoader.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * What one load of {@code model} into a {@code T} works from: the keys of its source, the
 * resource classes it can decode to, the target size, its image options and the disk cache.
 */
public class DecodeHelper<T> {
    public final Object model;
    public final Class<T> transcodeClass;
    public final List<Key> sourceKeys;
    public final List<Class<?>> resourceClasses;
    public final int width;
    public final int height;
    public final BaseImageOptions<?> imageOptions;
    public final DiskCache diskCache;
    /** The loaders for a cached file. */
    public final List<ModelLoader<File, ?>> fileLoaders = List.of(new FileLoader());

    public DecodeHelper(Object model, Class<T> transcodeClass, List<Key> sourceKeys,
            List<Class<?>> resourceClasses, int width, int height, BaseImageOptions<?> imageOptions,
            File cacheDirectory) {
        this.model = model;
        this.transcodeClass = transcodeClass;
        this.sourceKeys = sourceKeys;
        this.resourceClasses = resourceClasses;
        this.width = width;
        this.height = height;
        this.imageOptions = imageOptions;
        // Each helper makes its own DiskCache, but file names come only from key.hashCode(), so
        // two helpers over the same directory map equal keys to the same file.
        this.diskCache = new DiskCache(cacheDirectory);
    }

    /** Keys of the source data. */
    public List<Key> 〇O8() {
        return sourceKeys;
    }

    /** Resource classes the data can be decoded to. */
    public List<Class<?>> O〇80Oo0O() {
        return resourceClasses;
    }

    public Class<T> O〇〇〇o() {
        return transcodeClass;
    }

    public Class<?> 〇〇() {
        // Returns the model's runtime class, so a null model throws NullPointerException here.
        return model.getClass();
    }

    public Object 〇Ooo() {
        return model;
    }

    public Key o0o8〇() {
        return imageOptions.signature;
    }

    public int 〇O8O00oo〇() {
        return width;
    }

    public int Oo0() {
        return height;
    }

    /** The options map a decode reads. */
    public Map<Option<?>, Object> OO〇8() {
        return imageOptions.options;
    }

    public LoadPriority oo0〇OO〇O8() {
        return imageOptions.priority;
    }

    /** The transformation applied to a decoded resource of this class; null when none is. */
    public Transformation<?> 〇8〇0(Class<?> resourceClass) {
        // Bitmap.class gives imageOptions.transformation, which may itself be null; any other
        // class, such as byte[].class, gives null.
        return Bitmap.class.equals(resourceClass) ? imageOptions.transformation : null;
    }

    public DiskCache 〇o0〇o0() {
        return diskCache;
    }

    /** The loaders that read a cached file. */
    public List<ModelLoader<File, ?>> 〇00oOOo(File file) {
        // The file argument is not consulted: every file gets the same one-element list holding a
        // FileLoader.
        return fileLoaders;
    }

    /** Whether this helper decodes data of the class: it decodes the bytes the file loaders read. */
    public boolean 〇oO00O(Class<?> dataClass) {
        // True only for byte[].class; any other data class gives false.
        return byte[].class.equals(dataClass);
    }
}
