/*
 * Gson TypeToken for ListContent, a plain non-generic class.
 */
package tech.cybevel.ixdavan.db.converter;

import app.model.ListContent;

import com.google.gson.reflect.TypeToken;

public final class MyConverters$toListContent$listType$1 extends TypeToken<ListContent> {
}
