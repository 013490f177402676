/*
 * Maps the rows of one prepared query to document, page, field and captured-image model objects;
 * taskKind picks the query shape. The dao field supplies the database and the bulk loaders for
 * related rows, and the query field is the statement given to DbCursors.query. Kinds 0, 1, 9 and
 * 10 run inside a transaction. They make a first pass over the cursor to collect ids as
 * LongKeyedMap keys, hand those maps to the dao loaders, and then build a composite from the first
 * row only. The other kinds read the cursor once and return a list, a single AeroDocument or an
 * Integer.
 */
package app.binding.addpage;

import android.database.Cursor;

import app.cursorutil.CursorColumns;
import app.database.LongKeyedMap;
import app.dbquery.DbCursors;
import app.model.AeroCategory;
import app.model.AeroDocument;
import app.model.AeroField;
import app.model.CapturedImage;
import app.model.DocWithCategory;
import app.model.DocumentWithCategoryAndTags;
import app.model.DocumentWithFields;
import app.model.DocumentWithPages;
import app.model.Page;
import app.tables.DatabaseHandle;
import app.tables.TransactionalDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of the document DAO's queries, chosen by taskKind, and maps the cursor rows to model objects.
 */
public final class DocumentQueryTask implements Callable {
   /**
    * Selects the branch in call() and decides whether finalize releases the query. Values 0 to 10
    * have their own branch, and every other value falls to the default branch, which returns a
    * list of AeroDocument.
    */
   public final int taskKind;
   /**
    * Source of the database, which each branch casts to TransactionalDatabase. It also provides
    * loadTags, loadPages, loadCategories and loadFields, which only the composite kinds 0, 1, 9
    * and 10 call.
    */
   public final DocumentDao dao;
   /**
    * Statement run by every branch. Kinds 0, 2, 4, 7, 8, 9 and 10 release it in a finally block at
    * the end of call(). Kinds 1, 3, 5 and 6 leave it open after call(), and finalize releases it.
    */
   public final DatabaseHandle query;

