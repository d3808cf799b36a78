/*
 * Base Glide decoder for ImageDecoder.Source inputs. decode casts the input and passes it to
 * decodeSource, which reads the decode settings out of Glide's Options and packs them with the
 * target size into a DecodeParams. Subclasses do the actual decoding in decodeWithOptions. The
 * option reading is shared and final, so subclasses supply only that last step.
 */
package app.decode;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.ResourceDecoder;

public abstract class ImageSourceDecoder<T> implements ResourceDecoder {

    /**
     * Holds the shared HardwareConfigState instance obtained when the decoder is constructed.
     */
    public final HardwareConfigState bitmapPool;

    public ImageSourceDecoder() {
        // Lazily create the shared instance (double-checked locking, inside getInstance)
        bitmapPool = HardwareConfigState.getInstance();
    }

    @Override
    public final boolean handles(Object o, Options options) {
        ImageDecoder.Source source = (ImageDecoder.Source) o;
        return true;
    }

    @Override
    public final Resource decode(Object o, int width, int height, Options options) {
        return decodeSource((ImageDecoder.Source) o, width, height, options);
    }

    public final BitmapResource decodeSource(ImageDecoder.Source source, int width, int height, Options options) {
        DecodeFormat decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        DownsampleStrategy downsampleStrategy = options.get(DownsampleStrategy.OPTION);
        // A missing flag counts as false; the null check runs first, so the Boolean is never
        // unboxed from null.
        boolean allowHardwareConfig = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        PreferredColorSpace colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
        DecodeParams params = new DecodeParams(this, width, height, allowHardwareConfig, decodeFormat, downsampleStrategy, colorSpace);
        // The same width and height go into DecodeParams and are also passed to decodeWithOptions
        // directly.
        return decodeWithOptions(source, width, height, params);
    }


    /**
     * Subclasses turn the source into a BitmapResource using the bundled settings; width and
     * height are the target size Glide requested.
     */
    public abstract BitmapResource decodeWithOptions(ImageDecoder.Source source, int width, int height, DecodeParams params);



}
