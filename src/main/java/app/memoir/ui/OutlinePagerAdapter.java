/*
 * Supplies pages for a ViewPager2, with mode choosing the set: mode 0 has one page holding a
 * HomeFragment, and any other mode has one ProjectListFragment per entry of the source
 * HomeFragment's statusFilters.
 */
package app.memoir.ui;

import androidx.annotation.NonNull;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.memoir.ui2.BaseBindingFragment;
import app.memoir.ui2.HomeFragment;
import app.memoir.ui2.ProjectListFragment;
import android.os.Bundle;

/**
 * 订单首页状态 Tabs 适配器
 */
public final class OutlinePagerAdapter extends FragmentStateAdapter {
    public final int mode;
    public final Object source;

    public OutlinePagerAdapter(Object source, @NonNull androidx.fragment.app.FragmentActivity owner, int mode) {
        super(owner);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final int getItemCount() {
        return switch (mode) {
            case 0 -> 1;
            // Non-zero modes need source to be a HomeFragment; the page count follows the
            // statusFilters array length.
            default -> ((HomeFragment) source).statusFilters.length;
        };
    }

    @NonNull
    @Override
    public final BaseBindingFragment createFragment(int position) {
        return switch (mode) {
            case 0 -> new HomeFragment();
            default -> {
                final var status = ((HomeFragment) source).statusFilters[position];
                final var fragment = new ProjectListFragment();
                final var bundle = new Bundle();
                // Each page receives its status under extra_task_status, so position 2 gets
                // statusFilters[2].
                bundle.putSerializable("extra_task_status", status);
                fragment.setArguments(bundle);
                yield fragment;
            }
        };
    }
}
