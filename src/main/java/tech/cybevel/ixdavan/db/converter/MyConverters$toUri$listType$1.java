/*
 * Gson TypeToken for android.net.Uri, a non-generic target type.
 */
package tech.cybevel.ixdavan.db.converter;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;

public final class MyConverters$toUri$listType$1 extends TypeToken<Uri> {
}
