/*
 * Lists the games of one provider in a six-column grid and starts the game the user taps. The
 * title and provider code come from the arguments, and a non-empty code triggers a list request
 * whose result becomes the adapter. A tap launches the game directly, offers a confirm dialog, or
 * sends the user to login. Choosing transfer runs a chain of observers: gold info, then one game's
 * balance, then a transfer dialog; a deposit response then triggers the launch, and the launch
 * response opens the game page. The chain relies on mGameProviderId, mGameId and mGoldInfoRsult
 * being set at earlier steps.
 */
package com.kotlin.sbapp.ui.game

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.activity.GameWebViewActivity
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.customview.dialog.GameConfirmDialog
import com.kotlin.sbapp.customview.dialog.GameTransferDialog
import com.kotlin.sbapp.databinding.FragmentGameMallBinding
import com.kotlin.sbapp.repository.result.GameListResult
import com.kotlin.sbapp.repository.result.GoldInfoResult
import com.kotlin.sbapp.utils.OnItemClickListener
import okhttp3.MultipartBody
import okhttp3.RequestBody

class GameMallFragment : BaseFragment(), OnItemClickListener,GameMallAdapter.OnGameItemClickListener {
    private lateinit var adapter: GameMallAdapter
    private lateinit var viewBinding: FragmentGameMallBinding
    /**
     * Filled from the "gameBrandTitle" and "gameBrandCode" arguments in onCreateView; an empty
     * gameCode means no game list is requested.
     */
    var gameTitle: String = ""
    var gameCode: String = ""
    internal val viewModel: GameMallViewModel by viewModels()
    /**
     * Assigned only by the goldinfoResponse observer, before the balance request, so it is set by
     * the time the transfer dialog reads it.
     */
    lateinit var mGoldInfoRsult: GoldInfoResult
    /**
     * Set together with mGameId in onTransCallback; the balance request and the post-deposit
     * launch read them later.
     */
    internal var mGameProviderId = 0
    private var mGameId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            // These keys match the ones newInstance writes.
            gameTitle = it.get("gameBrandTitle") as String
            gameCode = it.get("gameBrandCode") as String
        }
        viewBinding = FragmentGameMallBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        // With no provider code there is nothing to query, so the grid stays empty.
        if (gameCode.isNotEmpty()){
            initData()
        }
    }

    fun initView() {
        viewBinding.title1.text = gameTitle
        val gridlayoutManager = GridLayoutManager(requireContext(), 6)
        // The grid has six spans, and GameMallSpanSizeLookup decides how many each item takes.
        gridlayoutManager.spanSizeLookup = GameMallSpanSizeLookup()
        viewBinding.gameMallRecyclerview.layoutManager = gridlayoutManager
    }

    fun initData(){
        // Game type is sent empty, and provider_id carries the provider code from the arguments.
        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.getBrandCode())
            .addFormDataPart("type", "")
            .addFormDataPart("provider_id",gameCode)
            .addFormDataPart("language", BaseApp.getLanguage()!!)
            .build()
        viewModel.getGameList(body)
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(viewLifecycleOwner, {
            stopLoading()
            // Element 0 is parsed as the error code and element 1 is passed as the message.
            handleErrorResponse(it[0].toInt(), it[1])
        })

        viewModel.gameResponse.observe(viewLifecycleOwner,{
            // A response without data leaves the current adapter in place.
            if (it.data != null){
                adapter = GameMallAdapter(it.data, this, requireContext(), "url")
                viewBinding.gameMallRecyclerview.adapter = adapter
            }
       })


        /**游戏登入*/
        viewModel.gameLaunchResponse.observe(viewLifecycleOwner, {
            (activity as MainTwoActivity).stopLoading()
            val res = it.getContentIfNotHandled()
            // A null here means the content was already handled, so no second page opens for the
            // same response.
            if (res != null) {
                if (res.data != null){
                    Log.e("Jordan","111111")
                    val intent = Intent(context,GameWebViewActivity::class.java)
                    intent.putExtra("url",res.data.url)
                    // The launch is started through the host activity with request code 3, so that
                    // activity receives the result.
                    intent.putExtra("game_id",res.data.game_id.toString())
                    (activity as MainTwoActivity).startActivityForResult(intent,3)
                }
            }
        })


        viewModel.goldinfoResponse.observe(viewLifecycleOwner,{
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                // Kept for the transfer dialog, which receives it together with the later balance
                // response.
                mGoldInfoRsult = it
                viewModel.getOneGameBalance(MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.getBrandCode())
                    .addFormDataPart("token", BaseApp.getUserToken() ?: "")
                    .addFormDataPart("game_provider_id", mGameProviderId.toString())
                    .addFormDataPart("language", BaseApp.getLanguage()!!)
                    .build())
            }
        })

        viewModel.oneGameBalanceResponse.observe(viewLifecycleOwner,{
            // Loading stops whether or not the balance succeeded; only success shows the dialog.
            stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                val dialog = GameTransferDialog(
                    requireContext(),
                    it,mGoldInfoRsult,
                    GameMallTransferCallback(
                        this@GameMallFragment
                    )
                )
                dialog.show()
            }
        })

        viewModel.gameDepositeResponse.observe(viewLifecycleOwner,{
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null){
                // Uses the game id saved in onTransCallback, so the launch targets the game that
                // was tapped before the transfer.
                viewModel.getGameLaunch(MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.getBrandCode())
                    .addFormDataPart("token", BaseApp.getUserToken() ?: "")
                    .addFormDataPart("game_id", mGameId)
                    .addFormDataPart("language", BaseApp.getLanguage()!!)
                    .build())
            }
        })
    }

    companion object {
        /**
         * Lets Java code call newInstance without going through the companion.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            GameMallFragment().apply {
                arguments = Bundle().apply {
                    putString("gameBrandTitle", param1);
                    putString("gameBrandCode", param2)
                }
            }
    }


    override fun onItemClick(id: Int) {

    }

    /**游戏选单回调*/
    override fun onItemClick(item: GameListResult.Data) {
        // Example: a logged-in member whose auto_to_game is 1 skips the dialog and goes straight
        // to launch, while any other value shows GameConfirmDialog. A user who is not logged in is
        // sent to login.
        if (BaseApp.getInstance()!!.isLogin&&BaseApp.getInstance()?.me?.member_info!!.auto_to_game == 1) {
            startLoading()
            viewModel.getGameLaunch(MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.getBrandCode())
                .addFormDataPart("token", BaseApp.getUserToken() ?: "")
                .addFormDataPart("game_id", item.id.toString())
                .addFormDataPart("language", BaseApp.getLanguage()!!)
                .build())
        } else if (BaseApp.getInstance()!!.isLogin) {
            val dialog = GameConfirmDialog(requireContext(),
                object : GameConfirmDialog.clickDialog {
                    override fun onGoInCallback() {
                        startLoading()
                        viewModel.getGameLaunch(MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("code", BaseApp.getBrandCode())
                            .addFormDataPart("token", BaseApp.getUserToken() ?: "")
                            .addFormDataPart("game_id", item.id.toString())
                            .addFormDataPart("language", BaseApp.getLanguage()!!)
                            .build())
                    }

                    override fun onTransCallback() {
                        startLoading()
                        // Saved before getGoldInfo because the balance and deposit observers read
                        // these fields rather than the item.
                        mGameProviderId = item.game_provider_id
                        mGameId = item.id.toString()
                        viewModel.getGoldInfo(getBasicRequestBody())
                    }
                })
            dialog.show()
        } else {
            (activity as BaseActivity).intentToLogin()
        }
    }

}
