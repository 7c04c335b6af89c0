/*
 * Passes a tapped carousel banner's link and open type to the home fragment's jump handling; the
 * position argument is not used.
 */
package com.kotlin.sbapp.ui.home

import com.kotlin.sbapp.repository.result.CarouselResult

class BannerClickHandler(private val homeFragment: HomeFragment) : HomeFragment.BannerClickListener {
  override fun onBannerClick(position: Int, bannerData: CarouselResult.Data) {
    homeFragment.handleBannerJump(bannerData.link, bannerData.open_type)
  }
}
