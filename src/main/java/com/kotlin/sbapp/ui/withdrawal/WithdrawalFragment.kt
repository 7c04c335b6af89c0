/*
 * Lets the user withdraw money from a chosen wallet to a bank card, or move commission to the main
 * wallet. After the view is created it requests the wallet list and the bank cards, and LiveData
 * observers build two lists whose taps update shared state: wallet, walletType, bankIndex and
 * walletIndex. The confirm button either sends a commission-to-main request, or sends a check
 * request whose success dialog is given this fragment as its listener, whose onItemClick then
 * sends the real withdrawal. The card list ends in locally built entries with bank_id -1 (open the
 * add-card screen) and -2 (move to main wallet).
 */
package com.kotlin.sbapp.ui.withdrawal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.customview.dialog.TradeFailDialog
import com.kotlin.sbapp.customview.dialog.TradeSuccessDialog
import com.kotlin.sbapp.databinding.FragmentWithdrawalBinding
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.repository.result.WithdrawalWalletResult
import com.kotlin.sbapp.utils.GridItemDecoration
import com.kotlin.sbapp.utils.OnItemClickListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import okhttp3.MultipartBody

class WithdrawalFragment : BaseFragment(), OnItemClickListener {
    data class Withdrawal(val name: String, val type: String, val addition: String)

    private val viewModel: WithdrawalViewModel by viewModels()
    /**
     * Sent as the wallet form field in checks and withdrawals; handleWalletEvent sets it to
     * "commission" for the wallet whose key is "commission" and to "common" for any other.
     */
    private var wallet = "common"
    /**
     * Sent as the type field; it is "ub" only after the -2 entry is tapped, which makes the
     * confirm button call commissionToMain instead of checkPay.
     */
    private var walletType = "bank"
    /**
     * Server cards plus the local -1 entry and, for the commission wallet, the -2 entry; the card
     * adapter reads this same list, so every change here needs notifyDataSetChanged to show.
     */
    val data = mutableListOf<BankCardResult.Data>()


    val mainWalletdata = mutableListOf<BankCardResult.Data>()

    /**
     * Set only on a successful wallet response; read by the take-all button.
     */
    lateinit var walletResult: WithdrawalWalletResult
    lateinit var adapter: CommonAdapter<BankCardResult.Data>
    lateinit var walletAdapter : CommonAdapter<WithdrawalWalletResult.Data>

    /**
     * Position in data of the chosen entry; pay and the success dialog both read data at this
     * index.
     */
    var bankIndex = 0

    /**
     * Position in walletResult.data of the chosen wallet, used for the limit text and the take-all
     * amount.
     */
    var walletIndex = 0

    private lateinit var viewBinding: FragmentWithdrawalBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        setToolBar(getString(R.string.toolbar_title_withdrawal))

        viewBinding = FragmentWithdrawalBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        initData()

