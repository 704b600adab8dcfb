package main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.collections.CollectionsFragment
import app.library.LibraryFragment

/** The main screen's two tabs: the library (page 0) and the collection (page 1). */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) LibraryFragment() else CollectionsFragment()
}
