/*
 * Keeps a worker, a Note, the resumed value and a label for AutoSyncNotesWorker.saveNote, which
 * invokeSuspend re-enters with this object.
 */
package ixdavan.cloud.continuations;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import app.model.Note;
import tech.cybevel.ixdavan.cloud.AutoSyncNotesWorker;

public final class AutoSyncNotesFolderContinuation extends ContinuationBase {
    public AutoSyncNotesWorker L$0;
    public Note L$1;
    public Object result;
    public int label;
    public final AutoSyncNotesWorker this$0;

    public AutoSyncNotesFolderContinuation(AutoSyncNotesWorker autoSyncNotesWorker, Continuation2 completion) {
        super(completion);
        this.this$0 = autoSyncNotesWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both other arguments are null, so on re-entry the worker and note reach saveNote only
        // through this object's fields.
        return this.this$0.saveNote(null, null, this);
    }
}
