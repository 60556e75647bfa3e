package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** Home's two pages: 0 the frame sets (home), 1 the sticker categories (store). */
public class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return StorePageFragment.newPage(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
