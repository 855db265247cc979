package unnamed;

/**
 * Factors are target size over source size: below 1 shrinks the image, above 1 enlarges it.
 */
public abstract class DownsampleStrategy {
	/** Scales down by a power of two, keeping the image at least as large as the target. */
	public static final DownsampleStrategy QUALITY_POWER_OF_TWO = new QualityPowerOfTwoStrategy();

	/** Scales down by a power of two so that the image fits within the target, favouring memory. */
	public static final DownsampleStrategy MEMORY_POWER_OF_TWO = new MemoryStrategy();

	public  static final DownsampleStrategy AUTO = new AutoStrategy();

	/** Like {@link #AUTO}, but never scales the image up. */
	public static final DownsampleStrategy CLAMPED = new ClampedStrategy();

	/** Scales the image so that it covers the target in both dimensions. */
	public static final DownsampleStrategy SCALE_TO_FIT = new ScaleToFitStrategy();

	/** Never scales the image and always favours quality. */
	public static final DownsampleStrategy QUALITY = new QualityStrategy();

	/** Strategy used when no other one is given. */
	public  static final DownsampleStrategy DEFAULT = SCALE_TO_FIT;

	/** Option holding the strategy to use, with {@link #DEFAULT} as its default value. */
	public static final Option<DownsampleStrategy> DOWNSAMPLE_STRATEGY_OPTION =
			Option.create(
					"com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",DEFAULT);

	/** Whether {@link #AUTO} favours quality over memory. */
	public static final boolean USE_QUALITY;

	static {
		// Assigned once here and final, so AUTO always takes its quality branch.
		USE_QUALITY = true;
	}

	/** Whether sampling favours memory use or image quality. */
	public enum SampleMode {
		MEMORY,QUALITY;
	}

	/** Returns the factor by which to scale the source to the target dimensions. */
	public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight);

	/** Returns whether to sample for memory use or for quality. */
	public abstract SampleMode getSampleMode(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight);

	/** Hashed by class name, the same in every run, so a disk cache key holding it names one file. */
	@Override
	public int hashCode() {
		return getClass().getName().hashCode();
	}


	public static class AutoStrategy extends DownsampleStrategy{

		@Override
		public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight){
			if (USE_QUALITY){
				return SampleMode.QUALITY;
			} else {
				return SampleMode.MEMORY;
			}
		}

		@Override
		public float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight){
			if (USE_QUALITY){
				// The smaller ratio makes the whole image fit: 400x200 into 100x100 gives
				// min(0.25, 0.5) = 0.25.
				return Math.min((float)targetWidth/sourceWidth,
						(float)targetHeight/sourceHeight);
			} else {
				int factor=Math.max(sourceHeight/targetHeight,sourceWidth/targetWidth);
				// Round the factor down to a power of two.
				return factor == 0 ? 1f:1f/Integer.highestOneBit(factor);
			}
		}
	}

	public static class        ScaleToFitStrategy extends DownsampleStrategy{
		@Override
		public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight){
			return SampleMode.QUALITY;
		}

		@Override
		public float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight){
			// The larger ratio makes the image cover the target: 400x200 into 100x100 gives 0.5,
			// so one side may overflow it.
			return Math.max((float)targetWidth/sourceWidth,(float)targetHeight/sourceHeight);
		}
	}

	public static class QualityStrategy extends DownsampleStrategy{
		@Override
		public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight){
			return SampleMode.QUALITY;
		}

		@Override
		public float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight){
			return 1f;
		}
	}

	public static class QualityPowerOfTwoStrategy extends DownsampleStrategy{

		@Override
		public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight){
			return SampleMode.QUALITY;
		}

		@Override
		public float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight){
			// Integer ratios, rounded down to a power of two: 1000x800 into 300x300 gives min(3,
			// 2) = 2, factor 0.5. A ratio of 0 means the source is smaller than the target, and
			// the factor stays 1. A zero target dimension throws ArithmeticException.
			int factor=Math.min(sourceWidth/targetWidth,sourceHeight/targetHeight);
			return factor!=0?1f/Integer.highestOneBit(factor) : 1f;
		}
	}

	public static class MemoryStrategy extends DownsampleStrategy {

		@Override
		public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight){
			return SampleMode.MEMORY;
		}

		@Override
		public float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight){
			// The ceiling is rounded up to a power of two, so the result fits inside the target:
			// 1000x800 into 300x300 gives ceil(3.33) = 4, factor 0.25. A ceiling of 3 also gives
			// 0.25, and a source smaller than the target gets 1.
			int factor=(int)Math.ceil(Math.max((float)sourceWidth/targetWidth,(float)sourceHeight/targetHeight));
			// Keeps the divisor at least 1 when the ceiling is 0.
			int highestBit=Math.max(1,Integer.highestOneBit(factor));
			return 1f/(highestBit * (highestBit < factor ? 2:1));
		}
	}

	public static class   ClampedStrategy extends DownsampleStrategy{

		@Override
		public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight){
			// Exact float comparison; it holds whenever AUTO would enlarge, because the clamp then
			// returns exactly 1f.
			if (getScaleFactor(
					sourceWidth, sourceHeight, targetWidth, targetHeight)==1f){
				return SampleMode.QUALITY;
			}
			else {
				return AUTO.getSampleMode(
						sourceWidth, sourceHeight, targetWidth, targetHeight);
			}
		}

		@Override
		public float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight){
			return Math.min(1f,
					AUTO.getScaleFactor(
							sourceWidth, sourceHeight, targetWidth, targetHeight));
		}
	}
}
