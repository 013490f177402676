/*
 * Gson TypeToken for List<? extends AeroDataEntity>, the same type DataExtraction$dataEntities$1
 * captures.
 */
package tech.cybevel.ixdavan.dataextraction;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import tech.cybevel.ixdavan.models.AeroDataEntity;

public final class DataExtraction$dataEntities$dataEntities$1 extends TypeToken<List<? extends AeroDataEntity>> {
}
