/*
 * Reacts only to tab selection, selecting the same position in the category tabs and moving the
 * home fragment to it.
 */
package com.kotlin.sbapp.ui.home

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(private val homeFragment: HomeFragment) :
  TabLayout.OnTabSelectedListener {
  override fun onTabReselected(tab: TabLayout.Tab) {

  }

  override fun onTabUnselected(tab: TabLayout.Tab) {

  }

  override fun onTabSelected(tab: TabLayout.Tab) {
    // getTabAt gives null for a position outside the tab range, and the select is then skipped.
    homeFragment.viewBinding.tabCategory.getTabAt(tab.position)?.select()
    homeFragment.moveToPosition(tab.position)
  }
}
