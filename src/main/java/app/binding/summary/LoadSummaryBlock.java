/*
 * Coroutine body that hands the captured view and item to updateImagePageCountLabel. It finishes
 * with Unit once that call completes, whether at once or after resuming.
 */
package app.binding.summary;

import android.widget.TextView;

import app.imagecache.PageCountLabelKt;
import app.model.DocumentWithPages;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that fills a document row's summary text with the document's page count. */
public final class LoadSummaryBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView $summaryView;
    public final DocumentWithPages $item;
    public int label;

    public LoadSummaryBlock(TextView summaryView, DocumentWithPages item, Continuation continuation) {
        super(2, continuation);
        this.$summaryView = summaryView;
        this.$item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadSummaryBlock(this.$summaryView, this.$item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSummaryBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // label moves to 1 before the call, so a resume after suspension skips straight to
        // returning Unit. throwOnFailure above rethrows any failure the call resumed with.
        if (this.label == 0) {
            this.label = 1;
            Object result = PageCountLabelKt.updateImagePageCountLabel(this.$summaryView, this.$item, this);
            // Returning this marker tells the caller that the coroutine has suspended.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
