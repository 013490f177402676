// Stands in for Play Billing's internal immutable list helper as the app's copy names it (zzai,
// obfuscated): zzj copies a list into an unmodifiable one.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class zzai_2 {
    private zzai_2() {}

    public static <E> List<E> zzj(List<? extends E> elements) {
        return Collections.unmodifiableList(new ArrayList<E>(elements));
    }
}
