package app.codec;

import com.bumptech.glide.load.Encoder;

/** An encoder bound to a data class in the registry. */
public interface TagInsertionAdapter<T> extends Encoder<T> {
}
