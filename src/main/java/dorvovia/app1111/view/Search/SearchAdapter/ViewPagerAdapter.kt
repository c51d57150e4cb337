/*
 * Keeps fragments and their tab titles in two parallel lists that share the same index.
 * addFragment appends to both lists so that index i in each describes the same page. changeTitle
 * replaces a title in place without changing the page count.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class ViewPagerAdapter(manager: FragmentManager?) : FragmentPagerAdapter(manager!!) {
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    private val mFragmentTitleList: MutableList<String> = ArrayList()
    fun addFragment(fragment: Fragment?, title: String) {
        mFragmentList.add(fragment!!)
        mFragmentTitleList.add(title)
    }

    fun changeTitle(pos: Int, title: String){
        // Removing and then inserting at the same pos keeps the order of the other titles. pos
        // must already exist in the list, or this throws.
        mFragmentTitleList.removeAt(pos)
        mFragmentTitleList.add(pos, title)

    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }
}
