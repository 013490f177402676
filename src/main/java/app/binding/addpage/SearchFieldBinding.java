/*
 * One class serves several unrelated roles, each set up by a different constructor that fills the
 * four Object fields with different types. Every accessor casts a field to the type that one
 * specific constructor stored there. getInputEdit and getInputLayout therefore work only on an
 * object made by inflateBinding, a(Runnable) only on one made from an ExecutorService, and
 * setListener only on one made from a ListenerHost. Used on any other object, the cast throws
 * ClassCastException.
 */
package app.binding.addpage;

import app.io.streams.ListenerHost;
import events.ValueListener;
import sources.StateSource;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tech.cybevel.ixdavan.R;
import tech.cybevel.ixdavan.db.AppDatabase;

public final class SearchFieldBinding implements U1.a_2 {
    public final Object lock;
    public Object listener;
    public Object executor;
    public Object pending;

    /**
     * The field order differs from the argument order: obj2 goes to pending, obj3 to listener and
     * obj4 to executor.
     */
    public SearchFieldBinding(Object obj, Object obj2, Object obj3, Object obj4) {
        this.lock = obj;
        this.pending = obj2;
        this.listener = obj3;
        this.executor = obj4;
    }

    /** The password field and its layout, as the PDF password dialog built by inflateBinding holds them. */
    public final TextInputEditText getInputEdit() {
        return (TextInputEditText) this.listener;
    }

    public final TextInputLayout getInputLayout() {
        return (TextInputLayout) this.executor;
    }

    public static SearchFieldBinding inflateBinding(LayoutInflater layoutInflater) {
        // The layout is inflated without a parent. i is set before each lookup, so when a lookup
        // comes back null the exception names the resource that was looked up last.
        View inflate = layoutInflater.inflate(R.layout.layout_field_input, (ViewGroup) null, false);
        int i = R.id.display_name;
        TextView textView = (TextView) androidx.work.z_2.i(inflate, R.id.display_name);
        if (textView != null) {
            i = R.id.field_input;
            TextInputEditText textInputEditText = (TextInputEditText) androidx.work.z_2.i(inflate, R.id.field_input);
            if (textInputEditText != null) {
                i = R.id.field_layout;
                TextInputLayout textInputLayout = (TextInputLayout) androidx.work.z_2.i(inflate, R.id.field_layout);
                if (textInputLayout != null) {
                    // The fields end up holding the root LinearLayout in lock, the display-name
                    // TextView in pending, the edit text in listener and the text-input layout in
                    // executor.
                    return new SearchFieldBinding((LinearLayout) inflate, textView, textInputEditText, textInputLayout);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SearchFieldBinding(StateSource stateSource) {
        this.pending = null;
        this.listener = null;
        this.executor = null;
        this.lock = stateSource;
    }

    public SearchFieldBinding() {
        this.lock = new U.b_2();
        this.pending = new SparseArray();
        this.listener = new U.f_2();
        this.executor = new U.b_2();
    }

    public SearchFieldBinding(AppDatabase appDatabase) {
        this.lock = appDatabase;
        this.pending = new WriteDao(appDatabase, 8);
        new UpdateDao(appDatabase, 17);
        new UpdateDao(appDatabase, 18);
        this.listener = new WriteDao(appDatabase, 3);
        this.executor = new WriteDao(appDatabase, 4);
    }

    /**
     * The main-looper Handler goes in listener and the S1.m_2 built on the given service goes in
     * lock; pending is built from that same lock object, cast to Executor.
     */
    public SearchFieldBinding(ExecutorService executorService) {
        this.listener = new Handler(Looper.getMainLooper());
        this.executor = new G.e_2(this, 2);
        this.lock = new S1.m_2(executorService);
        this.pending = new o6.X_2((Executor) this.lock);
    }

    /**
     * Starts with no listener and an empty pending set, and uses a fresh plain Object as the
     * monitor for setListener.
     */
    public SearchFieldBinding(ListenerHost listenerHost) {
        this.executor = listenerHost;
        this.lock = new Object();
        this.pending = new HashSet();
    }

    /**
     * Passes the runnable to the S1.m_2 in lock, which exists only when the ExecutorService
     * constructor was used.
     */
    public final void a(Runnable runnable) {
        ((S1.m_2) this.lock).execute(runnable);
    }

    public final void setListener(ValueListener listener) {
        boolean isEmpty;
        // The null check, the assignment and the emptiness test happen under one lock, so of two
        // racing calls only the first stores its listener; the registry call runs after the lock
        // is released.
        synchronized (this.lock) {
            // A listener that is already set is kept, and later calls return without registering
            // anything.
            if (((ValueListener) this.listener) != null) {
                return;
            }
            this.listener = listener;
            isEmpty = ((HashSet) this.pending).isEmpty();
        }
        // Hands the listener on only while nothing is pending
        if (isEmpty) {
            ((ListenerHost) this.executor).registry.register(listener);
        }
    }
}
