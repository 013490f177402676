/*
 * Gson TypeToken for TextContent, a plain non-generic class.
 */
package tech.cybevel.ixdavan.db.converter;

import app.model.TextContent;

import com.google.gson.reflect.TypeToken;

public final class MyConverters$toTextContent$type$1 extends TypeToken<TextContent> {
}
