package app.room;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room's CoroutinesRoom.execute under the name the DAO code uses: runs the callable in a
 * transaction off the calling thread and resumes the continuation with its result.
 */
public final class RoomCoroutines {
    private RoomCoroutines() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase database, Callable callable, Continuation continuation) {
        return CoroutinesRoom.Companion.execute(database, true, callable, continuation);
    }
}
