package app.async;

import com.google.common.util.concurrent.ListenableFuture;

/** A future result, as ShapeFactory gives it. */
public interface TagInsertionAdapter extends ListenableFuture<Object> {
}
