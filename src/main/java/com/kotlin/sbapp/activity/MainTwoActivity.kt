/*
 * Hosts the app's main screen: a navigation host driven by a five-tab bottom bar, a side drawer
 * with login, register and language controls, and a socket connection for live balance and letter
 * events. onCreate inflates the binding, gets the nav controller, prepares the click sound and
 * sets up the views, then attaches the LoginViewModel observers. Tab clicks set the activated
 * flags and navigate directly, while the deposit, leave-game, gold and brand requests go through
 * the view model and finish in its observers. Leaving a game runs onActivityResult code 3, then
 * leave, leaveResponse, getGold and goldResponse, and ends in updateHomeGold on the shown
 * HomeFragment. startSocket and stopSocket share the single mSocket field, and the socket
 * listeners parse JSON with the shared Gson before moving UI work to the main dispatcher.
 */
package com.kotlin.sbapp.activity

import android.app.Activity
import android.content.Intent
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import coil.Coil
import coil.request.ImageRequest
import com.priletor.imf88.BaseActivity
import com.google.gson.Gson
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.LoginViewModel
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.HomeAnnoucementDialog
import com.kotlin.sbapp.customview.dialog.HomeBrandRegisterDialog
import com.kotlin.sbapp.databinding.ActivityMainTestdrawerBinding
import com.kotlin.sbapp.repository.result.MessageSocketResult
import com.kotlin.sbapp.repository.result.SocketGoldResult
import com.kotlin.sbapp.utils.AppContent
import com.kotlin.sbapp.utils.Utils
import com.kotlin.sbapp.utils.getColorFromAttrId
import com.kotlin.sbapp.utils.vibrate
import com.kotlin.sbapp.ui.home.HomeFragment
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class MainTwoActivity : BaseActivity(), View.OnClickListener {

    lateinit var viewBinding: ActivityMainTestdrawerBinding
    private lateinit var navController: NavController
    lateinit var mDrawerLayout: DrawerLayout
    lateinit var mRadioGroup: RadioGroup
    /**
     * Created on first use and scoped to this activity, so every request and observer below shares
     * one LoginViewModel instance.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Set from the "callbrand" intent extra in onCreate; when true, initView requests the brand
     * data once.
     */
    private var mCallBrand = false
    /**
     * Back-press counter: 0 means the next press only shows the exit hint, and 1 means a press
     * within the 2000 ms window finishes the activity.
     */
    var count = 0
    /**
     * Shared by the socket listeners to turn each event's first argument into a result object.
     */
    val gson = Gson()

    // 開啟socket
    private var mSocket: Socket? = null
    /**
     * Registered for the connect event in startSocket; it only logs.
     */
    private val onConnect = Emitter.Listener {
        Log.d("Alba", "Socket is Connect")
    }

    /**
     * Handles the "point" event: the first argument is parsed as SocketGoldResult and the gold is
     * saved through BaseApp.saveAmount on the socket's own thread, while only handlePointMessage
     * is moved to the main dispatcher.
     */
    private val onPointMessage: io.socket.emitter.Emitter.Listener =
        Emitter.Listener {

            val gold = gson.fromJson(it[0].toString(), SocketGoldResult::class.java)
            BaseApp.saveAmount(gold.gold)
            GlobalScope.launch(Dispatchers.Main) {
                handlePointMessage(gold, this@MainTwoActivity)
            }

        }

    private val onAuthFailMessage: io.socket.emitter.Emitter.Listener =
        Emitter.Listener {
        }

    /**
     * Handles the "letterSend" event: the first argument is parsed as MessageSocketResult and
     * passed, with this activity, to handleLetterSendMessage on the main dispatcher.
     */
    private val onLetterSendMessage: io.socket.emitter.Emitter.Listener =
        Emitter.Listener {
            Log.d("ALBA", "onLetterSendMessage = " + it.toString())
            val data = gson.fromJson(it[0].toString(), MessageSocketResult::class.java)
            GlobalScope.launch(Dispatchers.Main) {
                handleLetterSendMessage(this@MainTwoActivity, data)
            }

        }

    /**
     * Assigned in initSound during onCreate and released in onDestroy, so playSound must not run
     * before initSound.
     */
    private lateinit var soundPool: SoundPool
    /**
     * Holds the ID returned by SoundPool.load for the click sound; it stays 0 until initSound
     * runs.
     */
    private var soundID = 0
    private fun initSound() {
        soundPool = SoundPool.Builder().build()
        soundID = soundPool.load(this, R.raw.clicksound, 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        soundPool.release()
    }

    /**
     * Plays the click sound once with left volume 0.1, right volume 0.5, priority 0, no loop and
     * normal rate, then vibrates through the vibrate extension.
     */
    private fun playSound() {
        soundPool.play(
            soundID,
            0.1f,
            0.5f,
            0,
            0,
            1f
        )

        this.vibrate()
    }

    /**
     * The order matters: setContentView must come before findNavController, and initSound must
     * come before initView, because initView calls navHome.performClick, which reaches playSound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the layout draw under a status bar whose color comes from the Top_top theme
        // attribute.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)

        mCallBrand = intent.getBooleanExtra("callbrand", false)
        viewBinding = ActivityMainTestdrawerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        navController = findNavController(R.id.mainContainer)

        initSound()

        initView()

        observeViewModel()
    }

    /**
     * Called from the goldResponse observer with an already formatted amount. The first child of
     * the nav host fragment is the destination on screen, so the amount is pushed only when Home
     * is showing; otherwise it is just logged.
     */
    fun updateHomeGold(number: String) {
        // 获取 NavHostFragment 中的 Fragment 实例
        val fragment = supportFragmentManager.findFragmentById(R.id.mainContainer)
        if (fragment != null) {
            val childFragmentManager = fragment.childFragmentManager

            // 取第一个子 Fragment，判断是否为 HomeFragment
            val fragments = childFragmentManager.fragments
            val homeFragment = fragments[0]

            if (homeFragment is HomeFragment) {
                Log.d("ALBA", "updateGoldNumber=" + number)
                // 调用 HomeFragment 的方法来更新金额
                homeFragment.updateGoldNumber(number)
            } else {
                Log.d("ALBA", "No")
            }

        }
    }

    /**
     * Single handler for the five bottom tabs and three drawer items. Each tab branch plays the
     * click sound and marks only its own tab activated, and only Home hides notSelectHomeGroup and
     * shows ivNavHome.
     */
    override fun onClick(v: View?) {

        if (v == viewBinding.appBarMain.navHome) {
            playSound()

            // Both sides are fixed literals, so the chosen branch does not change at runtime: the
            // first loads the brand image from BaseApp into ivNavHome through Coil, and the second
            // sets a drawable background.
            if ("Bonus365" != "MasayaT3" && "Bonus365" != "Masaya365") {
                val homeIcon = viewBinding.appBarMain.navHome.findViewById<ImageView>(R.id.ivNavHome)
                val imageUri = BaseApp.instance?.brandData?.brandInfo?.image
                val imageLoader = Coil.imageLoader(homeIcon.context)
                val request = ImageRequest.Builder(homeIcon.context)
                    .data(imageUri) // 设置图片的 URI
                    .target(homeIcon) // 设置 ImageView 作为目标
                    .build()
                imageLoader.enqueue(request)
            } else {
                viewBinding.appBarMain.navHome.findViewById<ImageView>(R.id.ivNavHome)
                    .background = getDrawable(R.drawable.webview_icon)
            }

            viewBinding.appBarMain.navHome.isActivated = true
            viewBinding.appBarMain.navPromos.isActivated = false
            viewBinding.appBarMain.navEvent.isActivated  = false
            viewBinding.appBarMain.navDeposite.isActivated  = false
            viewBinding.appBarMain.navMy.isActivated  = false
            viewBinding.appBarMain.notSelectHomeGroup.visibility = View.GONE
            viewBinding.appBarMain.ivNavHome.visibility = View.VISIBLE
            navController.navigate(R.id.navigation_home)
        } else if (v == viewBinding.appBarMain.navPromos) {
            playSound()
            viewBinding.appBarMain.navHome.isActivated = false
            viewBinding.appBarMain.navPromos.isActivated = true
            viewBinding.appBarMain.navEvent.isActivated  = false
            viewBinding.appBarMain.navDeposite.isActivated  = false
            viewBinding.appBarMain.navMy.isActivated  = false
            viewBinding.appBarMain.notSelectHomeGroup.visibility = View.VISIBLE
            viewBinding.appBarMain.ivNavHome.visibility = View.INVISIBLE

            // Null when BaseApp or its URL data is missing; this value picks the destination below
            // and is also sent as the "url" argument.
            val recommend = BaseApp.instance?.URL?.user_friend
            val bundle = bundleOf(
                "url" to recommend,
                "title" to getString(R.string.recommand_friend)
            )
            // A brand without a friend page gets the app's own recommend page.
            navController.navigate(if (recommend == null) R.id.recommandFriendFragment else R.id.webViewFragment, bundle)
        } else if (v == viewBinding.appBarMain.navEvent) {
            playSound()
            viewBinding.appBarMain.navHome.isActivated = false
            viewBinding.appBarMain.navPromos.isActivated = false
            viewBinding.appBarMain.navEvent.isActivated  = true
            viewBinding.appBarMain.navDeposite.isActivated  = false
            viewBinding.appBarMain.navMy.isActivated  = false
            viewBinding.appBarMain.notSelectHomeGroup.visibility = View.VISIBLE
            viewBinding.appBarMain.ivNavHome.visibility = View.INVISIBLE

            val event = BaseApp.instance?.URL?.event
            val bundle = bundleOf(
                "url" to event,
                "title" to getString(R.string.bottom_event)
            )
            // The event page always opens in the web view fragment, and a null URL is passed on as
            // it is.
            navController.navigate(R.id.webViewFragment, bundle)
        } else if (v == viewBinding.appBarMain.navDeposite) {
            playSound()
            // Logged-out users are sent to login before any tab state changes, so the previously
            // highlighted tab stays active.
            if (BaseApp.userToken.isNullOrEmpty()) {
                intentToLogin()
                return
            }
            viewBinding.appBarMain.navHome.isActivated = false
            viewBinding.appBarMain.navPromos.isActivated = false
            viewBinding.appBarMain.navEvent.isActivated  = false
            viewBinding.appBarMain.navDeposite.isActivated  = true
            viewBinding.appBarMain.navMy.isActivated  = false
            viewBinding.appBarMain.notSelectHomeGroup.visibility = View.VISIBLE
            viewBinding.appBarMain.ivNavHome.visibility = View.INVISIBLE

            // The deposit screen opens later, in the depositTypeResponse observer, once the
            // deposit types arrive; on failure errorResponse stops the loading instead.
            iniDepositeData()
        }  else if (v == viewBinding.appBarMain.navMy) {
            playSound()
            viewBinding.appBarMain.navHome.isActivated = false
            viewBinding.appBarMain.navPromos.isActivated = false
            viewBinding.appBarMain.navEvent.isActivated  = false
            viewBinding.appBarMain.navDeposite.isActivated  = false
            viewBinding.appBarMain.navMy.isActivated  = true
            viewBinding.appBarMain.notSelectHomeGroup.visibility = View.VISIBLE
            viewBinding.appBarMain.ivNavHome.visibility = View.INVISIBLE

            // Unlike Deposit, My is highlighted before the login check, so it stays highlighted
            // even when the user is sent to login.
            if (BaseApp.userToken.isNullOrEmpty()) {
                intentToLogin()
            } else {
                navController.navigate(R.id.navigation_my)
            }
        }   else if (v == viewBinding.includeDrawerlayout.itemChangeLanguage) {
            // Toggles the language list between VISIBLE and INVISIBLE, so it keeps its space in
            // the layout either way.
            viewBinding.includeDrawerlayout.radioGroup.apply {
                visibility = if (viewBinding.includeDrawerlayout.radioGroup.visibility == View.VISIBLE)
                    View.INVISIBLE else View.VISIBLE
            }
            viewBinding.includeDrawerlayout.drawerLayout.smoothScrollTo(0,-1)
        } else if (v == viewBinding.includeDrawerlayout.drawerLogin) {
            // Closes the drawer first so that it is not left open when the user comes back.
            closeDrawerLayout()
            intentToLogin()
        } else if (v == viewBinding.includeDrawerlayout.drawerRegister) {
            closeDrawerLayout()
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }

    /**
     * Shows the loading indicator, then requests the deposit types with the basic request body;
     * the result arrives in depositTypeResponse or errorResponse.
     */
    fun iniDepositeData(){
        startLoading()
        viewModel.getDepositType(getBasicRequestBody())
    }

    private fun initView() {
        // Kept in a field because onBackPressed, openDrawerLayout and closeDrawerLayout all use
        // it.
        mDrawerLayout = viewBinding.drawerLayout
        viewBinding.appBarMain.navHome.setOnClickListener(this)
        viewBinding.appBarMain.navPromos.setOnClickListener(this)
        viewBinding.appBarMain.navEvent.setOnClickListener(this)
        viewBinding.appBarMain.navDeposite.setOnClickListener(this)
        viewBinding.appBarMain.navMy.setOnClickListener(this)

        if ("Bonus365" != "MasayaT3" && "Bonus365" != "Masaya365") {
            val homeIcon = viewBinding.appBarMain.navHome.findViewById<ImageView>(R.id.ivNavHome)
            val imageUri = BaseApp.instance?.brandData?.brandInfo?.image
            val imageLoader = Coil.imageLoader(homeIcon.context)
            val request = ImageRequest.Builder(homeIcon.context)
                .data(imageUri) // 设置图片的 URI
                .target(homeIcon) // 设置 ImageView 作为目标
                .build()
            imageLoader.enqueue(request)
        } else {
            viewBinding.appBarMain.navHome.findViewById<ImageView>(R.id.ivNavHome)
                .background = getDrawable(R.drawable.webview_icon)
        }

        viewBinding.includeDrawerlayout.itemChangeLanguage.setOnClickListener(this)
        viewBinding.includeDrawerlayout.drawerLogin.setOnClickListener(this)
        viewBinding.includeDrawerlayout.drawerRegister.setOnClickListener(this)

        // Selects Home at startup through the same onClick path, so the first screen gets its
        // icon, flags and navigation, and the click sound plays.
        viewBinding.appBarMain.navHome.performClick()

        // The pop announcement is skipped only when the stored text equals the current
        // pop_announcement and the not-show flag is set. For example, stored "A", current "A" and
        // flag true skips it, while a current "B" shows it again.
        if (BaseApp.instance?.brandData?.permissionInfo?.enable_pop_announcement == 1) {
            if (BaseApp.annoucement.isNullOrEmpty()) {
                showAnnoucementDialog()
            } else if (BaseApp.annoucement == BaseApp.instance?.brandData?.permissionInfo?.pop_announcement && BaseApp.notShowannoucement) {

            } else {
                showAnnoucementDialog()
            }
        }

        // The saved language is checked before the listener is attached, so restoring it here does
        // not trigger the restart below.
        mRadioGroup = viewBinding.includeDrawerlayout.radioGroup
        when(AppContent.SELECT_LANGUAGE!!.apiString){
            "en" -> mRadioGroup.check(R.id.en)
            "ph" -> mRadioGroup.check(R.id.ph)
            "tw" -> mRadioGroup.check(R.id.tw)
        }
        // Each radio button's tag holds a language API string. Choosing one saves and applies that
        // language, then restarts from LaunchActivity and finishes this activity.
        mRadioGroup.setOnCheckedChangeListener { mRadioGroup, checkedId ->
            val checkRadioBtn: RadioButton = mRadioGroup.findViewById(checkedId)
            AppContent.SELECT_LANGUAGE = AppContent.Language_select.findByApiValue(checkRadioBtn.tag.toString())!!
            BaseApp.saveLanguage(AppContent.SELECT_LANGUAGE!!.apiString)
            updateLanguage(AppContent.SELECT_LANGUAGE!!)

            val intent = Intent(this, LaunchActivity::class.java)
            startActivity(intent)
            finish()
        }

        // The drawer shows either the login and register group or the logged-in group, decided
        // once here from the stored token.
        if (BaseApp.userToken.isNullOrEmpty()) {
            viewBinding.includeDrawerlayout.groupNotLogin.visibility = View.VISIBLE
            viewBinding.includeDrawerlayout.groupLogin.visibility = View.GONE
        } else {
            viewBinding.includeDrawerlayout.groupNotLogin.visibility = View.GONE
            viewBinding.includeDrawerlayout.groupLogin.visibility = View.VISIBLE
        }

        // The reply is handled in the brandResponse observer.
        if (mCallBrand) {
            viewModel.getBrand(getBasicRequestBody())
        }
    }

    /**
     * Shows the current pop_announcement, which must be non-null, and stores that text at once so
     * initView can compare it on later starts. The not-show choice is saved only when the dialog
     * calls back.
     */
    fun showAnnoucementDialog() {
        val dialog = HomeAnnoucementDialog(
            this,
            BaseApp.instance?.brandData?.permissionInfo?.pop_announcement!!,
            object : HomeAnnoucementDialog.clickNotshow {
                override fun clickNotshow() {
                    BaseApp.saveNotShowAnnouce(true)
                }
            }
        )
        dialog.show()
        BaseApp.saveAnnouncementString(BaseApp.instance?.brandData?.permissionInfo?.pop_announcement!!)
    }

    /**
     * Request codes: 1 opens the data overview with type 0, 2 only logs, 3 leaves a game, and 4
     * and 6 chain the wallet page back to the My tab. Each code acts only on the result code
     * checked for it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = bundleOf(
                        "type" to 0
                    )
                    navController.navigate(R.id.navigation_to_my_dataoverview, bundle)
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("MainTwoActivity", "returned data is")
                }
            }
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Builds the leave form from the brand code, the token (empty when logged
                    // out), the returned gameID extra and the language; a missing gameID extra is
                    // sent as the text "null" through the string template. The reply triggers
                    // getGold in leaveResponse.
                    val body = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("code", BaseApp.brandCode)
                        .addFormDataPart("token", BaseApp.userToken ?: "")
                        .addFormDataPart("game_id", "${data!!.getStringExtra("gameID")}")
                        .addFormDataPart("language", BaseApp.language!!)
                        .build()
                    viewModel.leave(body)
                }
            }
            4 -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    // Cancelling request 4 opens the wallet center as request 6, and cancelling
                    // that page then switches to the My tab.
                    val wallet = Intent(this,
                        PopWebViewActivity::class.java)
                    wallet.putExtra("url", BaseApp.instance?.URL?.transaction)
                    wallet.putExtra("title", this.getString(R.string.toolbar_main_wallet_center))
                    startActivityForResult(wallet,6)
                }
            }

            6 -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    viewBinding.appBarMain.navMy.performClick()
                }
            }
        }
    }

    /**
     * An open drawer takes the press and is closed. Otherwise the first press shows finishTheApp
     * for 2000 ms, and a second press within that time finishes the activity.
     */
    override fun onBackPressed() {
        // 判斷夾是否打開
        if (mDrawerLayout.isOpen) {
            closeDrawerLayout()
            return
        }

        if (count == 0) {
            viewBinding.appBarMain.finishTheApp.visibility = View.VISIBLE
            count += 1
            // Resets the counter after 2000 ms, so a slower second press starts over with the
            // hint.
            Handler().postDelayed({
                viewBinding.appBarMain.finishTheApp.visibility = View.GONE
                count = 0
                //reset the count so user can pres back button to kill the app.
            }, 2000)
        } else {
            viewBinding.appBarMain.finishTheApp.visibility = View.GONE
            finish()
        }
    }

    fun observeViewModel() {
        // The error payload is a list whose first item is a numeric code and whose second item is
        // the message. A 403 also resets the bottom bar to Home and navigates there.
        viewModel.errorResponse.observe(this) {
            stopLoading()
            val errorcode = it[0].toInt()
            handleErrorResponse(errorcode, it[1])
            if (it[0].toInt() == 403) {
                viewBinding.appBarMain.navHome.isActivated = true
                viewBinding.appBarMain.navPromos.isActivated = false
                viewBinding.appBarMain.navEvent.isActivated  = false
                viewBinding.appBarMain.navDeposite.isActivated  = false
                viewBinding.appBarMain.navMy.isActivated  = false
                navController.navigate(R.id.navigation_home)
            }
        }

        viewModel.depositTypeResponse.observe(this){
            stopLoading()
            navController.navigate(R.id.navigation_deposite)
        }

        viewModel.leaveResponse.observe(this){
            viewModel.getGold(getBasicRequestBody())
        }

        // Stores the raw amount, formats it as a double through Utils.formatString, and falls back
        // to "0" when formatting returns null.
        viewModel.goldResponse.observe(this) { data ->
            BaseApp.saveAmount(data.data)
            val number = Utils.formatString(data.data.toDouble())
            updateHomeGold(number ?: "0")
        }

        // A maintenance status opens the maintenance page. A success status with data stores the
        // brand, switches baseUrl to the brand's apiUrl and may show the register-success dialog.
        viewModel.brandResponse.observe(this) {
            if (it.status == BaseApp.STATUS_MAINTAIN) {
                intentToMaintainPage(it.data.content)
            } else if (it.status == BaseApp.STATUS_SUCCESS && it.data != null ) {
                // Fills the token placeholder: with token "abc", a csUrl of ".../chat?t={TOKEN}"
                // becomes ".../chat?t=abc", and with no token it becomes ".../chat?t=". A null
                // csUrl stays null.
                it.data.urlInfo.csUrl =
                    it.data.urlInfo.csUrl?.replace("{TOKEN}", BaseApp.userToken ?: "")

                Log.d("ALBA", "replace csUrl")

                BaseApp.instance?.saveBrandData(it.data)
                BaseApp.instance!!.baseUrl = it.data.urlInfo.apiUrl
                val registerSucceeded = it.data.brandImage.register_succeeded
                // Only the first register_succeeded entry is used: its image fills the dialog, and
                // its link opens in TitleWebViewActivity with an empty title.
                if (!registerSucceeded.isNullOrEmpty()) {
                    val dialog = HomeBrandRegisterDialog(this, registerSucceeded[0].image, object :
                        HomeBrandRegisterDialog.clickImage {
                        override fun clickImage() {
                            val intent = Intent(
                                this@MainTwoActivity,
                                TitleWebViewActivity::class.java
                            )
                            intent.putExtra(
                                "url",
                                it.data.brandImage.register_succeeded!![0].link
                            )
                            intent.putExtra("title", "")
                            startActivity(intent)
                        }
                    })
                    dialog.show()
                }
            }
        }
    }

    /**
     * Opens the drawer anchored at the left edge.
     */
    fun openDrawerLayout() {
        mDrawerLayout.openDrawer(Gravity.LEFT)
    }

    fun closeDrawerLayout() {
        mDrawerLayout.close()
    }

    fun getDrawerView(): View {
        return viewBinding.includeDrawerlayout.root
    }

    /**
     * Maps positions 0 to 4 to Home, Promos, Event, Deposit and My, and any other value does
     * nothing. The clicks go through onClick, so the sound and login checks still apply.
     */
    fun performClickPosition(position: Int) {
        when(position){
            0 -> viewBinding.appBarMain.navHome.performClick()
            1 -> viewBinding.appBarMain.navPromos.performClick()
            2 -> viewBinding.appBarMain.navEvent.performClick()
            3 -> viewBinding.appBarMain.navDeposite.performClick()
            4 -> viewBinding.appBarMain.navMy.performClick()
        }

    }

    /**
     * Builds the socket URL from the brand's websocketUrl and returns early if a socket is already
     * connected. Otherwise it creates the socket, connects and registers the event listeners;
     * failures are only logged.
     */
    fun startSocket() {
        var socketURL = BaseApp.instance?.brandData?.urlInfo?.websocketUrl ?: ""

        // 將 wss 位址轉成 https，並帶上語系與 token
        socketURL = socketURL.replace("wss", "")
        socketURL =
            "https" + socketURL + "?language=" + BaseApp.language + "&token=" + BaseApp.userToken

        // Logs the URL only up to the token parameter, so the token itself is not written to the
        // log.
        Log.d("ALBA", "Socket is Connect=" + socketURL.substringBefore("&token="))
        // Checked after the URL is built, so a socket that is already connected is kept even if
        // the language or token has changed.
        if (mSocket?.connected() == true) {
            return
        }
        try {
            // If IO.socket throws, mSocket keeps its previous value.
            mSocket = IO.socket(socketURL).apply {
                connect()
                on(Socket.EVENT_CONNECT, onConnect)
                on("point", onPointMessage)
                on("authFail", onAuthFailMessage)
                on("letterSend", onLetterSendMessage)
            }
        } catch (e: Exception) {
            Log.d("fail", "Failed to connect: ${e.message}")
        }

    }

    /**
     * Disconnects and closes the current socket but keeps the reference. Because connected() then
     * reports false, a later startSocket builds a new socket.
     */
    fun stopSocket() {
        mSocket?.run {
            disconnect()
            close()
        }
    }
}