   /**
    * Only stores the three values; no database work happens until call(). For the kinds that leave
    * the query open, the same task object can therefore be called more than once.
    */
   public DocumentQueryTask(DocumentDao dao, DatabaseHandle query, int taskKind) {
      this.taskKind = taskKind;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      // The return type depends on the branch. Kinds 0 and 1 return DocumentWithCategoryAndTags, 2
      // returns AeroDocument, 3 and 4 return Page lists, 5 returns AeroField lists, 6 and 7 return
      // CapturedImage lists, 8 returns Integer, 9 returns DocumentWithFields and 10 returns
      // DocumentWithPages.
      switch(taskKind){
         // Builds a document with its category, tags and pages from the first row, then releases
         // the query before the transaction ends.
         case 0:
         {
            // The transaction begins before the query, so the main cursor and the three dao loads
            // below all run inside it. The outer finally calls endTransaction even when the query,
            // a column lookup or a load throws.
            TransactionalDatabase database = (TransactionalDatabase)dao.database;
            database.beginTransaction();

            DocumentWithCategoryAndTags result;
            try {
               Cursor cursor = DbCursors.query(database, query, true);

               try {
                  // Each column index is resolved by name once, before any row is read. A missing
                  // column throws here, and the inner finally still closes the cursor and releases
                  // the query.
                  int docIdIndex = CursorColumns.indexOrThrow("docId", cursor);
                  int titleIndex = CursorColumns.indexOrThrow("title", cursor);
                  int filePathIndex = CursorColumns.indexOrThrow("filePath", cursor);
                  int createdIndex = CursorColumns.indexOrThrow("created", cursor);
                  int contentTypeIndex = CursorColumns.indexOrThrow("contentType", cursor);
                  int catIdIndex = CursorColumns.indexOrThrow("catId", cursor);
                  int thumbFileIndex = CursorColumns.indexOrThrow("thumbFile", cursor);
                  int syncStatusIndex = CursorColumns.indexOrThrow("syncStatus", cursor);
                  int cloudPathIndex = CursorColumns.indexOrThrow("cloudPath", cursor);
                  int willExpireIndex = CursorColumns.indexOrThrow("willExpire", cursor);
                  int expiryDateIndex = CursorColumns.indexOrThrow("expiryDate", cursor);
                  int lastAccessedIndex = CursorColumns.indexOrThrow("lastAccessed", cursor);
                  // The tag and page maps are keyed by doc id and start with empty lists. The
                  // category map is keyed by category id and starts with null values. All three
                  // maps are read back after the dao loads.
                  LongKeyedMap tagsByDoc = new LongKeyedMap();
                  LongKeyedMap pagesByDoc = new LongKeyedMap();
                  LongKeyedMap categoriesById = new LongKeyedMap();

                  // collect the keys of all related rows before loading them in bulk
                  while(cursor.moveToNext()) {
                     // The doc id is read once for each map, so the tag map and the page map end
                     // with the same key set. For rows (docId 5, catId 2) and (docId 5, catId 3),
                     // both maps hold the single key 5, and categoriesById holds keys 2 and 3.
                     long tagKey = cursor.getLong(docIdIndex);
                     // This guard keeps the list already stored for a doc id that repeats, so a
                     // second row for doc 5 does not swap in a new empty list.
                     if (!tagsByDoc.containsKey(tagKey)) {
                        tagsByDoc.put(tagKey, new ArrayList());
                     }

                     long pageKey = cursor.getLong(docIdIndex);
                     if (!pagesByDoc.containsKey(pageKey)) {
                        pagesByDoc.put(pageKey, new ArrayList());
                     }

                     // No containsKey check is needed here: a repeated category id just writes
                     // null over null.
                     categoriesById.put(cursor.getLong(catIdIndex), null);
                  }

                  // The key-collecting loop leaves the cursor past the last row; this moves it
                  // back to before the first row.
                  cursor.moveToPosition(-1);
                  // The three loads run only after every key is known, so each one receives the
                  // full id set at once. The same map instances are read again when the result is
                  // built.
                  dao.loadTags(tagsByDoc);
                  dao.loadPages(pagesByDoc);
                  dao.loadCategories(categoriesById);
                  // Only the first row becomes the result; any later rows only supplied keys. An
                  // empty cursor leaves the result null, and the transaction is still marked
                  // successful.
                  if (cursor.moveToFirst()) {
                     // The model takes the int form of the doc id. The map lookups below use
                     // getLong on the same column, which matches the form used as keys in the
                     // first pass.
                     int docId = cursor.getInt(docIdIndex);
                     String title;
                     // Each text column is tested with isNull and mapped to null explicitly.
                     // Numeric columns such as created are read directly with no null test.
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
                     // Stored as an integer flag: any non-zero value gives true, so 1 or 2 becomes
                     // true and only 0 becomes false.
                     if (cursor.getInt(willExpireIndex) != 0) {
                        willExpire = true;
                     } else {
                        willExpire = false;
                     }

                     long expiryDate = cursor.getLong(expiryDateIndex);
                     long lastAccessed = cursor.getLong(lastAccessedIndex);
                     // The constructor is positional and takes three long values in a row:
                     // created, expiryDate and lastAccessed. Putting these arguments in a
                     // different order would swap values without any compile error.
                     AeroDocument document = new AeroDocument(docId, title, filePath, created, contentType, catId, thumbFile, syncStatus, cloudPath, willExpire, expiryDate, lastAccessed);
                     // The category map starts with null for every key. If loadCategories left the
                     // entry for this id unset, the DocWithCategory gets a null category.
                     AeroCategory category = (AeroCategory)categoriesById.get(cursor.getLong(catIdIndex), null);
                     DocWithCategory docWithCategory = new DocWithCategory(document, category);
                     // Each list comes from a map entry that the first pass created for this doc
                     // id, so the list is at least empty, whatever the loaders added.
                     ArrayList tags = (ArrayList)tagsByDoc.get(cursor.getLong(docIdIndex), null);
                     ArrayList pages = (ArrayList)pagesByDoc.get(cursor.getLong(docIdIndex), null);
                     result = new DocumentWithCategoryAndTags(docWithCategory, tags, pages);
                  } else {
                     result = null;
                  }

                  // This line is reached only after the result is built. If a load or a
                  // constructor throws, it is skipped, and endTransaction then finishes the
                  // transaction without this mark.
                  database.setTransactionSuccessful();
               } finally {
                  // The cursor is closed and the query released in this inner finally, before the
                  // outer finally ends the transaction.
                  cursor.close();
                  query.release();
               }
            } finally {
               database.endTransaction();
            }
            return result;
         }
         // Same mapping as kind 0, but this inner finally only closes the cursor. The query stays
         // open after call(), and finalize releases it.
         case 1:
         {
            // The transaction again wraps the main query and the three bulk loads, so all four
            // reads run inside one transaction.
            TransactionalDatabase database = (TransactionalDatabase)dao.database;
            database.beginTransaction();

            DocumentWithCategoryAndTags result;
            try {
               Cursor cursor = DbCursors.query(database, query, true);

               try {
                  // Column lookups match kind 0. A missing column throws, and the cursor is still
                  // closed by the finally that follows.
                  int docIdIndex = CursorColumns.indexOrThrow("docId", cursor);
                  int titleIndex = CursorColumns.indexOrThrow("title", cursor);
                  int filePathIndex = CursorColumns.indexOrThrow("filePath", cursor);
                  int createdIndex = CursorColumns.indexOrThrow("created", cursor);
                  int contentTypeIndex = CursorColumns.indexOrThrow("contentType", cursor);
                  int catIdIndex = CursorColumns.indexOrThrow("catId", cursor);
                  int thumbFileIndex = CursorColumns.indexOrThrow("thumbFile", cursor);
                  int syncStatusIndex = CursorColumns.indexOrThrow("syncStatus", cursor);
                  int cloudPathIndex = CursorColumns.indexOrThrow("cloudPath", cursor);
                  int willExpireIndex = CursorColumns.indexOrThrow("willExpire", cursor);
                  int expiryDateIndex = CursorColumns.indexOrThrow("expiryDate", cursor);
                  int lastAccessedIndex = CursorColumns.indexOrThrow("lastAccessed", cursor);
                  LongKeyedMap tagsByDoc = new LongKeyedMap();
                  LongKeyedMap pagesByDoc = new LongKeyedMap();
                  LongKeyedMap categoriesById = new LongKeyedMap();

                  // Collects the same keys as kind 0: one empty list per distinct doc id in both
                  // list maps and a null entry per category id. For example, rows with doc ids 8,
                  // 8 and 9 leave keys 8 and 9 in each list map.
                  while(cursor.moveToNext()) {
                     long tagKey = cursor.getLong(docIdIndex);
                     if (!tagsByDoc.containsKey(tagKey)) {
                        tagsByDoc.put(tagKey, new ArrayList());
                     }

                     long pageKey = cursor.getLong(docIdIndex);
                     if (!pagesByDoc.containsKey(pageKey)) {
                        pagesByDoc.put(pageKey, new ArrayList());
                     }

                     categoriesById.put(cursor.getLong(catIdIndex), null);
                  }

                  // Rewinds the cursor after the first pass. The loads then see every collected
                  // key before any model object is built.
                  cursor.moveToPosition(-1);
                  dao.loadTags(tagsByDoc);
                  dao.loadPages(pagesByDoc);
                  dao.loadCategories(categoriesById);
                  // As in kind 0, only the first row is mapped, and an empty cursor yields a null
                  // result.
                  if (cursor.moveToFirst()) {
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
                     AeroDocument doc = new AeroDocument(docId, title, filePath, created, contentType, catId, thumbFile, syncStatus, cloudPath, willExpire, expiryDate, lastAccessed);
                     // The lookups use the long column values, the same form used when the keys
                     // were collected.
                     AeroCategory category = (AeroCategory)categoriesById.get(cursor.getLong(catIdIndex), null);
                     DocWithCategory docWithCategory = new DocWithCategory(doc, category);
                     ArrayList tags = (ArrayList)tagsByDoc.get(cursor.getLong(docIdIndex), null);
                     ArrayList pages = (ArrayList)pagesByDoc.get(cursor.getLong(docIdIndex), null);
                     result = new DocumentWithCategoryAndTags(docWithCategory, tags, pages);
                  } else {
                     result = null;
                  }

                  // Marks the transaction successful only after the result, or null, has been
                  // settled.
                  database.setTransactionSuccessful();
               } finally {
                  // Only the cursor is closed here, so the query remains usable for a later call.
                  cursor.close();
               }
            } finally {
               database.endTransaction();
            }
            return result;
         }
         // Reads one AeroDocument with no transaction and no related rows, then releases the
         // query.
         case 2:
         {
            // The third argument is false in every branch that opens no transaction. It is true in
            // the four transactional branches 0, 1, 9 and 10.
            Cursor cursor = DbCursors.query((TransactionalDatabase)dao.database, query, false);
            AeroDocument result;

            try {
               int docIdIndex = CursorColumns.indexOrThrow("docId", cursor);
               int titleIndex = CursorColumns.indexOrThrow("title", cursor);
               int filePathIndex = CursorColumns.indexOrThrow("filePath", cursor);
               int createdIndex = CursorColumns.indexOrThrow("created", cursor);
               int contentTypeIndex = CursorColumns.indexOrThrow("contentType", cursor);
               int catIdIndex = CursorColumns.indexOrThrow("catId", cursor);
               int thumbFileIndex = CursorColumns.indexOrThrow("thumbFile", cursor);
               int syncStatusIndex = CursorColumns.indexOrThrow("syncStatus", cursor);
               int cloudPathIndex = CursorColumns.indexOrThrow("cloudPath", cursor);
               int willExpireIndex = CursorColumns.indexOrThrow("willExpire", cursor);
               int expiryDateIndex = CursorColumns.indexOrThrow("expiryDate", cursor);
               int lastAccessedIndex = CursorColumns.indexOrThrow("lastAccessed", cursor);
               // Starting from null means an empty cursor returns null. Only a first row replaces
               // it.
               result = null;
               if (cursor.moveToFirst()) {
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
                  // Non-zero means true, so a stored 1 sets willExpire and a stored 0 clears it.
                  if (cursor.getInt(willExpireIndex) != 0) {
                     willExpire = true;
                  } else {
                     willExpire = false;
                  }

                  long expiryDate = cursor.getLong(expiryDateIndex);
                  long lastAccessed = cursor.getLong(lastAccessedIndex);
                  // Only the first row is read; any further rows the query returns are ignored.
                  result = new AeroDocument(docId, title, filePath, created, contentType, catId, thumbFile, syncStatus, cloudPath, willExpire, expiryDate, lastAccessed);
               }
            } finally {
               // Closes the cursor and releases the query even when a column lookup throws before
               // any row is read.
               cursor.close();
               query.release();
            }
            return result;
         }
         // Maps every row to a Page and leaves the query open for finalize. An empty cursor gives
         // an empty list, never null.
         case 3:
         {
            Cursor cursor = DbCursors.query((TransactionalDatabase)dao.database, query, false);
            ArrayList pages;

            try {
               // Page columns use the names page_no and file_path, unlike the camel-case names of
               // the document columns.
               int pageIdIndex = CursorColumns.indexOrThrow("pageId", cursor);
               int docIdIndex = CursorColumns.indexOrThrow("docId", cursor);
               int pageNoIndex = CursorColumns.indexOrThrow("page_no", cursor);
               int filePathIndex = CursorColumns.indexOrThrow("file_path", cursor);
               // getCount only sets the list's starting capacity. For three rows the list starts
               // with room for three, and it still grows if more are added.
               pages = new ArrayList(cursor.getCount());

               // A freshly returned cursor sits before the first row, so moveToNext visits each
               // row exactly once, from the first.
               while(cursor.moveToNext()) {
                  int pageId = cursor.getInt(pageIdIndex);
                  int docId = cursor.getInt(docIdIndex);
                  int pageNo = cursor.getInt(pageNoIndex);
                  String filePath;
                  if (cursor.isNull(filePathIndex)) {
                     filePath = null;
                  } else {
                     filePath = cursor.getString(filePathIndex);
                  }

                  pages.add(new Page(pageId, docId, pageNo, filePath));
               }
            } finally {
               // The query is not released here; finalize releases it for kind 3.
               cursor.close();
            }
            return pages;
         }
         // Same Page mapping as kind 3, except the query is released once the rows have been read.
         case 4:
         {
            Cursor cursor = DbCursors.query((TransactionalDatabase)dao.database, query, false);
            ArrayList pages;

            try {
               int pageIdIndex = CursorColumns.indexOrThrow("pageId", cursor);
               int docIdIndex = CursorColumns.indexOrThrow("docId", cursor);
               int pageNoIndex = CursorColumns.indexOrThrow("page_no", cursor);
               int filePathIndex = CursorColumns.indexOrThrow("file_path", cursor);
               pages = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  int pageId = cursor.getInt(pageIdIndex);
                  int docId = cursor.getInt(docIdIndex);
                  int pageNo = cursor.getInt(pageNoIndex);
                  String filePath;
                  if (cursor.isNull(filePathIndex)) {
                     filePath = null;
                  } else {
                     filePath = cursor.getString(filePathIndex);
                  }

                  pages.add(new Page(pageId, docId, pageNo, filePath));
               }
            } finally {
               cursor.close();
               // Releases the query together with the cursor, so this task is meant for a single
               // run.
               query.release();
            }
            return pages;
         }
         // Maps each row to an AeroField whose title, value and type are nullable strings. The
         // query stays open after call(), and finalize releases it.
         case 5:
         {
            Cursor cursor = DbCursors.query((TransactionalDatabase)dao.database, query, false);
            ArrayList fields;

            try {
               int fieldIdIndex = CursorColumns.indexOrThrow("fieldId", cursor);
               int docIdIndex = CursorColumns.indexOrThrow("docId", cursor);
               int titleIndex = CursorColumns.indexOrThrow("title", cursor);
               int valueIndex = CursorColumns.indexOrThrow("value", cursor);
               int typeIndex = CursorColumns.indexOrThrow("type", cursor);
               // Capacity comes from the row count; an empty cursor gives an empty list.
               fields = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  int fieldId = cursor.getInt(fieldIdIndex);
                  int docId = cursor.getInt(docIdIndex);
                  String title;
                  if (cursor.isNull(titleIndex)) {
                     title = null;
                  } else {
                     title = cursor.getString(titleIndex);
                  }

                  String value;
                  if (cursor.isNull(valueIndex)) {
                     value = null;
                  } else {
                     value = cursor.getString(valueIndex);
                  }

                  String type;
                  if (cursor.isNull(typeIndex)) {
                     type = null;
                  } else {
                     type = cursor.getString(typeIndex);
                  }

                  // The field and doc ids are read with getInt and have no null check.
                  fields.add(new AeroField(fieldId, docId, title, value, type));
               }
            } finally {
               cursor.close();
            }
            return fields;
         }
         // Maps each row to a CapturedImage, with cropped turned into a boolean. The query stays
         // open, and finalize releases it for kind 6.
         case 6:
         {
            Cursor cursor = DbCursors.query((TransactionalDatabase)dao.database, query, false);
            ArrayList images;

            try {
               int idIndex = CursorColumns.indexOrThrow("id", cursor);
               int pathOriginalIndex = CursorColumns.indexOrThrow("pathOriginal", cursor);
               int croppedIndex = CursorColumns.indexOrThrow("cropped", cursor);
               int positionIndex = CursorColumns.indexOrThrow("position", cursor);
               int pathCroppedIndex = CursorColumns.indexOrThrow("pathCropped", cursor);
               images = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  int id = cursor.getInt(idIndex);
                  String pathOriginal;
                  if (cursor.isNull(pathOriginalIndex)) {
                     pathOriginal = null;
                  } else {
                     pathOriginal = cursor.getString(pathOriginalIndex);
                  }

                  // Any non-zero stored value counts as cropped, so 1 gives true and 0 gives
                  // false.
                  boolean cropped = cursor.getInt(croppedIndex) != 0;
                  int position = cursor.getInt(positionIndex);
                  String pathCropped;
                  if (cursor.isNull(pathCroppedIndex)) {
                     pathCropped = null;
                  } else {
                     pathCropped = cursor.getString(pathCroppedIndex);
                  }

                  // Rows are added in cursor order, so any ordering by position comes from the
                  // query, not from this loop.
                  images.add(new CapturedImage(id, pathOriginal, cropped, position, pathCropped));
               }
            } finally {
               cursor.close();
            }
            return images;
         }
         // Same CapturedImage mapping as kind 6, but the query is released at the end of call().
         case 7:
         {
            Cursor cursor = DbCursors.query((TransactionalDatabase)dao.database, query, false);
            ArrayList images;

            try {
               int idIndex = CursorColumns.indexOrThrow("id", cursor);
               int pathOriginalIndex = CursorColumns.indexOrThrow("pathOriginal", cursor);
               int croppedIndex = CursorColumns.indexOrThrow("cropped", cursor);
               int positionIndex = CursorColumns.indexOrThrow("position", cursor);
               int pathCroppedIndex = CursorColumns.indexOrThrow("pathCropped", cursor);
               images = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  int id = cursor.getInt(idIndex);
                  String pathOriginal;
                  if (cursor.isNull(pathOriginalIndex)) {
                     pathOriginal = null;
                  } else {
                     pathOriginal = cursor.getString(pathOriginalIndex);
                  }

                  boolean cropped;
                  // Same rule as kind 6: non-zero means cropped.
                  if (cursor.getInt(croppedIndex) != 0) {
                     cropped = true;
                  } else {
                     cropped = false;
                  }

                  int position = cursor.getInt(positionIndex);
                  String pathCropped;
                  if (cursor.isNull(pathCroppedIndex)) {
                     pathCropped = null;
                  } else {
                     pathCropped = cursor.getString(pathCroppedIndex);
                  }

                  images.add(new CapturedImage(id, pathOriginal, cropped, position, pathCropped));
               }
            } finally {
               cursor.close();
               // Released together with the cursor on both normal and exceptional exit.
               query.release();
            }
            return images;
         }
         // Reads one integer from column 0 of the first row. It returns null when there are no
         // rows or the value is NULL, so a stored 0 comes back as Integer 0, not null.
         case 8:
         {
            Cursor cursor = DbCursors.query((TransactionalDatabase)dao.database, query, false);

            try {
               // The && short-circuits, so isNull is checked only after moveToFirst succeeds and
               // never on an empty cursor.
               if (cursor.moveToFirst() && !cursor.isNull(0)) {
                  return Integer.valueOf(cursor.getInt(0));
               } else {
                  return null;
               }
            } finally {
               // This finally runs after either return, so both the cursor and the query are
               // released on every exit path.
               cursor.close();
               query.release();
            }
         }
         // Works like kind 0 but collects only doc ids and loads only fields. There is no category
         // or tag lookup.
         case 9:
         {
            // The transaction wraps the main query and loadFields, so both read inside it.
            TransactionalDatabase database = (TransactionalDatabase)dao.database;
            database.beginTransaction();

            DocumentWithFields result;
            try {
               Cursor cursor = DbCursors.query(database, query, true);

               try {
                  int docIdIndex = CursorColumns.indexOrThrow("docId", cursor);
                  int titleIndex = CursorColumns.indexOrThrow("title", cursor);
                  int filePathIndex = CursorColumns.indexOrThrow("filePath", cursor);
                  int createdIndex = CursorColumns.indexOrThrow("created", cursor);
                  int contentTypeIndex = CursorColumns.indexOrThrow("contentType", cursor);
                  int catIdIndex = CursorColumns.indexOrThrow("catId", cursor);
                  int thumbFileIndex = CursorColumns.indexOrThrow("thumbFile", cursor);
                  int syncStatusIndex = CursorColumns.indexOrThrow("syncStatus", cursor);
                  int cloudPathIndex = CursorColumns.indexOrThrow("cloudPath", cursor);
                  int willExpireIndex = CursorColumns.indexOrThrow("willExpire", cursor);
                  int expiryDateIndex = CursorColumns.indexOrThrow("expiryDate", cursor);
                  int lastAccessedIndex = CursorColumns.indexOrThrow("lastAccessed", cursor);
                  LongKeyedMap fieldsByDoc = new LongKeyedMap();

                  // For rows with doc ids 4, 4 and 7, the map ends with keys 4 and 7, each mapped
                  // to an empty list before loadFields runs.
                  while(cursor.moveToNext()) {
                     long key = cursor.getLong(docIdIndex);
                     if (!fieldsByDoc.containsKey(key)) {
                        fieldsByDoc.put(key, new ArrayList());
                     }
                  }

                  // Returns the cursor to before the first row after the key pass has reached the
                  // end.
                  cursor.moveToPosition(-1);
                  dao.loadFields(fieldsByDoc);
                  // Left null when the cursor is empty, so an empty cursor returns null instead of
                  // an object with no document.
                  result = null;
                  if (cursor.moveToFirst()) {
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
                     // The list is at least the empty one created for this doc id in the first
                     // pass.
                     ArrayList fields = (ArrayList)fieldsByDoc.get(cursor.getLong(docIdIndex), null);
                     result = new DocumentWithFields(document, fields);
                  }

                  // Marked successful only after mapping succeeds; an exception skips this line
                  // and ends the transaction unmarked.
                  database.setTransactionSuccessful();
               } finally {
                  cursor.close();
                  // Cursor and query are both released here, before endTransaction in the outer
                  // finally.
                  query.release();
               }
            } finally {
               database.endTransaction();
            }
            return result;
         }
         // Works like kind 9 but loads pages into the doc-id map, then pairs the first row's
         // document with its page list.
         case 10:
         {
            TransactionalDatabase database = (TransactionalDatabase)dao.database;
            database.beginTransaction();

            DocumentWithPages result;
            try {
               Cursor cursor = DbCursors.query(database, query, true);

               try {
                  int docIdIndex = CursorColumns.indexOrThrow("docId", cursor);
                  int titleIndex = CursorColumns.indexOrThrow("title", cursor);
                  int filePathIndex = CursorColumns.indexOrThrow("filePath", cursor);
                  int createdIndex = CursorColumns.indexOrThrow("created", cursor);
                  int contentTypeIndex = CursorColumns.indexOrThrow("contentType", cursor);
                  int catIdIndex = CursorColumns.indexOrThrow("catId", cursor);
                  int thumbFileIndex = CursorColumns.indexOrThrow("thumbFile", cursor);
                  int syncStatusIndex = CursorColumns.indexOrThrow("syncStatus", cursor);
                  int cloudPathIndex = CursorColumns.indexOrThrow("cloudPath", cursor);
                  int willExpireIndex = CursorColumns.indexOrThrow("willExpire", cursor);
                  int expiryDateIndex = CursorColumns.indexOrThrow("expiryDate", cursor);
                  int lastAccessedIndex = CursorColumns.indexOrThrow("lastAccessed", cursor);
                  LongKeyedMap pagesByDoc = new LongKeyedMap();

                  // Builds one empty page list per distinct doc id before loadPages receives the
                  // map.
                  while(cursor.moveToNext()) {
                     long key = cursor.getLong(docIdIndex);
                     if (!pagesByDoc.containsKey(key)) {
                        pagesByDoc.put(key, new ArrayList());
                     }
                  }

                  cursor.moveToPosition(-1);
                  // Receives every collected doc id at once; the lists are read back from the same
                  // map below.
                  dao.loadPages(pagesByDoc);
                  // Stays null for an empty cursor.
                  result = null;
                  if (cursor.moveToFirst()) {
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
                     // The lookup uses the long doc id, matching the keys from the first pass.
                     ArrayList pages = (ArrayList)pagesByDoc.get(cursor.getLong(docIdIndex), null);
                     result = new DocumentWithPages(document, pages);
                  }

                  // Runs only when every step above completed without throwing.
                  database.setTransactionSuccessful();
               } finally {
                  cursor.close();
                  query.release();
               }
            } finally {
               database.endTransaction();
            }
            return result;
         }
         // Handles kind 11 and every value not listed above by mapping each row to an
         // AeroDocument. The query stays open after call(), and finalize releases it only when
         // taskKind is 11.
         default:
         {
            Cursor cursor = DbCursors.query((TransactionalDatabase)dao.database, query, false);
            ArrayList documents;

            try {
               int docIdIndex = CursorColumns.indexOrThrow("docId", cursor);
               int titleIndex = CursorColumns.indexOrThrow("title", cursor);
               int filePathIndex = CursorColumns.indexOrThrow("filePath", cursor);
               int createdIndex = CursorColumns.indexOrThrow("created", cursor);
               int contentTypeIndex = CursorColumns.indexOrThrow("contentType", cursor);
               int catIdIndex = CursorColumns.indexOrThrow("catId", cursor);
               int thumbFileIndex = CursorColumns.indexOrThrow("thumbFile", cursor);
               int syncStatusIndex = CursorColumns.indexOrThrow("syncStatus", cursor);
               int cloudPathIndex = CursorColumns.indexOrThrow("cloudPath", cursor);
               int willExpireIndex = CursorColumns.indexOrThrow("willExpire", cursor);
               int expiryDateIndex = CursorColumns.indexOrThrow("expiryDate", cursor);
               int lastAccessedIndex = CursorColumns.indexOrThrow("lastAccessed", cursor);
               // The list is sized from the row count; an empty cursor returns an empty list.
               documents = new ArrayList(cursor.getCount());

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
                  // Any non-zero stored flag gives true.
                  if (cursor.getInt(willExpireIndex) != 0) {
                     willExpire = true;
                  } else {
                     willExpire = false;
                  }

                  long expiryDate = cursor.getLong(expiryDateIndex);
                  long lastAccessed = cursor.getLong(lastAccessedIndex);
                  // Documents are added in cursor order with no related rows attached.
                  documents.add(new AeroDocument(docId, title, filePath, created, contentType, catId, thumbFile, syncStatus, cloudPath, willExpire, expiryDate, lastAccessed));
               }
            } finally {
               // Only the cursor is closed here, so the query can be run again.
               cursor.close();
            }
            return documents;
         }
      }
   }

   // Tasks that keep their query for repeated runs release it only when collected.
   @Override
   public void finalize() throws Throwable {
      // Kinds 1, 3, 5 and 6 are the call() branches that leave the query open, and kind 11 reaches
      // the default branch, which also leaves it open. These five kinds release the query and
      // return without reaching super.finalize.
      switch(taskKind){
         case 1:
            query.release();
            return;
         case 3:
            query.release();
            return;
         case 5:
            query.release();
            return;
         case 6:
            query.release();
            return;
         case 11:
            query.release();
            return;
      }
      // Reached by every taskKind except 1, 3, 5, 6 and 11, all of which return early after
      // releasing the query.
      super.finalize();
   }
}
