/*
 * Room database that hands out one shared instance. getDatabase builds it lazily under a class
 * lock, and the subclass Room builds supplies every abstract DAO getter. On first creation a
 * callback seeds category 1.
 */
package tech.cybevel.ixdavan.db;

import app.binding.addpage.AppDao;
import app.binding.addpage.AddItemHolder;
import app.binding.addpage.CategoryPopupMenu;
import app.binding.addpage.ChildItemHolder;
import app.binding.addpage.DocumentDao;
import app.binding.addpage.FragmentHost;
import app.binding.addpage.ScanRepository;
import app.binding.addpage.SecureDao;
import app.binding.addpage.SelectedColorUpdater;
import app.binding.addpage.TagRepository;
import app.binding.addpage.ViewHelper;

import android.content.Context;

import androidx.lifecycle.F_2;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.tables.q_2;

public abstract class AppDatabase extends q_2 {
    /**
     * Volatile, so a thread reading it outside the lock sees a fully built database.
     */
    public static volatile AppDatabase instance;
    public final F_2 liveDataHolder = new F_2();

    public abstract ViewHelper folderDao();

    public abstract FragmentHost formDao();

    public abstract CategoryPopupMenu attachmentDao();

    public abstract SecureDao noteDao();

    public abstract AppDao fileDao();

    public abstract TagRepository settingsDao();

    public abstract DocumentDao templateDao();

    public abstract SelectedColorUpdater tagDao();

    public abstract ChildItemHolder userDao();

    public abstract ScanRepository customFieldDao();

    public abstract AddItemHolder syncDao();

    /**
     * This getter and the next three only forward, returning whatever their target getter returns.
     */
    public CategoryPopupMenu secretDao() {
        return attachmentDao();
    }

    public DocumentDao documentDao() {
        return templateDao();
    }

    public SecureDao secureDao() {
        return noteDao();
    }

    public TagRepository tagRepository() {
        return settingsDao();
    }

    public static AppDatabase getDatabase(Context context) {
        // The outer check skips locking once the database is built; the inner one stops two
        // threads that both saw null from building it twice.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity; later
                    // calls ignore their context.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "ixdavan_database")
                            .addCallback(new RoomDatabase.Callback() {
                                // The built-in vault is category 1 (its files under "/.AD1"), in place before
                                // the first screen, so a user's first category is never catId 1.
                                @Override
                                public void onCreate(SupportSQLiteDatabase db) {
                                    // Room calls onCreate only when the database file is first
                                    // made, so this never re-runs on open. Values follow the
                                    // column order: catId 1, empty sub_title, parent 0, and
                                    // active, built_in and locked all 1. `order` is quoted because
                                    // ORDER is an SQL keyword.
                                    db.execSQL("INSERT INTO AeroCategory (catId, title, sub_title, parent, `order`, active, built_in, base_color, locked) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                                            new Object[]{1, "Secure Vault", "", 0, 0, 1, 1, 0, 1});
                                }
                            }).build();
                }
            }
        }
        return instance;
    }

}
