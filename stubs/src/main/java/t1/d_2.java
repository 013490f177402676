// Stands in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder (obfuscated name): a = the
// wrapped database.
package t1;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class d_2 {
  public FrameworkSQLiteDatabase a;
}
