package com.kotlin.sbapp.ui.bank

import androidx.fragment.app.viewModels
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.databinding.FragmentBankCardBinding
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.utils.OnItemClickListener
import com.zhy.adapter.recyclerview.CommonAdapter

/**
 * Use the [BankCardFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BankCardFragment : BaseFragment(), OnItemClickListener {

	private var viewBinding: FragmentBankCardBinding? = null
	private val viewModel: BankCardViewModel by viewModels()
	lateinit var adapter: CommonAdapter<BankCardResult.Data>
	private var bankIndex: Int = -1
	/**
	 * Must be assigned before it is read, otherwise the lateinit access throws.
	 */
	lateinit var deleteCard: BankCardResult.Data


	/**
	 * newInstance takes no arguments, so every instance starts in the same state.
	 */
	companion object {
		/**
		 * Creates a new instance of this fragment.
		 */
		fun newInstance() = BankCardFragment()

	}

}
