package app.codec;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/** Converts a resource of the input type to the output type. */
public interface Converter<Z, R> extends ResourceTranscoder<Z, R> {
}
