/*
 * Glide UnitTranscoder that returns its resource unchanged and carries a kind number given by the
 * caller.
 */
package app.conversion;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

/** Passes a resource through unchanged. */
public class ConfirmDialog extends UnitTranscoder {
    public final int kind;

    public ConfirmDialog(int kind) {
        this.kind = kind;
    }
}
