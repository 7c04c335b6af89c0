/*
 * Lists the user's bank cards and e-wallets and lets them add or delete one. onCreate registers
 * the LiveData observers once, and onResume fetches the card list each time the screen comes back.
 * Each list response builds a new adapter for the RecyclerView. handleEvent stores the chosen card
 * and opens the delete dialog, and onItemClick sends the delete request. A delete response
 * triggers a fresh fetch, so the list is always rebuilt from the server rather than edited in
 * place.
 */
package com.kotlin.sbapp.ui.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.DeleteBankCardDialog
import com.kotlin.sbapp.databinding.ActivityManageBankcardBinding
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.getColorFromAttrId
import com.zhy.adapter.recyclerview.CommonAdapter
import okhttp3.MultipartBody

class BankCardActivity : BaseActivity(), View.OnClickListener, OnItemClickListener {
	private lateinit var viewBinding: ActivityManageBankcardBinding
	private val viewModel: BankCardViewModel by viewModels()
	lateinit var adapter: CommonAdapter<BankCardResult.Data>
	private var bankIndex: Int = -1
	/**
	 * Set by handleEvent before the dialog opens and read by onItemClick, so onItemClick must not
	 * run before handleEvent or the lateinit access throws.
	 */
	lateinit var deleteCard: BankCardResult.Data

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		this.window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)
		viewBinding = ActivityManageBankcardBinding.inflate(layoutInflater)
		setContentView(viewBinding.root)
		val toolbarTitle: String = getString(R.string.toolbar_title_bank_card)
		settingToolBar(toolbarTitle)
		// Observers are attached here once; the first request is sent from onResume.
		observeViewModel()
		initView()

	}

	override fun onResume() {
		super.onResume()
		// Fetching on every resume makes a card added in either add screen show up after returning
		// here.
		initData()
	}


	override fun onClick(v: View?) {
		if (v == viewBinding.addBankcardBtn) {
			intentTo(this, AddBankCardActivity::class.java)
		} else if (v == viewBinding.addEcwalletBtn) {
			intentTo(this, AddDigitalBankActivity::class.java)
		}
	}


	// Confirmed in the delete dialog: remove the selected card
	override fun onItemClick() {
		super<OnItemClickListener>.onItemClick()
		startLoading()
		val body =
			MultipartBody.Builder().setType(MultipartBody.FORM).apply {
				addFormDataPart("code", BaseApp.brandCode)
				// A missing token is sent as an empty string, but a null language throws at the
				// `!!` before any request is made.
				addFormDataPart("token", BaseApp.userToken ?: "")
				addFormDataPart("id", deleteCard.id.toString())
				addFormDataPart("language", BaseApp.language!!)
			}.build()

		viewModel.deleteBankCard(body)
	}

	open fun initView() {
		viewBinding.addBankcardBtn.setOnClickListener(this)
		viewBinding.addEcwalletBtn.setOnClickListener(this)

		viewBinding.bankCardRecyclerview.layoutManager =
			LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
		viewBinding.bankCardRecyclerview.isNestedScrollingEnabled = false

	}

	open fun initData() {
		startLoading()
		val body =
			MultipartBody.Builder().setType(MultipartBody.FORM).apply {
				addFormDataPart("code", BaseApp.brandCode)
				addFormDataPart("token", BaseApp.userToken ?: "")
				addFormDataPart("language", BaseApp.language!!)
			}.build()
		viewModel.getBank(body)

	}

	private fun observeViewModel() {
		viewModel.errorResponse.observe(this) {
			// Element 0 is turned into the Int error code and element 1 is passed on as the second
			// argument.
			handleErrorResponse(it[0].toInt(), it[1])
		}
		viewModel.deleteCardResponse.observe(this) {
			// A successful delete reloads the whole list instead of removing one row; initData
			// also shows the loading indicator again.
			initData()
		}

		viewModel.bankCardResponse.observe(this) {
			stopLoading()

			// The response is copied into a new list and given to a new adapter, so old rows never
			// linger after a refresh.
			val data = arrayListOf<BankCardResult.Data>()
			data.addAll(it.data)
			adapter = BankCardAdapter(this, data)


			viewBinding.bankCardRecyclerview.adapter = adapter

		}

	}

	open fun handleEvent(t: BankCardResult.Data) {
		deleteCard = t

		val deleteCardDialog = DeleteBankCardDialog(this, this)
		deleteCardDialog.show()
	}

	open fun settingToolBar(title: String) {
		// An empty title hides the toolbar completely.
		if (title.isEmpty()) {
			viewBinding.includeToolbar.root.visibility = View.GONE
		} else {
			viewBinding.includeToolbar.root.visibility = View.VISIBLE
			viewBinding.includeToolbar.toolbarTitle.text = title
			viewBinding.includeToolbar.backArrow.setOnClickListener {
				finish()
			}

			viewBinding.includeToolbar.customerIcon.setOnClickListener {
				val intent =
					Intent(
						Intent.ACTION_VIEW,
					)
				// With no customer-service URL the click does nothing.
				BaseApp.instance?.brandData?.urlInfo?.csUrl ?: return@setOnClickListener
				intent.data = Uri.parse(BaseApp.instance?.brandData?.urlInfo?.csUrl ?: "")
				startActivity(intent)
			}

		}

	}


}
