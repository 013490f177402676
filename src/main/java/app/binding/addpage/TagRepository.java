/*
 * Holds a database and three helpers in four Object slots whose types depend on the constructor.
 * The AppDatabase form supplies the DAOs that TagWriter, TagListWriter and TagListLoader reach
 * through these fields. The no-argument form sets up the graph that visitDependency walks, and the
 * two inflate methods store views. observeTags and countTags build a query handle and hand it to a
 * TagListLoader of kind 0 or kind 1. Kind 0 calls back into loadDocumentsByTag to attach documents
 * to each tag.
 */
package app.binding.addpage;

import app.io.streams.StreamSource;
import app.io.streams.StreamUtil;
import app.model.AeroDocument;
import sources.NodeSource;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.TreeMap;

import tech.cybevel.ixdavan.R;
import tech.cybevel.ixdavan.db.AppDatabase;

public final class TagRepository {
    public final Object database;
    public Object docTagDao;
    public Object tagDao;
    public Object tagWriter;

    public TagRepository(NodeSource nodeSource) {
        this.tagWriter = null;
        this.docTagDao = null;
        this.tagDao = null;
        this.database = nodeSource;
    }

    /**
     * The arguments map as obj to database, obj2 to tagWriter, obj3 to docTagDao and obj4 to
     * tagDao, and the inflate methods rely on that order.
     */
    public TagRepository(Object obj, Object obj2, Object obj3, Object obj4) {
        this.tagWriter = obj2;
        this.docTagDao = obj3;
        this.tagDao = obj4;
        this.database = obj;
    }

    /**
     * tagWriter must be a U.m_2 here, because visitDependency reads the dependency lists from it.
     */
    public TagRepository() {
        this.database = new V.d_2(10);
        this.tagWriter = new U.m_2();
        this.docTagDao = new ArrayList();
        this.tagDao = new HashSet();
    }

    /**
     * tagWriter's WriteDao serves inserts by TagWriter and TagListWriter kind 0, docTagDao's
     * UpdateDao serves TagWriter kind 1, and tagDao's UpdateDao serves the remaining kinds of both
     * writers.
     */
    public TagRepository(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.tagWriter = new WriteDao(appDatabase, 6);
        this.docTagDao = new UpdateDao(appDatabase, 13);
        this.tagDao = new UpdateDao(appDatabase, 14);
    }

    public TagRepository(StreamSource streamSource) {
        this.tagWriter = StreamUtil.create();
        this.docTagDao = StreamUtil.create();
        this.tagDao = StreamUtil.create();
        this.database = streamSource;
    }

