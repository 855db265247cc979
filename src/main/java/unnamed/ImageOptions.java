/*
 * Offers static shortcuts that each start a fresh ImageOptions and apply one setting from
 * BaseImageOptions. Settings that take no argument are instead built once, locked, and stored in a
 * public static field, so later calls return that same object. skipMemoryCache keeps two such
 * instances, one for each boolean value. squareSize reuses overrideSize with equal sides.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Contains commonly used {@link BaseImageOptions} methods as static methods so that commonly
 * chained options are less verbose.
 */
public class ImageOptions extends BaseImageOptions<ImageOptions> {

  /**
   * Each of these fields stays null until its factory method runs for the first time, then holds
   * the shared instance that factory returns.
   */
  @Nullable public static ImageOptions skipMemoryOptions;
  @Nullable public static ImageOptions fitCenterOptions;
  @Nullable public static ImageOptions noAnimationOptions;
  @Nullable public static ImageOptions centerCropOptions;
  @Nullable public static ImageOptions allowMemoryOptions;
  @Nullable public static ImageOptions noTransformOptions;
  @Nullable public static ImageOptions autoCloneOptions;
  @Nullable public static ImageOptions circleCropOptions;

  @CheckResult
  @NonNull
  public static ImageOptions circleCrop() {
    // Lazy setup: the instance is created and locked on the first call only, while the field is
    // still null.
    if (circleCropOptions == null) {
      circleCropOptions = new ImageOptions().circle().lock();
    }
    return circleCropOptions;
  }

  @CheckResult
  @NonNull
  public static ImageOptions placeholderResource(@DrawableRes int resourceId) {
    // A new instance is built on every call, so calls with different resource ids never share
    // state.
    return new ImageOptions().placeholder(resourceId);
  }

  @CheckResult
  @NonNull
  public static ImageOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // FloatRange and the other range annotations here are lint hints; nothing in this method
    // checks the value at run time.
    return new ImageOptions().scale(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  public static ImageOptions signature(@NonNull Key signature) {
    return new ImageOptions().signatureKey(signature);
  }

  @CheckResult
  @NonNull
  public static <T> ImageOptions setOption(@NonNull Option<T> option, @NonNull T value) {
    return new ImageOptions().set(option, value);
  }

  @CheckResult
  @NonNull
  public static ImageOptions centerCrop() {
    if (centerCropOptions == null) {
      centerCropOptions = new ImageOptions().cropCenter().lock();
    }
    return centerCropOptions;
  }

  @CheckResult
  @NonNull
  public static ImageOptions resourceClass(@NonNull Class<?> resourceClass) {
    return new ImageOptions().resourceType(resourceClass);
  }

  @CheckResult
  @NonNull
  public static ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return new ImageOptions().format(format);
  }

  @CheckResult
  @NonNull
  public static ImageOptions timeout(@IntRange(from = 0) int value) {
    return new ImageOptions().timeoutMs(value);
  }

  @CheckResult
  @NonNull
  public static ImageOptions downsampleOf(@NonNull DownsampleStrategy downsampleStrategy) {
    return new ImageOptions().downsample(downsampleStrategy);
  }

  @CheckResult
  @NonNull
  public static ImageOptions frameDuration(@IntRange(from = 0) long value) {
    return new ImageOptions().duration(value);
  }

  @CheckResult
  @NonNull
  public static ImageOptions diskCacheStrategy(@NonNull DiskCachePolicy strategy) {
    return new ImageOptions().diskCache(strategy);
  }

  @CheckResult
  @NonNull
  public static ImageOptions quality(@IntRange(from = 0, to = 100) int value) {
    // The 0 to 100 range is only declared by the annotation and passed to compression unchanged.
    return new ImageOptions().compression(value);
  }

  @CheckResult
  @NonNull
  public static ImageOptions errorResource(@DrawableRes int resourceId) {
    return new ImageOptions().errorRes(resourceId);
  }

  @CheckResult
  @NonNull
  public static ImageOptions autoClone() {
    if (autoCloneOptions == null) {
      // Shares the same cache-on-first-call pattern as circleCrop, applied to the result of
      // copy().
      autoCloneOptions = new ImageOptions().copy().lock();
    }
    return autoCloneOptions;
  }

  @CheckResult
  @NonNull
  public static ImageOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
    // Gives the same result as transformation below, since both pass the argument straight to
    // transform.
    return new ImageOptions().transform(transformation);
  }

  @CheckResult
  @NonNull
  public static ImageOptions noTransform() {
    if (noTransformOptions == null) {
      noTransformOptions = new ImageOptions().dontTransform().lock();
    }
    return noTransformOptions;
  }

  @CheckResult
  @NonNull
  public static ImageOptions priority(@NonNull LoadPriority value) {
    return new ImageOptions().setPriority(value);
  }

  @CheckResult
  @NonNull
  public static ImageOptions transformation(@NonNull Transformation<Bitmap> transformation) {
    return new ImageOptions().transform(transformation);
  }

  @CheckResult
  @NonNull
  public static ImageOptions skipMemoryCache(boolean skip) {
    // The flag picks one of two separately cached instances, so true and false each get their own
    // locked object.
    if (skip) {
      if (skipMemoryOptions == null) {
        skipMemoryOptions = new ImageOptions().skipCache(true).lock();
      }
      return skipMemoryOptions;
    } else {
      if (allowMemoryOptions == null) {
        allowMemoryOptions = new ImageOptions().skipCache(false).lock();
      }
      return allowMemoryOptions;
    }
  }

  @CheckResult
  @NonNull
  public static ImageOptions noAnimation() {
    if (noAnimationOptions == null) {
      noAnimationOptions = new ImageOptions().dontAnimate().lock();
    }
    return noAnimationOptions;
  }

  @CheckResult
  @NonNull
  public static ImageOptions fitCenter() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new ImageOptions().fit().lock();
    }
    return fitCenterOptions;
  }

  @CheckResult
  @NonNull
  public static ImageOptions fallback(@Nullable Drawable drawable) {
    return new ImageOptions().fallbackDrawable(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageOptions error(@Nullable Drawable drawable) {
    return new ImageOptions().errorDrawable(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageOptions overrideSize(int width, int height) {
    // Width and height are passed to resize as given; no sign or zero check is made here.
    return new ImageOptions().resize(width, height);
  }

  @CheckResult
  @NonNull
  public static ImageOptions squareSize(int size) {
    // Example: squareSize(64) calls overrideSize(64, 64), which ends in resize(64, 64).
    return overrideSize(size, size);
  }
}
