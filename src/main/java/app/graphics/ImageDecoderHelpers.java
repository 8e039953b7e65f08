/*
 * Static one-line wrappers that set an ImageDecoder's allocator or memory policy, or create and
 * build PrecomputedText parameters from a TextPaint.
 */
package app.graphics;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class ImageDecoderHelpers {
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void applyMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    /**
     * The hardware allocator yields immutable bitmaps kept in graphics memory, whereas
     * useSoftwareAllocator yields ordinary bitmaps in the heap.
     */
    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    /**
     * The cast throws ClassCastException when source is not an ImageDecoder.Source.
     */
    public static void castToSource(Object source) {
        ImageDecoder.Source decoderSource = (ImageDecoder.Source) source;
    }
}
