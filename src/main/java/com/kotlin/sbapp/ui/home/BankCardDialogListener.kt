/*
 * Answers an item click by starting the bank card screen from the home fragment's activity.
 */
package com.kotlin.sbapp.ui.home

import com.kotlin.sbapp.ui.bank.BankCardActivity
import com.kotlin.sbapp.utils.OnItemClickListener

class BankCardDialogListener(private val homeFragment: HomeFragment) : OnItemClickListener {
  override fun onItemClick() {
    homeFragment.intentTo(homeFragment.mActivity, BankCardActivity::class.java)
  }
}
