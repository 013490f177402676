/*
 * Gson TypeToken capturing List<? extends CustomField>, so the element type survives erasure.
 */
package tech.cybevel.ixdavan.db.converter;

import app.model.CustomField;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MyConverters$toCustomFieldList$listType$1 extends TypeToken<List<? extends CustomField>> {
}
