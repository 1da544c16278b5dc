/*
 * Lets Glide decode animated WebP, and on API level S or newer animated AVIF, through Android's
 * ImageDecoder. Each factory method wraps a new decoder in a ResourceDecoder for InputStream or
 * for ByteBuffer sources; Glide calls handles first, which reads the header type with the supplied
 * parsers, and only then decode. Decoding keeps the result only when it is an
 * AnimatedImageDrawable and wraps it in a Resource whose size and recycle steps suit an animation.
 */
package app.drawable;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decode animated WebP and AVIF images into {@link android.graphics.drawable.AnimatedImageDrawable}s.
 */
public final class AnimatedImageDecoder {
    /**
     * Header parsers given to ImageHeaderParserUtils to find the image type.
     */
    private final List parsers;
    /**
     * Used only by the stream check, as a pool for buffers while the header is read.
     */
    private final ArrayPool arrayPool;

    private AnimatedImageDecoder(List parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    public static ResourceDecoder byteBufferDecoder(
            List parsers, ArrayPool arrayPool) {
        return new ByteBufferDecoder(new AnimatedImageDecoder(parsers, arrayPool));
    }

    public static ResourceDecoder streamDecoder(
            List parsers, ArrayPool arrayPool) {
        return new StreamDecoder(new AnimatedImageDecoder(parsers, arrayPool));
    }

    Resource decode(
            ImageDecoder.Source source, int requestedWidth, int requestedHeight, Options options)
            throws IOException {
        // DefaultOnHeaderDecodedListener receives the requested width, height and options so
        // ImageDecoder can size the output to the request.
        final Drawable drawable =
                ImageDecoder.decodeDrawable(
                        source, new DefaultOnHeaderDecodedListener(requestedWidth, requestedHeight, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
        }
        // Any non-animated drawable result fails the load with an IOException naming the drawable.
        throw new IOException(
                "Received unexpected drawable type for animated image, failing: " + drawable);
    }

    boolean isAnimatedStream(InputStream is) throws IOException {
        ImageHeaderParser.ImageType type =
                com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, is, arrayPool);
        return isAnimatedType(type);
    }

    boolean isAnimatedBuffer(ByteBuffer buffer) throws IOException {
        ImageHeaderParser.ImageType type = com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, buffer);
        return isAnimatedType(type);
    }

    private boolean isAnimatedType(ImageHeaderParser.ImageType type) {
        // Animated WebP passes on every API level; animated AVIF passes only when SDK_INT is at
        // least S. Any other type, unknown included, makes handles return false so Glide tries
        // other decoders.
        return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }

    private static final class StreamDecoder implements ResourceDecoder {

        private final AnimatedImageDecoder decoder;

        StreamDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(Object source, Options options) throws IOException {
            return decoder.isAnimatedStream((InputStream) source);
        }

        @Override
        public Resource decode(
                Object source, int width, int height, Options options)
                throws IOException {
            // The stream is read fully into a ByteBuffer, which ImageDecoder.createSource accepts.
            ByteBuffer byteBuffer = com.bumptech.glide.util.ByteBufferUtil.fromStream((InputStream) source);
            ImageDecoder.Source decoderSource = ImageDecoder.createSource(byteBuffer);
            return decoder.decode(decoderSource, width, height, options);
        }
    }

    private static final class ByteBufferDecoder implements ResourceDecoder {

        private final AnimatedImageDecoder decoder;

        ByteBufferDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(Object source, Options options) throws IOException {
            return decoder.isAnimatedBuffer((ByteBuffer) source);
        }

        @Override
        public Resource decode(
                Object source, int width, int height, Options options)
                throws IOException {
            // The buffer is handed to ImageDecoder directly, with no copy into a stream.
            ImageDecoder.Source decoderSource = ImageDecoder.createSource((ByteBuffer) source);
            return decoder.decode(decoderSource, width, height, options);
        }
    }

    /**
     * Wraps the decoded animation; get returns the same drawable each time rather than a new copy.
     */
    private static final class AnimatedDrawableResource implements Resource {
        private final AnimatedImageDrawable drawable;

        AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        /**
         * Reported as Drawable.class rather than the concrete AnimatedImageDrawable type.
         */
        @Override
        public Class getResourceClass() {
            return Drawable.class;
        }

        @Override
        public AnimatedImageDrawable get() {
            return drawable;
        }

        /**
         * A 100 by 50 drawable counts as 100 * 50 * 4 * 2 = 40000 bytes, since ARGB_8888 uses 4
         * bytes per pixel.
         */
        @Override
        public int getSize() {
            // Rough estimate: the size of two ARGB_8888 frames.
            return drawable.getIntrinsicWidth()
                    * drawable.getIntrinsicHeight()
                    * com.bumptech.glide.util.Util.getBytesPerPixel(Bitmap.Config.ARGB_8888)
                    * 2;
        }

        @Override
        public void recycle() {
            // Stopping the animation and clearing its callbacks leaves no frame updates running
            // once Glide releases the resource.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }
    }
}
