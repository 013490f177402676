/*
 * Supplies a pager with four fixed slide fragments built once in the constructor, so getCount
 * always reports 4. Fragments placed by instantiateItem and fragments passed to a are recorded on
 * one shared pending object, curTransaction, which both methods create lazily from the fragment
 * manager. b hands that object on through its q field and then discards it, so the next a or
 * instantiateItem starts a new one. d only checks that the container has an id, since every page
 * tag is built from that id.
 */
package app.adapter;

import android.database.DataSetObservable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.slides.OnboardingSlideFragment;
import app.util.AppUtils;

import java.util.List;

public final class TabFragmentPagerAdapter extends D1.a_2 {

    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final List tabItems;
    public boolean executingFinish;

    public androidx.fragment.app.a_2 curTransaction = null;
    public Fragment currentPrimaryItem = null;

    public TabFragmentPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        new DataSetObservable();

        this.fragmentManager = fm;

        tabItems = Q5.l_2.V(new OnboardingSlideFragment[]{
                AppUtils.createInfoFragment(2131886793, 2131886593, 2131231180),
                AppUtils.createInfoFragment(2131886134, 2131886594, 2131231181),
                AppUtils.createInfoFragment(2131886366, 2131886595, 2131231182),
                AppUtils.createInfoFragment(2131886686, 2131886596, 2131231183)
        });


    }

    @Override
    public final void a(Fragment fragment) {
      // Created lazily so several calls before b share one pending object.
      if(this.curTransaction == null) {
         this.curTransaction = new androidx.fragment.app.a_2(this.fragmentManager);
      }

      this.curTransaction.h(fragment);
      // Clearing here keeps currentPrimaryItem from pointing at a fragment that has just been
      // handed to a.
      if(fragment.equals(this.currentPrimaryItem)) {
         this.currentPrimaryItem = null;
      }

   }

    @Override
    public final void b() {
        androidx.fragment.app.a_2 transaction = this.curTransaction;
        if (transaction != null) {
            // If b is reached again while the hand-off runs, the nested call skips the hand-off
            // and only clears curTransaction.
            if (!this.executingFinish) {
                try {
                    this.executingFinish = true;
                    // An object whose g flag is set is rejected with an exception rather than
                    // handed on.
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }

                    transaction.h = false;
                    transaction.q.y(transaction, true);
                } finally {
                    // Reset in finally so an exception during the hand-off does not leave later b
                    // calls skipping it.
                    this.executingFinish = false;
                }
            }

            // Cleared even when the hand-off was skipped, so the next a or instantiateItem starts
            // a new pending object.
            this.curTransaction = null;
        }

    }

    @Override
    public final void d(ViewGroup container) {
        // An id of -1 means the container has none; instantiateItem needs a real id to build
        // fragment tags.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }




    // The pager's count and pages: the four slides, added to the pager (FragmentPagerAdapter's getCount/instantiateItem).
    @Override
    public int getCount() { return tabItems.size(); }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (this.curTransaction == null) this.curTransaction = new androidx.fragment.app.a_2(this.fragmentManager);
        // position is expected in 0..3, matching getCount over the four slides.
        Fragment fragment = (Fragment) tabItems.get(position);
        // For container id 7 and position 2 the tag is android:switcher:7:2, so each page gets its
        // own tag per container.
        this.curTransaction.d(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + position, 1);
        return fragment;
    }
}
