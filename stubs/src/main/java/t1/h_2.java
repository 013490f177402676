// Stands in for androidx.sqlite's FrameworkSQLiteOpenHelper (obfuscated name): a the context, b
// the database name (null in memory), c the callback, d whether a named database goes in the
// no-backup directory, e whether data loss is allowed on recovery, X write-ahead logging.
package t1;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class h_2 {
  public final Context a;
  public final String b;
  public final SupportSQLiteOpenHelper.Callback c;
  public final boolean d;
  public final boolean e;
  public boolean X;

  public h_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    this.a = context;
    this.b = name;
    this.c = callback;
    this.d = useNoBackupDirectory;
    this.e = allowDataLossOnRecovery;
  }
}
