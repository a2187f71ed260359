/*
 * Feeds a ViewPager from two parallel lists, one of fragments and one of their tab titles, filled
 * by addFrag.
 */
package valrivan.utap.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentler = new ArrayList<>();
    /**
     * Index i of this list is the title of the fragment at index i of fragmentler, and
     * getPageTitle relies on that pairing.
     */
    private final List<String> basliklar = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentler.get(position);
    }

    @Override
    public int getCount() {
        return fragmentler.size();
    }

    /**
     * The only writer of both lists. Adding the pair together keeps the fragment and its title at
     * the same index; pages appear in call order.
     */
    public void addFrag(Fragment fragment, String title) {
        fragmentler.add(fragment);
        basliklar.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return basliklar.get(position);
    }
}
