/*
 * Context-backed object that serves several interfaces, with some behaviour picked by the mode
 * passed as sourceType. getImageFormatFlags grades an image MIME type by platform decode support,
 * createMediaCodecAdapter chooses a synchronous or asynchronous MediaCodec adapter,
 * initializeAsync runs an InitializeTask on a one-thread pool, loadDrawable and loadBitmap decode
 * resources, and createFetcher returns a fetcher chosen by the mode.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ResourceLoader implements CodecAdapterFactory, FetcherFactory, ResourceDecoder,
        DrawableProvider {
    public final int mode;
    public final Context context;

    public ResourceLoader(Context context, int sourceType) {
        this.mode = sourceType;
        // Mode 3 keeps the application context, so the loader does not hold on to an activity or
        // other short-lived context.
        switch (sourceType) {
            case 3:
                this.context = context.getApplicationContext();
                return;
            default:
                // Other modes reject a null context here through getClass.
                context.getClass();
                this.context = context;
                return;
        }
    }

    /**
     * Returns capability 4 for types the platform decodes, 1 for other image types and 0 for a
     * null or non-image type; AVIF needs API 34 and HEIC or HEIF API 26, so on older devices they
     * fall through to 1.
     */
    public static int getImageFormatFlags(ImageRequest request) {
        String mimeType = request.mimeType;
        if (mimeType != null && MimeUtil.isImage(mimeType)) {
            switch (mimeType) {
                case "image/avif":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        return Capabilities.create(4, 0, 0, 0);
                    }
                    break;
                case "image/heic":
                case "image/heif":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return Capabilities.create(4, 0, 0, 0);
                    }
                    break;
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    return Capabilities.create(4, 0, 0, 0);
                default:
                    break;
            }
            return Capabilities.create(1, 0, 0, 0);
        }
        return Capabilities.create(0, 0, 0, 0);
    }

    @Override
    public Class<?> getResourceClass() {
        return Drawable.class;
    }

    @Override
    public CodecAdapter createMediaCodecAdapter(SourceConfig configuration)
            throws IOException {
        int sdk = Build.VERSION.SDK_INT;
        // Below API 31 the synchronous adapter is used unless the context is non-null, the device
        // is API 28 or newer, and it reports the TV screen system feature checked here.
        if (sdk < Build.VERSION_CODES.S) {
            Context context = this.context;
            if (context == null || sdk < Build.VERSION_CODES.P
                    || !context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
                return new SyncCodecAdapterFactory(17).create(configuration);
            }
        }
        // From API 31, or on those devices, an asynchronous adapter is built for the format's
        // track type with two CodecFactory instances, indexed 0 and 1.
        int trackType = MimeUtil.getTrackType(((ImageRequest) configuration.format).mimeType);
        LogUtil.log("DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type ".concat(
                        ArrayUtil.trackTypeName(trackType)));
        DualCodecAdapterFactory dualCodecAdapterFactory = new DualCodecAdapterFactory(
                new CodecFactory(trackType, 0),
                new CodecFactory(trackType, 1));
        dualCodecAdapterFactory.enableAsynchronous = true;
        return dualCodecAdapterFactory.create(configuration);
    }

    @Override
    public void initializeAsync(ResultCallback resultCallback) {
        InitThreadFactory initThreadFactory = new InitThreadFactory("EmojiCompatInitializer", 0);
        LinkedBlockingDeque<Runnable> deque = new LinkedBlockingDeque<>();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // At most one thread, which exits after 15 idle seconds, so the pool leaves nothing
        // running once initialization ends.
        ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(0, 1, 15L, timeUnit, deque,
                        initThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives the executor along with the callback.
        threadPoolExecutor.execute(new InitializeTask(this, resultCallback, threadPoolExecutor, 3));
    }

    @Override
    public Object loadDrawable(Resources.Theme theme, Resources resources,
            int resId) {
        Context context = this.context;
        return DrawableLoader.load(context, context, resId, theme);
    }

    @Override
    public void releaseDrawable(Object resource) {
        Drawable drawable = (Drawable) resource;
    }

    public Bitmap loadBitmap(int resId, Integer density) {
        return BitmapDecoder.toBitmap(BitmapDecoder.decode(context, resId, density));
    }

    @Override
    public Fetcher createFetcher(Payload config) {
        int mode = this.mode;
        Context context = this.context;
        // Mode 2 passes this loader to the ResourceFetcher, mode 5 returns a ByteFetcher, and
        // other modes pass the config's Integer to AssetFileDescriptor loader.
        switch (mode) {
            case 2:
                return new ResourceFetcher(context, this);
            case 5:
                return new ByteFetcher(context, 1);
            default:
                return new ResourceFetcher(context,
                        config.getLoader(Integer.class, AssetFileDescriptor.class));
        }
    }

    /**
     * Unlike the other constructor, this one neither switches to the application context for mode
     * 3 nor rejects a null context.
     */
    public ResourceLoader(Context context, int sourceType, boolean isSystemProtected) {
        this.mode = sourceType;
        this.context = context;
    }
}
