/*
 * Bundles a decoder with the size and Glide options for one decode into a value whose fields are
 * final. The constructor stores each argument unchanged and without checks, so null options reach
 * the receiver as null.
 */
package app.decode;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * The decode parameters ImageSourceDecoder collects from the request options, handed with the
 * decoder to decodeWithOptions.
 */
public final class DecodeParams {
    /**
     * The wildcard lets a decoder of any resource type be carried.
     */
    public final ImageSourceDecoder<?> decoder;
    public final int width;
    public final int height;
    public final boolean allowHardwareConfig;
    public final DecodeFormat decodeFormat;
    public final DownsampleStrategy downsampleStrategy;
    public final PreferredColorSpace colorSpace;

    public DecodeParams(ImageSourceDecoder<?> decoder, int width, int height, boolean allowHardwareConfig,
                        DecodeFormat decodeFormat, DownsampleStrategy downsampleStrategy, PreferredColorSpace colorSpace) {
        this.decoder = decoder;
        this.width = width;
        this.height = height;
        this.allowHardwareConfig = allowHardwareConfig;
        this.decodeFormat = decodeFormat;
        this.downsampleStrategy = downsampleStrategy;
        this.colorSpace = colorSpace;
    }
}
