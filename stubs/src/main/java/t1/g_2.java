// Stands in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper (obfuscated name): a
// platform open helper that hands each step on to the Room callback, with the database wrapped
// once in the holder.
package t1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public class g_2 extends SQLiteOpenHelper {
  public final d_2 a;
  public final SupportSQLiteOpenHelper.Callback b;
  public final boolean c;

  public g_2(Context context, String name, d_2 dbRef, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
    super(context, name, null, callback.version, db -> callback.onCorruption(wrap(dbRef, db)));
    this.a = dbRef;
    this.b = callback;
    this.c = allowDataLossOnRecovery;
  }

  static FrameworkSQLiteDatabase wrap(d_2 ref, SQLiteDatabase db) {
    FrameworkSQLiteDatabase wrapped = ref.a;
    if (wrapped == null || !wrapped.isDelegate(db)) {
      wrapped = new FrameworkSQLiteDatabase(db);
      ref.a = wrapped;
    }
    return wrapped;
  }

  @Override
  public void onConfigure(SQLiteDatabase db) {
    b.onConfigure(wrap(a, db));
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    b.onCreate(wrap(a, db));
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    b.onUpgrade(wrap(a, db), oldVersion, newVersion);
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    b.onDowngrade(wrap(a, db), oldVersion, newVersion);
  }

  /**
   * The callback's onOpen runs on every open in this stub, even right after onCreate or onUpgrade
   * in that same open, which the library skips.
   */
  @Override
  public void onOpen(SQLiteDatabase db) {
    b.onOpen(wrap(a, db));
  }

  @Override
  public synchronized void close() {
    super.close();
    a.a = null;
  }
}
