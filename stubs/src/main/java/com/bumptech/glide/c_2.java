// Stands in for a set of static helpers that the code reaches through one name:
// x = IntentCompat.getSerializableExtra (written out: core 1.12 lacks it), w = IntentCompat.getParcelableExtra,
// u = AppCompatResources.getDrawable, Z = RoomDatabase.withTransaction (room-ktx).
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.IntentCompat;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class c_2 {
    private c_2() {
    }

    public static <T> T x(Intent intent, String name, Class<T> clazz) {
        Serializable value = intent.getSerializableExtra(name);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    public static <T> T w(Intent intent, String name, Class<T> clazz) {
        return IntentCompat.getParcelableExtra(intent, name, clazz);
    }

    public static Drawable u(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object Z(RoomDatabase db, Function1 block, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(db, block, continuation);
    }
}
