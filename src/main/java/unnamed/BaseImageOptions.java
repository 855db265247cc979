/*
 * Fluent builder of image-load settings. Every setter returns the subclass type T, so a chain of
 * calls keeps the subclass's own methods. Each setter goes through change, which throws
 * IllegalStateException once lock has been called, and then writes one public field or one options
 * entry. Nothing is validated or copied.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Image load options, set fluently. Once {@link #lock()}ed an instance refuses every change, so
 * that a shared instance stays as it was built.
 */
@SuppressWarnings("unchecked")
public abstract class BaseImageOptions<T extends BaseImageOptions<T>> {

    /** How a decoded image is cropped to its target. */
    public enum Crop {
        CIRCLE, CENTER, FIT
    }

    /**
     * Only lock sets it and nothing clears it, so a locked instance stays locked.
     */
    public boolean locked;
    /** Values set under an {@link Option}: what a decode reads. */
    public final Map<Option<?>, Object> options = new HashMap<>();
    public Crop crop;
    public Transformation<Bitmap> transformation;
    public int placeholderId;
    public int errorId;
    public Drawable fallbackDrawable;
    public Drawable errorDrawable;
    /**
     * 1 keeps the target size. scale replaces the value without checking its range.
     */
    public float sizeMultiplier = 1f;
    public Key signature;
    public Class<?> resourceClass;
    public Bitmap.CompressFormat compressFormat;
    public int quality;
    public int timeout;
    public long frameDuration;
    public DiskCachePolicy diskCachePolicy;
    /**
     * Stays NORMAL unless setPriority is called.
     */
    public LoadPriority priority = LoadPriority.NORMAL;
    public boolean skipMemoryCache;
    public boolean dontAnimate;
    public boolean autoClone;
    public int width;
    public int height;

    /** Refuses any further change. */
    public T lock() {
        // Returns this, so lock can end a builder chain.
        locked = true;
        return (T) this;
    }

    /** Throws when locked; else returns this instance for the change. */
    private T change() {
        // Checked before each write, so a refused call leaves the instance unchanged.
        if (locked) {
            throw new IllegalStateException("You cannot modify locked options");
        }
        return (T) this;
    }

    /**
     * A second set with the same option replaces the first value. The type parameter Y ties the
     * value's type to the option's type.
     */
    public <Y> T set(Option<Y> option, Y value) {
        change().options.put(option, value);
        return (T) this;
    }

    public T downsample(DownsampleStrategy strategy) {
        // Stored under DOWNSAMPLE_STRATEGY_OPTION, so a later set with that option replaces this
        // strategy, and this call replaces an earlier one.
        return set(DownsampleStrategy.DOWNSAMPLE_STRATEGY_OPTION, strategy);
    }

    /**
     * circle, cropCenter and fit share the crop field, so the last one called wins. For example,
     * circle().fit() leaves FIT.
     */
    public T circle() {
        change().crop = Crop.CIRCLE;
        return (T) this;
    }

    public T cropCenter() {
        change().crop = Crop.CENTER;
        return (T) this;
    }

    public T fit() {
        change().crop = Crop.FIT;
        return (T) this;
    }

    /**
     * Independent of crop, so a transformation and a crop can both be set.
     */
    public T transform(Transformation<Bitmap> transformation) {
        change().transformation = transformation;
        return (T) this;
    }

    /** Drops the crop and the transformation. */
    public T dontTransform() {
        // The single change check covers both clears; transformation is cleared on the same
        // instance after the check has passed.
        change().crop = null;
        transformation = null;
        return (T) this;
    }

    public T placeholder(int resourceId) {
        change().placeholderId = resourceId;
        return (T) this;
    }

    public T errorRes(int resourceId) {
        change().errorId = resourceId;
        return (T) this;
    }

    public T fallbackDrawable(Drawable drawable) {
        change().fallbackDrawable = drawable;
        return (T) this;
    }

    public T errorDrawable(Drawable drawable) {
        change().errorDrawable = drawable;
        return (T) this;
    }

    public T scale(float sizeMultiplier) {
        change().sizeMultiplier = sizeMultiplier;
        return (T) this;
    }

    public T signatureKey(Key signature) {
        change().signature = signature;
        return (T) this;
    }

    public T resourceType(Class<?> resourceClass) {
        change().resourceClass = resourceClass;
        return (T) this;
    }

    public T format(Bitmap.CompressFormat format) {
        change().compressFormat = format;
        return (T) this;
    }

    /**
     * Stored as given, with no range enforced; it stays 0 until set.
     */
    public T compression(int quality) {
        change().quality = quality;
        return (T) this;
    }

    public T timeoutMs(int timeout) {
        change().timeout = timeout;
        return (T) this;
    }

    public T duration(long frameDuration) {
        change().frameDuration = frameDuration;
        return (T) this;
    }

    public T diskCache(DiskCachePolicy policy) {
        change().diskCachePolicy = policy;
        return (T) this;
    }

    public T setPriority(LoadPriority priority) {
        change().priority = priority;
        return (T) this;
    }

    public T skipCache(boolean skip) {
        change().skipMemoryCache = skip;
        return (T) this;
    }

    public T dontAnimate() {
        change().dontAnimate = true;
        return (T) this;
    }

    /** Marks the options for copying, as the autoClone factory asks. */
    public T copy() {
        // Sets a flag only; no copy is made here.
        change().autoClone = true;
        return (T) this;
    }

    /**
     * One change check covers both fields. width is written through change's return value and
     * height through this, which is the same instance.
     */
    public T resize(int width, int height) {
        change().width = width;
        this.height = height;
        return (T) this;
    }
}