        observeViewModel()
    }

    fun initView() {

        viewBinding.withdrawalRecyclerview.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewBinding.walletRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        viewBinding.walletRecyclerView.apply {
            isNestedScrollingEnabled = false
        }
        // Cards show in two columns, spaced by a GridItemDecoration built from the margin_8
        // dimension.
        viewBinding.withdrawalRecyclerview.layoutManager = GridLayoutManager(viewBinding.withdrawalRecyclerview.context, 2)
        viewBinding.withdrawalRecyclerview.addItemDecoration(
            GridItemDecoration(
                2,
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt()
            )
        )
        viewBinding.withdrawalRecyclerview.apply {
            isNestedScrollingEnabled = false
        }
        // The fragment itself handles both clicks in onClick.
        viewBinding.withdrawalAll.setOnClickListener(this)
        viewBinding.btnSure.setOnClickListener(this)
    }

    fun initData() {
        startLoading()

        // Both first requests share this one form body with brand code, token and language;
        // language!! throws if BaseApp.language is null.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.userToken ?: "")
            .addFormDataPart("language", BaseApp.language!!)
            .build()
        viewModel.getWithdrawalWallet(body)
        viewModel.getBank(body)
    }

    fun observeViewModel() {
        viewModel.errorResponse.observe(viewLifecycleOwner) {
            stopLoading()
            // Index 1 of the error list is the message shown; when index 2 mentions bank_card,
            // confirming opens the add-card screen, otherwise it leaves this screen.
            if(it.get(2).contains("bank_card")){
                MaterialDialog(requireContext())
                    .message(text = it.get(1))
                    .positiveButton(text = getString(R.string.text_forsure)) { dialog ->
                        NavHostFragment.findNavController(this).navigate(R.id.addBankCardFragment)
                    }
                    .show { show() }
            }
            else {
                MaterialDialog(requireContext())
                    .message(text = it.get(1))
                    .positiveButton(text = getString(R.string.text_forsure)) { dialog ->
                        NavHostFragment.findNavController(this).navigateUp()
                    }
                    .show { show() }
            }
        }

        viewModel.withdrawalWalletResponse.observe(viewLifecycleOwner){
            stopLoading()
            // On any other status no adapter is built and the limit text is left as it was, though
            // loading still stops.
            if(it.status == BaseApp.STATUS_SUCCESS){
                walletResult = it
                // The adapter is rebuilt from each new response and binds it.data directly.
                walletAdapter = object : CommonAdapter<WithdrawalWalletResult.Data>(context, R.layout.item_withdrawal_wallet, it.data) {
                    override fun convert(holder: ViewHolder, t: WithdrawalWalletResult.Data, position: Int) {
                        holder.setText(R.id.wallet_name, t.name)
                        // Selection follows walletIndex; the notifyDataSetChanged after a tap
                        // rebinds all rows so only one stays selected.
                        holder.itemView.isSelected = position == walletIndex
                        // Selecting a wallet updates the limits and the target list
                        holder.itemView.setOnClickListener {
                            walletIndex = position
                            handleWalletEvent(t)
                            notifyDataSetChanged()
                        }
                    }
                }
                viewBinding.walletRecyclerView.adapter = walletAdapter

                // Shows the limits of the wallet at walletIndex, which is 0 on the first response.
                viewBinding.withdrawalLimited.text = getString(R.string.withdrawal_limit_text, it.data.get(walletIndex).amount_limit.min, it.data.get(walletIndex).amount_limit.max)
            }
        }

        viewModel.bankCardResponse.observe(viewLifecycleOwner) {
            stopLoading()
            // The list is rebuilt on each card response: server cards, then the -1 entry, then the
            // -2 entry only if the commission wallet is already chosen. With two cards in the
            // commission wallet it becomes [card, card, -1, -2], positions 0 to 3.
            data.clear()
            data.addAll(it.data)
            data.add(addBankCardObject())
            if(wallet == "commission"){
               data.add(addDigitalBankObject())
            }
            adapter = object : CommonAdapter<BankCardResult.Data>(context, R.layout.item_withdrawal_bank, data) {
                override fun convert(holder: ViewHolder, t: BankCardResult.Data, position: Int) {
                    holder.setText(R.id.withdrawal_bank, t.bank_name)
                    holder.itemView.isSelected = position == bankIndex
                    holder.itemView.setOnClickListener {
                        bankIndex = position
                        // handleEvent runs before the rebind; tapping the -1 entry still moves
                        // bankIndex to it, while walletType keeps its last value.
                        handleEvent(t)
                        notifyDataSetChanged()
                    }
                }
            }
            viewBinding.withdrawalRecyclerview.adapter = adapter
        }

        // The withdrawal result message is shown whatever it says, and confirming leaves the
        // screen.
        viewModel.withdrawalPaymentResponse.observe(viewLifecycleOwner) {
            stopLoading()
            MaterialDialog(requireContext())
                .message(text = it.msg)
                .positiveButton(text = getString(R.string.text_forsure)) { dialog ->
                    NavHostFragment.findNavController(this).navigateUp()
                }
                .show { show() }
        }

        viewModel.checkPaymentResponse.observe(viewLifecycleOwner) {
            stopLoading()

            // Only a status of "deny" shows the fail dialog with the server message; any other
            // status shows the success dialog for the card at bankIndex, with amount, fee and
            // actual amount, and passes this fragment as its listener so onItemClick can lead to
            // pay.
            if(it.data.status != "deny")
            TradeSuccessDialog(
                requireContext(),
                data[bankIndex].card_number,
                it.data.amount,
                it.data.withdrawal_fee.toString(),
                it.data.actual_amount.toString(),
                this
            ).show()

            else{
                TradeFailDialog(
                    requireContext(),
                    it.data.message
                ).show()
            }
       }


        // Withdrawal errors show index 1 of the list and keep the user on the screen to retry.
        viewModel.withdrawalErrorResponse.observe(viewLifecycleOwner) {
            stopLoading()
            MaterialDialog(requireContext())
                .message(text = it[1])
                .positiveButton(text = getString(R.string.text_forsure)) { dialog ->
                    dialog.dismiss()
                }
                .show { show() }
        }

        viewModel.commissiontoMainResponse.observe(viewLifecycleOwner) {
            stopLoading()
            // A dialog appears only for a non-null result with non-empty data text; the screen
            // stays open in every case.
            if(it != null){
                if(!it.data.isNullOrEmpty()){
                    MaterialDialog(requireContext())
                        .message(text =it.data)
                        .positiveButton(text = getString(R.string.text_forsure)) { dialog ->
                            dialog.dismiss()
                        }
                        .show { show() }
                }
            }

        }
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.withdrawalAll) {
            // Does nothing before the wallet response arrives.
            if (this::walletResult.isInitialized) viewBinding.withdrawalEditAmount.setText(walletResult.data.get(walletIndex).amount_limit.max.toString())
        } else if (v == viewBinding.btnSure) {
             // "ub" is set by tapping the -2 entry, so the amount goes to the main wallet without
             // a check, password or card id.
             if(walletType == "ub"){

                 startLoading()

                 val body = MultipartBody.Builder()
                     .setType(MultipartBody.FORM)
                     .addFormDataPart("code", BaseApp.brandCode)
                     .addFormDataPart("token", BaseApp.userToken ?: "")
                     .addFormDataPart("amount", viewBinding.withdrawalEditAmount.text.toString())
                     .addFormDataPart("language", BaseApp.language!!)
                     .build()
                 viewModel.commissionToMain(body)
             }
            else{
                 checkPay()
             }
        }
    }

    /**
     * Reached through the listener given to the success dialog, which is shown only for a check
     * result that was not denied.
     */
    override fun onItemClick() {
        super.onItemClick()
        pay()
    }

    /**
     * Entries are told apart by bank_id: -1 opens the add-card screen without changing walletType,
     * -2 picks the move to main wallet, and every other value is a real card.
     */
    fun handleEvent(t: BankCardResult.Data) {

        if (t.bank_id == -1) {
            NavHostFragment.findNavController(this).navigate(R.id.addBankCardFragment)
        }else if(t.bank_id == -2){
            walletType = "ub"
        }
        else {
            walletType = "bank"
        }
    }

    /**
     * Updates the limit text at once from the tapped wallet, then adds or removes the -2 entry and
     * returns the new wallet value.
     */
    fun handleWalletEvent(t: WithdrawalWalletResult.Data) {
        viewBinding.withdrawalLimited.text = getString(R.string.withdrawal_limit_text, t.amount_limit.min, t.amount_limit.max)
        wallet = if(t.key == "commission"){
            // Checking the last entry keeps the -2 entry from being added twice when the
            // commission wallet is tapped again. Both entries are only ever appended at the end.
            // Before the card list arrives, its answer adds the entry itself.
            if(data.lastOrNull()?.bank_id != -2)
               {
                   data.add(addDigitalBankObject())
               }
            if (this::adapter.isInitialized) adapter.notifyDataSetChanged()



            "commission"

        } else{
            // Removal matches by equals against a newly built -2 entry, not by reference to the
            // one in the list. A chosen -2 entry goes with it, so the first card is chosen again.
            data.remove(addDigitalBankObject())
            if (walletType == "ub") {
                walletType = "bank"
                bankIndex = 0
            }
            if (this::adapter.isInitialized) adapter.notifyDataSetChanged()
            "common"

        }
    }

    /**
     * Sends the same amount and password that checkPay required, plus wallet, type and the id of
     * the entry at bankIndex; deviceID!! and language!! throw if those are null.
     */
    fun pay() {
        startLoading()

        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.userToken ?: "")
            .addFormDataPart("wallet", wallet)
            .addFormDataPart("amount", viewBinding.withdrawalEditAmount.text.toString())
            .addFormDataPart("withdrawal_pass", viewBinding.withdrawalEdittextPassword.editText.text.toString())
            .addFormDataPart("type", walletType)
            .addFormDataPart("member_bank_id", data[bankIndex].id.toString())
            .addFormDataPart("device_code", BaseApp.deviceID!!)
            .addFormDataPart("language",  BaseApp.language!!)
            .build()
        viewModel.withdrawalPayment(body)
    }

    fun checkPay(){
        // An empty amount returns with no message; an empty password shows an error under the
        // field and returns, so no request starts in either case.
        if(viewBinding.withdrawalEditAmount.text.toString().isNullOrEmpty()){
            return
        }
        if(viewBinding.withdrawalEdittextPassword.editText.text.toString().isNullOrEmpty()){
            viewBinding.withdrawalEdittextPassword.errorTextView.text = getString(R.string.withdrawal_password)
            return
        }
        // Loading starts only after both fields pass; the check sends wallet and amount but not
        // the password or card.
        startLoading()

        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.userToken ?: "")
            .addFormDataPart("wallet", wallet)
            .addFormDataPart("amount", viewBinding.withdrawalEditAmount.text.toString())
            .addFormDataPart("language", BaseApp.language!!)
            .build()

        viewModel.checkPayment(body)
    }

    fun addBankCardObject() : BankCardResult.Data {
        // Local entry with bank_id -1, appended after the server cards on every card response; the
        // text is its label in the list.
        return BankCardResult.Data(-1,"",-1,"",-1, "", "", -1, -1, -1,-1, -1, "管理银行卡", false)
    }

    /**
     * Local entry with bank_id -2; each call builds an equal entry, which lets data.remove match
     * it by equals.
     */
    fun addDigitalBankObject() : BankCardResult.Data {
        return BankCardResult.Data(-2,"",-1,"",-1, "", "", -1, -1, -1,-1, -1, "取款到主钱包", false)
    }


    override fun onPause() {
        super.onPause()
        viewModel.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }
}
