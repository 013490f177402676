/*
 * Turns each row of a document query cursor into a document entity bundled with its related rows.
 * The kind fixed at construction picks the shape: kinds 2 and 3 build DocumentWithCategoryAndTags
 * with a category, tags and pages, and every other value builds DocumentWithPages. Each branch
 * walks the cursor twice. The first pass collects document ids, plus category ids for kinds 2 and
 * 3, as keys of LongKeyedMap instances, which the DAO's load methods then receive. The cursor is
 * then rewound, and the second pass builds one result per row from whatever each map holds for
 * that row's keys.
 */
package app.binding.addpage;

import android.database.Cursor;

import app.database.LongKeyedMap;
import app.dbutil.ResultKt;
import app.model.AeroCategory;
import app.model.DocWithCategory;
import app.model.AeroDocument;
import app.model.DocumentWithCategoryAndTags;
import app.model.DocumentWithPages;
import app.query.QueryMapper;
import app.tables.DatabaseHandle;
import app.tables.RoomDatabase;

import java.util.ArrayList;

/**
 * Hands the query, database and table names up to QueryMapper unchanged; mapCursor is the only
 * override and does all the row mapping.
 */
public final class DocumentQueryMapper extends QueryMapper {
   /**
    * Chooses the mapCursor branch and is final, so one mapper always yields one result shape: 2
    * and 3 give category, tags and pages, while 0, 1, 4 and any other value give pages only.
    */
   public final int kind;
   /**
    * The DAO whose loadPages, loadTags and loadCategories receive the key maps between the two
    * cursor passes; it is the only collaborator mapCursor calls besides the cursor.
    */
   public final DocumentDao relations;
   /**
    * The DAO comes first and kind comes last, while the three middle arguments go only to the
    * superclass.
    */
   public DocumentQueryMapper(DocumentDao dao, final DatabaseHandle query, final RoomDatabase database, final String[] tables, int kind) {
      super(query, database, tables);
      this.kind = kind;
      this.relations = dao;
   }