    public static TagRepository inflateBinding(LayoutInflater layoutInflater) {
        // The TextView and the RadioGroup must be present but are not kept; the pattern, pin and
        // text radio buttons go to tagWriter, docTagDao and tagDao in that order.
        View inflate = layoutInflater.inflate(R.layout.layout_factor_input, (ViewGroup) null, false);
        int i = R.id.factor_text;
        TextView textView = (TextView) androidx.work.z_2.i(inflate, R.id.factor_text);
        if (textView != null) {
            i = R.id.option_pattern;
            RadioButton radioButton = (RadioButton) androidx.work.z_2.i(inflate, R.id.option_pattern);
            if (radioButton != null) {
                i = R.id.option_pin;
                RadioButton radioButton2 = (RadioButton) androidx.work.z_2.i(inflate, R.id.option_pin);
                if (radioButton2 != null) {
                    i = R.id.option_selector;
                    RadioGroup radioGroup = (RadioGroup) androidx.work.z_2.i(inflate, R.id.option_selector);
                    if (radioGroup != null) {
                        i = R.id.option_text;
                        RadioButton radioButton3 = (RadioButton) androidx.work.z_2.i(inflate, R.id.option_text);
                        if (radioButton3 != null) {
                            return new TagRepository((ConstraintLayout) inflate, radioButton, radioButton2, radioButton3);
                        }
                    }
                }
            }
        }
        // i holds the ID of the lookup that failed, so the message names that resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TagRepository inflateBindingWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated against the parent for its layout parameters without being attached to it; the
        // root FrameLayout, description, progress indicator and list are stored in that order.
        View inflate = layoutInflater.inflate(R.layout.page_tags, viewGroup, false);
        int i = R.id.page_desc;
        TextView textView = (TextView) androidx.work.z_2.i(inflate, R.id.page_desc);
        if (textView != null) {
            i = R.id.progress_indicator;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) androidx.work.z_2.i(inflate, R.id.progress_indicator);
            if (circularProgressIndicator != null) {
                i = R.id.tags_list;
                RecyclerView recyclerView = (RecyclerView) androidx.work.z_2.i(inflate, R.id.tags_list);
                if (recyclerView != null) {
                    return new TagRepository((FrameLayout) inflate, textView, circularProgressIndicator, recyclerView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void loadDocumentsByTag(U.f_2 longKeyedMap) {
        if (longKeyedMap.g()) {
            return;
        }
        // Above 999 keys, the lookup goes to O3.b_2.Y with a DocumentLoadCallback instead of one
        // IN list; 999 is SQLite's long-standing default limit on bound parameters in one
        // statement.
        if (longKeyedMap.j() > 999) {
            O3.b_2.Y(longKeyedMap, true, new DocumentLoadCallback(this, 1));
            return;
        }
        // The twelve AeroDocument columns come first and the junction's tagId is column 12, which
        // is how each row is routed back to its tag's list.
        StringBuilder beginQuery = P6.a_2.o("SELECT `AeroDocument`.`docId` AS `docId`,`AeroDocument`.`title` AS `title`,`AeroDocument`.`filePath` AS `filePath`,`AeroDocument`.`created` AS `created`,`AeroDocument`.`contentType` AS `contentType`,`AeroDocument`.`catId` AS `catId`,`AeroDocument`.`thumbFile` AS `thumbFile`,`AeroDocument`.`syncStatus` AS `syncStatus`,`AeroDocument`.`cloudPath` AS `cloudPath`,`AeroDocument`.`willExpire` AS `willExpire`,`AeroDocument`.`expiryDate` AS `expiryDate`,`AeroDocument`.`lastAccessed` AS `lastAccessed`,_junction.`tagId` FROM `DocTagCrossRef` AS _junction INNER JOIN `AeroDocument` ON (_junction.`docId` = `AeroDocument`.`docId`) WHERE _junction.`tagId` IN (");
        int size = longKeyedMap.j();
        R1.e_2.f(size, beginQuery);
        beginQuery.append(")");
        TreeMap map = k1.u_2.Z;
        k1.u_2 acquire = j5.b_2.d(size, beginQuery.toString());
        int i = 1;
        // i stays one ahead of i2, matching the 1-based numbering of SQL parameters; with three
        // keys, positions 0, 1 and 2 are bound to 1, 2 and 3.
        for (int i2 = 0; i2 < longKeyedMap.j(); i2++) {
            acquire.B(i, longKeyedMap.h(i2));
            i++;
        }
        Cursor query = G7.d_2.I((k1.q_2) this.database, acquire, false);
        try {
            while (query.moveToNext()) {
                // A row whose tagId has no list in the map is skipped rather than causing a
                // failure.
                ArrayList arrayList = (ArrayList) longKeyedMap.f(query.getLong(12), null);
                if (arrayList != null) {
                    // Columns 0 to 11 feed the constructor in order; column 9 becomes a boolean by
                    // comparison with 0, and the nullable text columns turn SQL NULL into null.
                    arrayList.add(new AeroDocument(query.getInt(0), query.isNull(1) ? null : query.getString(1), query.isNull(2) ? null : query.getString(2), query.getLong(3), query.isNull(4) ? null : query.getString(4), query.getInt(5), query.isNull(6) ? null : query.getString(6), query.getInt(7), query.isNull(8) ? null : query.getString(8), query.getInt(9) != 0, query.getLong(10), query.getLong(11)));
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * A depth-first walk that appends obj to arrayList only after everything it depends on, giving
     * a dependency-first order; hashSet holds the nodes on the current path. Example: with a
     * depending on b and b depending on c, visiting a appends c, then b, then a. If c also
     * depended on a, a would still be in hashSet and the walk would throw.
     */
    public void visitDependency(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Nodes already emitted are skipped, so a shared dependency appears only once; contains on
        // an ArrayList scans it linearly.
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) ((U.m_2) this.tagWriter).getOrDefault(obj, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                visitDependency(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // Leaving the path before appending lets another branch reach this node later without it
        // being mistaken for a cycle.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    public k1.x_2 observeTags() {
        TreeMap map = k1.u_2.Z;
        // The tags are sorted by position and read by a kind-0 loader, so each tag arrives with
        // its documents.
        k1.u_2 acquire = j5.b_2.d(0, "SELECT * FROM aerotag ORDER BY position");
        // These three table names are the ones that the loader's tag query and the document join
        // read from.
        return ((k1.q_2) this.database).e.b(new String[]{"DocTagCrossRef", "AeroDocument", "aerotag"}, true, new TagListLoader(this, acquire, 0));
    }

    public Object countTags(T5.d_2 continuation2) {
        TreeMap map = k1.u_2.Z;
        k1.u_2 acquire = j5.b_2.d(0, "SELECT COUNT(*) FROM aerotag");
        // The kind-1 loader turns the single COUNT(*) value into an Integer and releases its own
        // handle when done.
        return R1.e_2.q((k1.q_2) this.database, false, new CancellationSignal(), new TagListLoader(this, acquire, 1), continuation2);
    }
}
