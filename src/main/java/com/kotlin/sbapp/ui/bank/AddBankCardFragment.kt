/*
 * Collects a bank card's four fields from the form and hands them to
 * BankCardViewModel.addBankCard, then waits on two LiveData streams. A failure arrives on
 * errorResponse and goes to the base class's handler. A created card arrives on
 * addBankCardResponse, and its message is shown in a one-button notice whose button navigates up.
 * The observers are bound to the view's lifecycle, so they are registered again each time the view
 * is recreated.
 */
package com.kotlin.sbapp.ui.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentDialog
import com.kotlin.sbapp.databinding.ActivityAddBankCardBinding
import com.kotlin.sbapp.utils.OnItemClickListener

/**
 * The add-bank-card form inside the main screen (navigation destination addBankCardFragment, opened
 * from the withdrawal page). It posts bank/create as AddBankCardActivity does; the notice of
 * success, or the back arrow, returns to the page before it.
 */
class AddBankCardFragment : BaseFragment() {
    private lateinit var viewBinding: ActivityAddBankCardBinding
    private val viewModel: BankCardViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setToolBar(getString(R.string.bank_card_add_bank_title))
        viewBinding = ActivityAddBankCardBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is the click listener, and onClick tells the sure button apart by
        // identity.
        viewBinding.btnSure.setOnClickListener(this)
        observeViewModel()
    }

    /**
     * The four texts are read as they stand at the tap, empty ones included. They go in the order
     * addBankCard expects: bank name, branch, account name, card number.
     */
    override fun onClick(p0: View?) {
        if (p0 == viewBinding.btnSure) {
            startLoading()
            viewModel.addBankCard(
                viewBinding.customBankName.editText.text.toString(),
                viewBinding.customBranch.editText.text.toString(),
                viewBinding.customAccountName.editText.text.toString(),
                viewBinding.customCardNumber.editText.text.toString()
            )
        }
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(viewLifecycleOwner) {
            // Element 0 carries the status as text and is turned into an Int here; element 1 is
            // the message.
            handleErrorResponse(it[0].toInt(), it[1])
        }
        viewModel.addBankCardResponse.observe(viewLifecycleOwner) {
            stopLoading()
            OneBtnTitleContentDialog(requireContext(), getString(R.string.text_notice), it.msg, object : OnItemClickListener {
                override fun onItemClick() {
                    // navigateUp leaves this destination for the one it was opened from.
                    NavHostFragment.findNavController(this@AddBankCardFragment).navigateUp()
                }
            }).show()
        }
    }
}
