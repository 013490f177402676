/*
 * Gson TypeToken subclass that keeps List<? extends AeroDataEntity> visible at runtime despite
 * erasure.
 */
package tech.cybevel.ixdavan.dataextraction;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import tech.cybevel.ixdavan.models.AeroDataEntity;

public final class DataExtraction$dataEntities$1 extends TypeToken<List<? extends AeroDataEntity>> {
}
