/*
 * Holds the header parsers, image decoder, bitmap pool and content resolver given to the
 * constructor, and ties them to the shared default ErrorListener as options. Every field is final
 * and is set once in the constructor.
 */
package app.core;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import app.pool.BitmapPool;
import app.resource.ErrorListener;

/**
 * 保存创建资源时所需要的参数
 */
public class GlideContext {

    /**
     * A single shared instance, so every GlideContext's options refers to this same object and any
     * state it holds is shared by all contexts.
     */
    public static final ErrorListener DEFAULT_OPTIONS = new ErrorListener();

    public final ErrorListener options;
    public final ImageDecoder decoder;
    public final BitmapPool arrayPool;
    public final List<ImageHeaderParser> imageHeaderParsers;
    public final ContentResolver contentResolver;

    public GlideContext(List<ImageHeaderParser> imageHeaderParsers,
                        ImageDecoder decoder,
                        BitmapPool arrayPool,
                        ContentResolver contentResolver) {
        // options is not a constructor argument; it is always the shared default.
        options = DEFAULT_OPTIONS;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.imageHeaderParsers = imageHeaderParsers;
    }
}
