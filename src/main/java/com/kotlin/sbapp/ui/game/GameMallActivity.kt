/*
 * Shows a grid of games for one provider or one category and launches the chosen game in
 * GameWebViewActivity. onCreate reads the intent extras, sets up the grid and attaches observers
 * to GameMallViewModel, then sends the list request; every server call is a multipart form, and
 * each result comes back through one of the observers. Tapping a game either launches it directly
 * or runs a transfer chain: gold info, then provider balance, then the transfer dialog, then
 * deposit, then launch. mGameProviderId, mGameId and mGoldInfoRsult carry values between steps of
 * that chain. When the web view returns OK, a leave request is sent.
 */
package com.kotlin.sbapp.ui.game

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.GameWebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.GameConfirmDialog
import com.kotlin.sbapp.customview.dialog.GameTransferDialog
import com.kotlin.sbapp.databinding.ActivityGamemallBinding
import com.kotlin.sbapp.repository.result.GameListResult
import com.kotlin.sbapp.repository.result.GameProviderResult
import com.kotlin.sbapp.repository.result.GoldInfoResult
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.getColorFromAttrId
import com.zhy.adapter.recyclerview.CommonAdapter
import okhttp3.MultipartBody

class GameMallActivity : BaseActivity(),
    OnItemClickListener, GameMallAdapter.OnGameItemClickListener {
    private var adapter: GameMallAdapter? = null
    lateinit var mAdapter: CommonAdapter<GameProviderResult.Data>
    private var mGameProvierList: ArrayList<GameProviderResult.Data> = arrayListOf()
    var gameTitle: String = ""
    var gameCode: String = ""
    private lateinit var viewBinding: ActivityGamemallBinding
    internal val viewModel by viewModels<GameMallViewModel>()
    var gameCategory: String=""
    internal var mGameProviderId = 0
    private var mGameId: String = ""
    lateinit var mGoldInfoRsult: GoldInfoResult
    private var mProviderOpen: Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColorFromAttrId(this@GameMallActivity, R.attr.Top_top)
        viewBinding = ActivityGamemallBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The caller must supply the gameBrandTitle and gameProvider extras, because both reads
        // are forced non-null; the other two extras default to empty.
        gameTitle = intent.getStringExtra("gameBrandTitle")!!
        gameCode = intent.getStringExtra("gameBrandCode") ?: ""
        gameCategory = intent.getStringExtra("gameCategory") ?: ""
        mGameProvierList = intent.getParcelableArrayListExtra<GameProviderResult.Data>("gameProvider")!!

        // In category mode the toolbar shows the passed title at once. In provider mode it stays
        // hidden until the list arrives and supplies a provider name.
        if (gameCategory.isNotEmpty()) {
            settingToolBar(gameTitle)
        }
        initView()
        observeViewModel()
        initData()
    }

    fun initView() {
        // Six-column grid; how many of the six columns each item takes is decided by
        // GameMallSpanSizeLookup.
        val layoutManager = GridLayoutManager(this, 6)
        layoutManager.spanSizeLookup = GameMallSpanSizeLookup()
        viewBinding.gameMallRecyclerview.layoutManager = layoutManager
    }

    fun initData() {
        //沒有gameCategory時,用gameCode查詢
        if (gameCategory.isEmpty()) {
            // Provider mode: gameCode is sent as provider_id with an empty type, so the list is
            // filtered by provider rather than by category.
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "code",
                    BaseApp.brandCode
                ).addFormDataPart("type", "")
                .addFormDataPart("provider_id", gameCode)
                .addFormDataPart("language", BaseApp.language!!)
                .build()
            viewModel.getGameList(requestBody)
        }
        //有gameCategory時,用gameCategory查詢
        else {
            // Category mode: the list is filtered by gameCategory and sorted. Both branches need
            // BaseApp.language to be set.
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("sort", "sort")
                .addFormDataPart("category", gameCategory)
                .addFormDataPart("language", BaseApp.language!!)
                .build()
            viewModel.getGameList(requestBody)
        }
    }


    private fun observeViewModel() {
        viewModel.leaveResponse.observe(
            this
        ) {
            it.data
        }
        viewModel.errorResponse.observe(this) {
            stopLoading()
            // The error payload is read as [code, message], and its first entry must parse as an
            // Int.
            val code = it[0].toInt()
            val msg = it[1]
            handleErrorResponse(code, msg)
        }
        viewModel.gameResponse.observe(this) {
            stopLoading()

            it.data?.let { it2 ->
                run {
                    // Only in provider mode, and only if the first game has a non-empty provider
                    // name, does the toolbar get a title; otherwise it stays hidden.
                    if (gameCategory.isEmpty()) {   //沒有gameCategory時,以遊戲平台名稱設定抬頭
                        if (it2.isNotEmpty())
                            if (it2[0].game_provider_name.isNotEmpty())
                                settingToolBar(it2[0].game_provider_name)
                    }
                    // A new adapter replaces the previous one on every list response, and this
                    // activity receives its item clicks.
                    adapter = GameMallAdapter(it2, this, this, "url")
                    viewBinding.gameMallRecyclerview.adapter = adapter
                }
            }
        }
        //遊戲開啟
        viewModel.gameLaunchResponse.observe(this) {
            stopLoading()
            // The launch is read through getContentIfNotHandled; a null result there, or a null
            // data, opens nothing.
            it.getContentIfNotHandled()?.let { it ->
                if (it.data != null) {
                    Log.e("Rowan", "111111")
                    val intent = Intent(this@GameMallActivity, GameWebViewActivity::class.java)
                    intent.putExtra("url", it.data!!.url)
                    intent.putExtra("game_id", it.data!!.game_id.toString())
                    // Request code 3 is the value onActivityResult checks before it sends the
                    // leave request.
                    startActivityForResult(intent, 3)
                }
            }
        }
        //遊戲幣資訊
        viewModel.goldinfoResponse.observe(this) {
            // Loading is not stopped here on success because the balance request continues the
            // transfer flow.
            // mGoldInfoRsult is set before that request, so it is initialised by the time the
            // balance observer reads it.
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                mGoldInfoRsult = it
                // Uses the provider id stored in onTransCallback, so the balance is fetched for
                // the provider of the tapped game.
                val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode)
                    .addFormDataPart("token", BaseApp.userToken ?: "")
                    .addFormDataPart("game_provider_id", mGameProviderId.toString())
                    .addFormDataPart("language", BaseApp.language!!)
                    .build()
                viewModel.getOneGameBalance(requestBody)
            } else {
                stopLoading()
            }
        }
        //遊戲平台餘額
        viewModel.oneGameBalanceResponse.observe(this) {
            stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                // The transfer dialog gets this provider's balance together with the gold info
                // stored by the previous step; its button actions go to
                // GameMallTransferDialogListener, which is built with this activity.
                val clickDialog = GameMallTransferDialogListener(this)
                val gameTransferDialog =
                    GameTransferDialog(this, it, mGoldInfoRsult, clickDialog)
                gameTransferDialog.show()
            }
        }
        //點數轉入成功後開啟遊戲
        viewModel.gameDepositeResponse.observe(this) {
            // A successful deposit continues straight into a launch of the game whose id
            // onTransCallback stored in mGameId; the launch observer then stops the loading
            // indicator.
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode)
                    .addFormDataPart("token", BaseApp.userToken ?: "")
                    .addFormDataPart("game_id", mGameId)
                    .addFormDataPart("language", BaseApp.language!!)
                    .build()
                viewModel.getGameLaunch(requestBody)
            }
        }
    }

    fun settingToolBar(title: String) {
        viewBinding.includeToolbar.root.visibility = View.VISIBLE
        viewBinding.includeToolbar.toolbarTitle.setText(title)
        // The back arrow only closes this screen, so the user returns to whatever started it.
        viewBinding.includeToolbar.backArrow.setOnClickListener {
            finish()
        }
        viewBinding.includeToolbar.customerIcon.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // With no customer-service URL configured, the tap is ignored rather than opening an
            // empty ACTION_VIEW intent.
            if (BaseApp.instance?.brandData?.urlInfo?.csUrl == null)
                return@setOnClickListener
            intent.data = Uri.parse(BaseApp.instance?.brandData?.urlInfo?.csUrl ?: "")
            startActivity(intent)
        }
    }


    /**
     * Numeric item clicks are ignored on this screen.
     */
    override fun onItemClick(id: Int) {

    }

    /**
     * These overrides only delegate to the OnItemClickListener defaults.
     */
    override fun onItemClick() {
        super<OnItemClickListener>.onItemClick()
    }

    override fun onItemClick(item: String, name: String, position: Int) {
        super<OnItemClickListener>.onItemClick(item, name, position)
    }

    override fun onJSCall(h: Int, w: Int) {
        super<OnItemClickListener>.onJSCall(h, w)
    }

    override fun onJSCall(methodName: String, msg: String) {
        super<OnItemClickListener>.onJSCall(methodName, msg)
    }

    override fun onItemClick(item: GameListResult.Data) {
        // Guests are sent to login, and no game request is made.
        if (BaseApp.instance!!.getIsLogin()) {
            // Elvis binds tighter than ==, so a missing user or member info counts as 0 and leads
            // to the confirm dialog; only an auto_to_game value of 1 skips it.
            if (BaseApp.instance?.me?.member_info?.auto_to_game ?: 0 == 1) {
                startLoading()
                val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "code",
                        BaseApp.brandCode
                    )
                    .addFormDataPart("token", BaseApp.userToken ?: "")
                    .addFormDataPart("game_id", item.id.toString())
                    .addFormDataPart("language", BaseApp.language!!)
                    .build()
                viewModel.getGameLaunch(requestBody)
            } else {
                // The dialog offers two paths: enter the game directly, or first move points into
                // the provider and then launch.
                val dialog = GameConfirmDialog(this, object : GameConfirmDialog.clickDialog {
                    override fun onGoInCallback() {
                        startLoading()
                        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart(
                                "code",
                                BaseApp.brandCode
                            )
                            .addFormDataPart("token", BaseApp.userToken ?: "")
                            .addFormDataPart("game_id", item.id.toString())
                            .addFormDataPart("language", BaseApp.language!!)
                            .build()
                        viewModel.getGameLaunch(requestBody)

                    }

                    override fun onTransCallback() {
                        startLoading()
                        // The ids must be stored before the gold info request, because the balance
                        // and launch requests later in the chain read them from these fields.
                        mGameProviderId = item.game_provider_id
                        mGameId = item.id.toString()
                        viewModel.getGoldInfo(getBasicRequestBody())
                    }
                })
                dialog.show()
            }

        } else {
            intentToLogin()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the game web view, request code 3, triggers the leave call;
        // cancelled or other results do nothing here.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.userToken ?: "")
                .addFormDataPart("game_id", data!!.getStringExtra("gameID").toString())
                .addFormDataPart("language", BaseApp.language!!)
                .build()
            viewModel.leave(requestBody)
        }
    }
}
