/*
 * Feeds ViewPager2 a list of ready-made fragment instances, which callers replace as a whole
 * through setFragments. Page ids come from each fragment's identity hash code, and containsItem
 * answers by scanning the current list. FragmentStateAdapter uses these answers to remove
 * fragments whose ids the list no longer holds.
 */
package app.library.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PageFragmentAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public PageFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    }

    public final void setFragments(List<? extends Fragment> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.fragments.clear();
        this.fragments.addAll(list);
        // The whole list is replaced; the new fragments' ids make every page refresh.
        this.notifyDataSetChanged();
    }

    /** Each fragment instance is its own item, so a new list replaces the pages shown. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(this.fragments.get(position));
    }

    /**
     * Linear scan of the list. FragmentStateAdapter calls this to decide whether a page id it
     * still holds belongs to the current list.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : this.fragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the stored instance itself, not a new one.
     */
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    public int getItemCount() {
        return this.fragments.size();
    }
}