   @Override
   public final ArrayList mapCursor(Cursor cursor) {
      switch (this.kind) {
         case 0: {
            // Column positions are resolved by name once per call, so the row loops only index by
            // position; every branch resolves the same twelve names.
            int docIdIndex = ResultKt.columnIndex("docId", cursor);
            int titleIndex = ResultKt.columnIndex("title", cursor);
            int filePathIndex = ResultKt.columnIndex("filePath", cursor);
            int createdIndex = ResultKt.columnIndex("created", cursor);
            int contentTypeIndex = ResultKt.columnIndex("contentType", cursor);
            int catIdIndex = ResultKt.columnIndex("catId", cursor);
            int thumbFileIndex = ResultKt.columnIndex("thumbFile", cursor);
            int syncStatusIndex = ResultKt.columnIndex("syncStatus", cursor);
            int cloudPathIndex = ResultKt.columnIndex("cloudPath", cursor);
            int willExpireIndex = ResultKt.columnIndex("willExpire", cursor);
            int expiryDateIndex = ResultKt.columnIndex("expiryDate", cursor);
            int lastAccessedIndex = ResultKt.columnIndex("lastAccessed", cursor);
            // Keyed by document id, with each key starting as an empty list; every key is in place
            // before the DAO sees the map.
            LongKeyedMap pagesMap = new LongKeyedMap();

            // Collect the keys first so related rows can be loaded in one go.
            while(cursor.moveToNext()) {
               // The id is read as a long here and again at lookup time, so the collected keys and
               // the lookups use the same value.
               long docKey = cursor.getLong(docIdIndex);
               // The containsKey check keeps one entry per id. If rows 0 and 2 both carry docId 7,
               // only row 0 puts a list, and both rows later read the single entry for key 7.
               if (!pagesMap.containsKey(docKey)) {
                  pagesMap.put(docKey, new ArrayList());
               }
            }

            // Rewinds to before the first row. Without it, the next loop's first moveToNext would
            // return false and the method would return an empty list for a non-empty cursor.
            cursor.moveToPosition(-1);
            // Must run after every key has been collected and before the second pass reads the
            // lists back; moving it into either loop would load per row or too early.
            this.relations.loadPages(pagesMap);
            // Sized to the row count because exactly one result is added per row, duplicates
            // included; three rows with the same docId still give three results.
            ArrayList result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               // The entity takes docId as an int, while the map lookup below reads the same
               // column again as a long.
               int docId = cursor.getInt(docIdIndex);
               String title;
               // Text columns are null-checked so SQL NULL becomes a Java null; the numeric
               // columns below are read directly with no such check.
               if (cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               String filePath;
               if (cursor.isNull(filePathIndex)) {
                  filePath = null;
               } else {
                  filePath = cursor.getString(filePathIndex);
               }

               long created = cursor.getLong(createdIndex);
               String contentType;
               if (cursor.isNull(contentTypeIndex)) {
                  contentType = null;
               } else {
                  contentType = cursor.getString(contentTypeIndex);
               }

               int catId = cursor.getInt(catIdIndex);
               String thumbFile;
               if (cursor.isNull(thumbFileIndex)) {
                  thumbFile = null;
               } else {
                  thumbFile = cursor.getString(thumbFileIndex);
               }

               int syncStatus = cursor.getInt(syncStatusIndex);
               String cloudPath;
               if (cursor.isNull(cloudPathIndex)) {
                  cloudPath = null;
               } else {
                  cloudPath = cursor.getString(cloudPathIndex);
               }

               boolean willExpire;
               // Stored as an integer flag: 0 maps to false, and any other value, such as 1 or -1,
               // maps to true.
               if (cursor.getInt(willExpireIndex) != 0) {
                  willExpire = true;
               } else {
                  willExpire = false;
               }

               long expiryDate = cursor.getLong(expiryDateIndex);
               long lastAccessed = cursor.getLong(lastAccessedIndex);
               // The arguments follow the order of the column lookups above. created, expiryDate
               // and lastAccessed are all longs, and several fields are Strings, so reordering
               // either side compiles but swaps fields.
               AeroDocument document = new AeroDocument(docId, title, filePath, created, contentType, catId, thumbFile, syncStatus, cloudPath, willExpire, expiryDate, lastAccessed);
               // Falls back to null if the map has no entry for this id; the first pass put an
               // entry for every id it read.
               ArrayList pages = (ArrayList)pagesMap.get(cursor.getLong(docIdIndex), (ArrayList)null);
               result.add(new DocumentWithPages(document, pages));
            }

            return result;
         }
         // Maps exactly as case 0: one DocumentWithPages per row, loading pages only and touching
         // no tags or categories.
         case 1: {
            int docIdIndex = ResultKt.columnIndex("docId", cursor);
            int titleIndex = ResultKt.columnIndex("title", cursor);
            int filePathIndex = ResultKt.columnIndex("filePath", cursor);
            int createdIndex = ResultKt.columnIndex("created", cursor);
            int contentTypeIndex = ResultKt.columnIndex("contentType", cursor);
            int catIdIndex = ResultKt.columnIndex("catId", cursor);
            int thumbFileIndex = ResultKt.columnIndex("thumbFile", cursor);
            int syncStatusIndex = ResultKt.columnIndex("syncStatus", cursor);
            int cloudPathIndex = ResultKt.columnIndex("cloudPath", cursor);
            int willExpireIndex = ResultKt.columnIndex("willExpire", cursor);
            int expiryDateIndex = ResultKt.columnIndex("expiryDate", cursor);
            int lastAccessedIndex = ResultKt.columnIndex("lastAccessed", cursor);
            LongKeyedMap pagesMap = new LongKeyedMap();

            // First pass, as in case 0: one empty page list per distinct document id.
            while(cursor.moveToNext()) {
               long docKey = cursor.getLong(docIdIndex);
               if (!pagesMap.containsKey(docKey)) {
                  pagesMap.put(docKey, new ArrayList());
               }
            }

            // The same rewind as in case 0; the pass below depends on it to see any rows.
            cursor.moveToPosition(-1);
            this.relations.loadPages(pagesMap);
            ArrayList result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               int docId = cursor.getInt(docIdIndex);
               String title;
               if (cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               String filePath;
               if (cursor.isNull(filePathIndex)) {
                  filePath = null;
               } else {
                  filePath = cursor.getString(filePathIndex);
               }

               long created = cursor.getLong(createdIndex);
               String contentType;
               if (cursor.isNull(contentTypeIndex)) {
                  contentType = null;
               } else {
                  contentType = cursor.getString(contentTypeIndex);
               }

               int catId = cursor.getInt(catIdIndex);
               String thumbFile;
               if (cursor.isNull(thumbFileIndex)) {
                  thumbFile = null;
               } else {
                  thumbFile = cursor.getString(thumbFileIndex);
               }

               int syncStatus = cursor.getInt(syncStatusIndex);
               String cloudPath;
               if (cursor.isNull(cloudPathIndex)) {
                  cloudPath = null;
               } else {
                  cloudPath = cursor.getString(cloudPathIndex);
               }

               boolean willExpire;
               if (cursor.getInt(willExpireIndex) != 0) {
                  willExpire = true;
               } else {
                  willExpire = false;
               }

               long expiryDate = cursor.getLong(expiryDateIndex);
               long lastAccessed = cursor.getLong(lastAccessedIndex);
               AeroDocument document = new AeroDocument(docId, title, filePath, created, contentType, catId, thumbFile, syncStatus, cloudPath, willExpire, expiryDate, lastAccessed);
               ArrayList pages = (ArrayList)pagesMap.get(cursor.getLong(docIdIndex), (ArrayList)null);
               result.add(new DocumentWithPages(document, pages));
            }

            return result;
         }
         // Builds DocumentWithCategoryAndTags. Its first pass fills three maps: two keyed by
         // document id and one keyed by category id.
         case 2: {
            int docIdIndex = ResultKt.columnIndex("docId", cursor);
            int titleIndex = ResultKt.columnIndex("title", cursor);
            int filePathIndex = ResultKt.columnIndex("filePath", cursor);
            int createdIndex = ResultKt.columnIndex("created", cursor);
            int contentTypeIndex = ResultKt.columnIndex("contentType", cursor);
            int catIdIndex = ResultKt.columnIndex("catId", cursor);
            int thumbFileIndex = ResultKt.columnIndex("thumbFile", cursor);
            int syncStatusIndex = ResultKt.columnIndex("syncStatus", cursor);
            int cloudPathIndex = ResultKt.columnIndex("cloudPath", cursor);
            int willExpireIndex = ResultKt.columnIndex("willExpire", cursor);
            int expiryDateIndex = ResultKt.columnIndex("expiryDate", cursor);
            int lastAccessedIndex = ResultKt.columnIndex("lastAccessed", cursor);
            // Tag lists keyed by document id, filled the same way as the page lists.
            LongKeyedMap tagsMap = new LongKeyedMap();
            LongKeyedMap pagesMap = new LongKeyedMap();
            // Keyed by category id rather than document id, and holding null values until
            // loadCategories runs.
            LongKeyedMap categoriesMap = new LongKeyedMap();

            while(cursor.moveToNext()) {
               long docKey = cursor.getLong(docIdIndex);
               if (!tagsMap.containsKey(docKey)) {
                  tagsMap.put(docKey, new ArrayList());
               }

               // The docId column is read again for the pages map; it holds the same value as
               // docKey above.
               docKey = cursor.getLong(docIdIndex);
               if (!pagesMap.containsKey(docKey)) {
                  pagesMap.put(docKey, new ArrayList());
               }

               // Put without a containsKey check, since every value at this stage is null. Rows
               // with catIds 3, 3, 5 leave keys 3 and 5, and the repeated 3 just overwrites null
               // with null.
               categoriesMap.put(cursor.getLong(catIdIndex), (AeroCategory)null);
            }

            // Rewinds before any load runs, so the later loop starts at row 0 whatever the loads
            // do.
            cursor.moveToPosition(-1);
            DocumentDao relations = this.relations;
            // All three loads run between the passes, once all keys are present, in the order
            // tags, pages, categories.
            relations.loadTags(tagsMap);
            relations.loadPages(pagesMap);
            relations.loadCategories(categoriesMap);
            ArrayList result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               int docId = cursor.getInt(docIdIndex);
               String title;
               if (cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               String filePath;
               if (cursor.isNull(filePathIndex)) {
                  filePath = null;
               } else {
                  filePath = cursor.getString(filePathIndex);
               }

               long created = cursor.getLong(createdIndex);
               String contentType;
               if (cursor.isNull(contentTypeIndex)) {
                  contentType = null;
               } else {
                  contentType = cursor.getString(contentTypeIndex);
               }

               int catId = cursor.getInt(catIdIndex);
               String thumbFile;
               if (cursor.isNull(thumbFileIndex)) {
                  thumbFile = null;
               } else {
                  thumbFile = cursor.getString(thumbFileIndex);
               }

               int syncStatus = cursor.getInt(syncStatusIndex);
               String cloudPath;
               if (cursor.isNull(cloudPathIndex)) {
                  cloudPath = null;
               } else {
                  cloudPath = cursor.getString(cloudPathIndex);
               }

               boolean willExpire;
               if (cursor.getInt(willExpireIndex) != 0) {
                  willExpire = true;
               } else {
                  willExpire = false;
               }

               long expiryDate = cursor.getLong(expiryDateIndex);
               long lastAccessed = cursor.getLong(lastAccessedIndex);
               AeroDocument document = new AeroDocument(docId, title, filePath, created, contentType, catId, thumbFile, syncStatus, cloudPath, willExpire, expiryDate, lastAccessed);
               // The category is looked up by this row's catId, not its docId; it falls back to
               // null if the key is missing.
               AeroCategory category = (AeroCategory)categoriesMap.get(cursor.getLong(catIdIndex), (AeroCategory)null);
               // The document and category are wrapped together first, and tags and pages are
               // attached beside that pair.
               DocWithCategory docWithCategory = new DocWithCategory(document, category);
               // Tags and pages both come from maps keyed by docId, so rows sharing a document id
               // read the same entries.
               ArrayList tags = (ArrayList)tagsMap.get(cursor.getLong(docIdIndex), (ArrayList)null);
               ArrayList pages = (ArrayList)pagesMap.get(cursor.getLong(docIdIndex), (ArrayList)null);
               result.add(new DocumentWithCategoryAndTags(docWithCategory, tags, pages));
            }

            return result;
         }
         // Maps exactly as case 2, with the same three maps, the same load order and the same
         // result type.
         case 3: {
            int docIdIndex = ResultKt.columnIndex("docId", cursor);
            int titleIndex = ResultKt.columnIndex("title", cursor);
            int filePathIndex = ResultKt.columnIndex("filePath", cursor);
            int createdIndex = ResultKt.columnIndex("created", cursor);
            int contentTypeIndex = ResultKt.columnIndex("contentType", cursor);
            int catIdIndex = ResultKt.columnIndex("catId", cursor);
            int thumbFileIndex = ResultKt.columnIndex("thumbFile", cursor);
            int syncStatusIndex = ResultKt.columnIndex("syncStatus", cursor);
            int cloudPathIndex = ResultKt.columnIndex("cloudPath", cursor);
            int willExpireIndex = ResultKt.columnIndex("willExpire", cursor);
            int expiryDateIndex = ResultKt.columnIndex("expiryDate", cursor);
            int lastAccessedIndex = ResultKt.columnIndex("lastAccessed", cursor);
            LongKeyedMap tagsMap = new LongKeyedMap();
            LongKeyedMap pagesMap = new LongKeyedMap();
            LongKeyedMap categoriesMap = new LongKeyedMap();

            while(cursor.moveToNext()) {
               long docKey = cursor.getLong(docIdIndex);
               if (!tagsMap.containsKey(docKey)) {
                  tagsMap.put(docKey, new ArrayList());
               }

               docKey = cursor.getLong(docIdIndex);
               if (!pagesMap.containsKey(docKey)) {
                  pagesMap.put(docKey, new ArrayList());
               }

               // As in case 2, repeated catIds collapse to one key with a null value.
               categoriesMap.put(cursor.getLong(catIdIndex), (AeroCategory)null);
            }

            cursor.moveToPosition(-1);
            DocumentDao relations = this.relations;
            relations.loadTags(tagsMap);
            relations.loadPages(pagesMap);
            // Categories are loaded last here too, after tags and pages.
            relations.loadCategories(categoriesMap);
            ArrayList result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               int docId = cursor.getInt(docIdIndex);
               String title;
               if (cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               String filePath;
               if (cursor.isNull(filePathIndex)) {
                  filePath = null;
               } else {
                  filePath = cursor.getString(filePathIndex);
               }

               long created = cursor.getLong(createdIndex);
               String contentType;
               if (cursor.isNull(contentTypeIndex)) {
                  contentType = null;
               } else {
                  contentType = cursor.getString(contentTypeIndex);
               }

               int catId = cursor.getInt(catIdIndex);
               String thumbFile;
               if (cursor.isNull(thumbFileIndex)) {
                  thumbFile = null;
               } else {
                  thumbFile = cursor.getString(thumbFileIndex);
               }

               int syncStatus = cursor.getInt(syncStatusIndex);
               String cloudPath;
               if (cursor.isNull(cloudPathIndex)) {
                  cloudPath = null;
               } else {
                  cloudPath = cursor.getString(cloudPathIndex);
               }

               boolean willExpire;
               if (cursor.getInt(willExpireIndex) != 0) {
                  willExpire = true;
               } else {
                  willExpire = false;
               }

               long expiryDate = cursor.getLong(expiryDateIndex);
               long lastAccessed = cursor.getLong(lastAccessedIndex);
               AeroDocument document = new AeroDocument(docId, title, filePath, created, contentType, catId, thumbFile, syncStatus, cloudPath, willExpire, expiryDate, lastAccessed);
               AeroCategory category = (AeroCategory)categoriesMap.get(cursor.getLong(catIdIndex), (AeroCategory)null);
               DocWithCategory docWithCategory = new DocWithCategory(document, category);
               ArrayList tags = (ArrayList)tagsMap.get(cursor.getLong(docIdIndex), (ArrayList)null);
               ArrayList pages = (ArrayList)pagesMap.get(cursor.getLong(docIdIndex), (ArrayList)null);
               result.add(new DocumentWithCategoryAndTags(docWithCategory, tags, pages));
            }

            return result;
         }
         // Maps exactly as case 0, giving DocumentWithPages per row.
         case 4: {
            int docIdIndex = ResultKt.columnIndex("docId", cursor);
            int titleIndex = ResultKt.columnIndex("title", cursor);
            int filePathIndex = ResultKt.columnIndex("filePath", cursor);
            int createdIndex = ResultKt.columnIndex("created", cursor);
            int contentTypeIndex = ResultKt.columnIndex("contentType", cursor);
            int catIdIndex = ResultKt.columnIndex("catId", cursor);
            int thumbFileIndex = ResultKt.columnIndex("thumbFile", cursor);
            int syncStatusIndex = ResultKt.columnIndex("syncStatus", cursor);
            int cloudPathIndex = ResultKt.columnIndex("cloudPath", cursor);
            int willExpireIndex = ResultKt.columnIndex("willExpire", cursor);
            int expiryDateIndex = ResultKt.columnIndex("expiryDate", cursor);
            int lastAccessedIndex = ResultKt.columnIndex("lastAccessed", cursor);
            LongKeyedMap pagesMap = new LongKeyedMap();

            while(cursor.moveToNext()) {
               long docKey = cursor.getLong(docIdIndex);
               if (!pagesMap.containsKey(docKey)) {
                  pagesMap.put(docKey, new ArrayList());
               }
            }

            cursor.moveToPosition(-1);
            DocumentDao relations = this.relations;
            // The page load is the only relation load in this branch.
            relations.loadPages(pagesMap);
            ArrayList result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               int docId = cursor.getInt(docIdIndex);
               String title;
               if (cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               String filePath;
               if (cursor.isNull(filePathIndex)) {
                  filePath = null;
               } else {
                  filePath = cursor.getString(filePathIndex);
               }

               long created = cursor.getLong(createdIndex);
               String contentType;
               if (cursor.isNull(contentTypeIndex)) {
                  contentType = null;
               } else {
                  contentType = cursor.getString(contentTypeIndex);
               }

               int catId = cursor.getInt(catIdIndex);
               String thumbFile;
               if (cursor.isNull(thumbFileIndex)) {
                  thumbFile = null;
               } else {
                  thumbFile = cursor.getString(thumbFileIndex);
               }

               int syncStatus = cursor.getInt(syncStatusIndex);
               String cloudPath;
               if (cursor.isNull(cloudPathIndex)) {
                  cloudPath = null;
               } else {
                  cloudPath = cursor.getString(cloudPathIndex);
               }

               boolean willExpire;
               if (cursor.getInt(willExpireIndex) != 0) {
                  willExpire = true;
               } else {
                  willExpire = false;
               }

               long expiryDate = cursor.getLong(expiryDateIndex);
               long lastAccessed = cursor.getLong(lastAccessedIndex);
               AeroDocument document = new AeroDocument(docId, title, filePath, created, contentType, catId, thumbFile, syncStatus, cloudPath, willExpire, expiryDate, lastAccessed);
               ArrayList pages = (ArrayList)pagesMap.get(cursor.getLong(docIdIndex), (ArrayList)null);
               result.add(new DocumentWithPages(document, pages));
            }

            return result;
         }
         // Any kind other than 0 to 4, such as 5 or -1, lands here and maps exactly like case 0.
         default: {
            int docIdIndex = ResultKt.columnIndex("docId", cursor);
            int titleIndex = ResultKt.columnIndex("title", cursor);
            int filePathIndex = ResultKt.columnIndex("filePath", cursor);
            int createdIndex = ResultKt.columnIndex("created", cursor);
            int contentTypeIndex = ResultKt.columnIndex("contentType", cursor);
            int catIdIndex = ResultKt.columnIndex("catId", cursor);
            int thumbFileIndex = ResultKt.columnIndex("thumbFile", cursor);
            int syncStatusIndex = ResultKt.columnIndex("syncStatus", cursor);
            int cloudPathIndex = ResultKt.columnIndex("cloudPath", cursor);
            int willExpireIndex = ResultKt.columnIndex("willExpire", cursor);
            int expiryDateIndex = ResultKt.columnIndex("expiryDate", cursor);
            int lastAccessedIndex = ResultKt.columnIndex("lastAccessed", cursor);
            LongKeyedMap pagesMap = new LongKeyedMap();

            while(cursor.moveToNext()) {
               long docKey = cursor.getLong(docIdIndex);
               if (!pagesMap.containsKey(docKey)) {
                  pagesMap.put(docKey, new ArrayList());
               }
            }

            // Rewind before the second pass, as in every branch.
            cursor.moveToPosition(-1);
            DocumentDao relations = this.relations;
            relations.loadPages(pagesMap);
            ArrayList result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               int docId = cursor.getInt(docIdIndex);
               String title;
               if (cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               String filePath;
               if (cursor.isNull(filePathIndex)) {
                  filePath = null;
               } else {
                  filePath = cursor.getString(filePathIndex);
               }

               long created = cursor.getLong(createdIndex);
               String contentType;
               if (cursor.isNull(contentTypeIndex)) {
                  contentType = null;
               } else {
                  contentType = cursor.getString(contentTypeIndex);
               }

               int catId = cursor.getInt(catIdIndex);
               String thumbFile;
               if (cursor.isNull(thumbFileIndex)) {
                  thumbFile = null;
               } else {
                  thumbFile = cursor.getString(thumbFileIndex);
               }

               int syncStatus = cursor.getInt(syncStatusIndex);
               String cloudPath;
               if (cursor.isNull(cloudPathIndex)) {
                  cloudPath = null;
               } else {
                  cloudPath = cursor.getString(cloudPathIndex);
               }

               boolean willExpire;
               // As elsewhere, any nonzero flag value counts as true.
               if (cursor.getInt(willExpireIndex) != 0) {
                  willExpire = true;
               } else {
                  willExpire = false;
               }
               long expiryDate = cursor.getLong(expiryDateIndex);
               long lastAccessed = cursor.getLong(lastAccessedIndex);
               AeroDocument document = new AeroDocument(docId, title, filePath, created, contentType, catId, thumbFile, syncStatus, cloudPath, willExpire, expiryDate, lastAccessed);
               ArrayList pages = (ArrayList)pagesMap.get(cursor.getLong(docIdIndex), (ArrayList)null);
               result.add(new DocumentWithPages(document, pages));
            }

            // Holds one DocumentWithPages per cursor row, in cursor order.
            return result;
         }
      }
   }
}
