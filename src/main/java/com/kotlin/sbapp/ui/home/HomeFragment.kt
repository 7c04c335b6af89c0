/*
 * Drives the home screen: it requests the brand's menu, marquee, categories, providers, quick bar,
 * carousel and recent bets through HomeViewModel, and fills shared lists that adapters, dialogs
 * and tabs already hold. onViewCreated runs initView, then initData, then observeViewModel; every
 * observer writes into state that initView built. Category games load as a chain: each game-list
 * response appends to its category row and then asks for the next position. Launching a game goes
 * through handelClickEvent, either straight to a launch request or through a transfer path: gold
 * info, then single-provider balance, then GameTransferDialog, and a successful deposit then
 * launches. The recent-bets row is re-polled once a minute until onDestroy.
 */
package com.kotlin.sbapp.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import coil.load

import com.priletor.imf88.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.kenilt.loopingviewpager.scroller.AutoScroller
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.GameWebViewActivity
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.activity.PopWebViewActivity
import com.kotlin.sbapp.activity.TitleWebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.customview.DrawerItemCustomView
import com.kotlin.sbapp.customview.dialog.GameConfirmDialog
import com.kotlin.sbapp.customview.dialog.GameTransferDialog
import com.kotlin.sbapp.customview.dialog.HomeChampionDialog
import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentBottomDialog
import com.kotlin.sbapp.customview.dialog.SearchGameDialog
import com.kotlin.sbapp.customview.dialog.SearchProviderDialog
import com.kotlin.sbapp.customview.dialog.SelectProviderDialog
import com.kotlin.sbapp.databinding.FragmentHomeNewBinding
import com.kotlin.sbapp.repository.result.CarouselResult
import com.kotlin.sbapp.repository.result.GameCategoryResult
import com.kotlin.sbapp.repository.result.GameListResult
import com.kotlin.sbapp.repository.result.GameProviderResult
import com.kotlin.sbapp.repository.result.GetCategoryResult
import com.kotlin.sbapp.repository.result.GoldInfoResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.repository.result.MenuInfoResult
import com.kotlin.sbapp.repository.result.QuickBarResult
import com.kotlin.sbapp.repository.result.ShowOffGameBetResult
import com.kotlin.sbapp.ui.bank.BankCardActivity
import com.kotlin.sbapp.ui.daily.DailyActivity
import com.kotlin.sbapp.ui.game.GameMallActivity
import com.kotlin.sbapp.ui.goldbox.GoldBoxActivity
import com.kotlin.sbapp.ui.my.MyDataOverViewActivity
import com.kotlin.sbapp.ui.personal.PersonalMsgActivity
import com.kotlin.sbapp.ui.withdrawal.WithdrawalActivity
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.TelescopicAnimator
import com.kotlin.sbapp.utils.Utils
import com.zhy.adapter.recyclerview.CommonAdapter

import java.util.ArrayList
import java.util.Comparator

import kotlin.time.Duration.Companion.seconds

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as the click listener for every view registered with setOnClickListener(this). It also
 * serves as the OnItemClickListener given to QuickBarAdapter and JSBridge.
 */
class HomeFragment : BaseFragment(), OnItemClickListener {

    /**
     * Set in onTransCallback just before getGoldInfo. goldinfoResponse then reads it to ask for
     * that provider's balance. It stays 0 until a transfer is chosen.
     */
    internal var mGameProviderId = 0
    private var telescopicAnimator: TelescopicAnimator? = null
    lateinit var mCategoryAdapter: HomeCategoryAdapter
    /**
     * Kept so that moveToPosition can read the first and last visible rows of the category list.
     */
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var mQuickBarAdapter: CommonAdapter<QuickBarResult.Data>
    lateinit var mSelectProviderDialog: SelectProviderDialog
    lateinit var mSearchProviderDialog: SearchProviderDialog
    lateinit var mSearchGameDialog: SearchGameDialog
    /**
     * Assigned by casting the host activity in onViewCreated and again in onResume. The fragment
     * therefore needs MainTwoActivity as its host.
     */
    lateinit var mActivity: MainTwoActivity
    /**
     * Set only by a successful goldinfoResponse. oneGameBalanceResponse reads it, so a balance
     * response has to follow a gold-info success, or this lateinit access throws.
     */
    lateinit var mGoldInfoRsult : GoldInfoResult
    var returnCount = 0

    /**
     * The drawer belongs to the activity. The drawer items are looked up inside it, and their
     * clicks come back to this fragment's onClick.
     */
    private lateinit var mDrawerLayoutView: View

    private lateinit var mWithdrawalItem: DrawerItemCustomView
    private lateinit var mTransferItem: DrawerItemCustomView
    private lateinit var mBonusItem: DrawerItemCustomView
    private lateinit var mWalletHistoryItem: DrawerItemCustomView
    private lateinit var mBetHistoryItem: DrawerItemCustomView
    private lateinit var mBonusCenterItem: DrawerItemCustomView
    private lateinit var mVipCenterItem: DrawerItemCustomView
    private lateinit var mAccountDetailItem: DrawerItemCustomView
    private lateinit var mBillingAccountItem: DrawerItemCustomView
    private lateinit var mProfileItem: DrawerItemCustomView
    private lateinit var mReferFriendItem: DrawerItemCustomView
    /**
     * Replaced by a new adapter on every carousel response.
     */
    private lateinit var mBannerViewpager: BannerViewPagerAdapter

    /**
     * Fragment-scoped through viewModels(), so it lives as long as this fragment instance.
     */
    internal val viewModel: HomeViewModel by viewModels()

    internal lateinit var viewBinding: FragmentHomeNewBinding
    /**
     * Holds the first non-null category response. Later responses do not replace the category
     * lists; they only decide whether the tabs are rebuilt.
     */
    private var categoryData: GetCategoryResult? = null
    /**
     * Passed by reference to HomeCategoryAdapter, so clearing or adding here changes what the
     * adapter shows. Each entry's gameList is filled by gameResponse.
     */
    private val mCategoryList: MutableList<GetCategoryResult.Data> = ArrayList()
    /**
     * The subset of categories whose h5app_status is 1. It is filled together with mCategoryList
     * and shared with the adapter.
     */
    private val mCategoryBannerList: MutableList<GetCategoryResult.Data> = ArrayList()
    /**
     * Kept sorted by ascending sort value. Copies of it go into every GameMallActivity intent.
     */
    private val mGameProvierList: ArrayList<GameProviderResult.Data> = arrayListOf<GameProviderResult.Data>()
    /**
     * Shared with mSelectProviderDialog. Each entry becomes one tab in tabPrivider, and its
     * providers are flattened into mProviderAllList.
     */
    private val mMenuList: MutableList<MenuInfoResult.Data> = ArrayList()
    /**
     * Holds only quick-bar entries whose type is "app". Both quick-bar recycler views draw it
     * through the one mQuickBarAdapter.
     */
    private val mQuickBarResult: MutableList<QuickBarResult.Data> = ArrayList()
    /**
     * Game chosen for transfer in onTransCallback. It is launched after gameDepositeResponse
     * succeeds.
     */
    private var mGameId = ""
    /**
     * Holds at most the four latest bets. Whenever it changes, the category adapter's last row is
     * refreshed.
     */
    private val mShowOffBetResult: MutableList<ShowOffGameBetResult.Data> = ArrayList()
    /**
     * Every provider of every menu entry, in menu order. It is rebuilt by updateProvider and
     * shared with mSearchProviderDialog.
     */
    private val mProviderAllList: MutableList<MenuInfoResult.Data.Provider> = ArrayList()
    /**
     * Filled by searchgameResponse and shared with mSearchGameDialog.
     */
    private val mSearchGameList: MutableList<GameListResult.Data> = ArrayList()
    /**
     * These three flags gate updateCategoryView: the full category refresh runs only once bets,
     * categories and providers have all arrived.
     */
    private var mShowOffAlready = false
    private var mCategoryAlready = false
    private var mProviderAlready = false
    private lateinit var mMeData: MeResult.Data

    private var mShowOffBetResultPosition = 0
    /**
     * Champion types stay 0 until rankingTypeResponse sets them to 1 or 2. HomeChampionDialog
     * receives them as its left and right choices.
     */
    private var mLeftChampionType = 0
    private var mRightChampionType = 0
    override fun onJSCall(h: Int, w: Int) {

    }

    /**
     * One dispatcher for every registered view, matched by comparing the clicked view with each
     * bound view. Drawer entries close the drawer before opening their screen. Web entries pass a
     * URL from BaseApp's URL set together with a title.
     */
    override fun onClick(v: View?) {
        // Toggles the expand bar. The arrow uses the right-pointing icon while expanded, and
        // hideMagicStick restores the left-pointing one.
        if (v == viewBinding.expandBar) {
            if (telescopicAnimator?.isExpand() == true) {
                hideMagicStick()
            } else {
                telescopicAnimator?.expand()
                viewBinding.icArrow.setBackground(
                    requireContext().getDrawable(
                        R.drawable
                            .icon_arrow_right
                    )
                )
            }
        } else if (v == viewBinding.btnProvider) {
            // Shows mProviderAllList, which stays empty until the menu response has run
            // updateProvider.
            mSearchProviderDialog.show()
        } else if (v == viewBinding.searchgame) {
            // Only sends the search request. The searchgameResponse observer fills
            // mSearchGameList, stops the loading indicator and opens the dialog.
            val formBody: MultipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.getBrandCode())
                .addFormDataPart("sort", "sort")
                .addFormDataPart("language", BaseApp.language!!)
                .build()
            viewModel.getSearchGame(formBody)
            startLoading()
        } else if (v == viewBinding.includeTopPartner.viewNotlogin) {
            mActivity.intentToLogin()
        } else if (v == viewBinding.includeTopPartner.imageView12) {
            // Refresh wallet balance
            startLoading()
            // Balance refresh sends an empty token when none is stored. goldResponse stops the
            // loading indicator and shows the result.
            val formBody: MultipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.getBrandCode())
                .addFormDataPart("token", BaseApp.getUserToken() ?: "")
                .addFormDataPart("language", BaseApp.language!!)
                .build()
            viewModel.getGold(formBody)
        } else if (v == viewBinding.includeTopPartner.iconDrawer) {
            mActivity.openDrawerLayout()
        } else if (v == mWithdrawalItem) {
            mActivity.closeDrawerLayout()
            intentTo(mActivity, WithdrawalActivity::class.java)
        } else if (v == mTransferItem) {
            mActivity.closeDrawerLayout()
            val intent: Intent = Intent(mActivity, PopWebViewActivity::class.java)
            intent.putExtra("url", BaseApp.getInstance()?.getURL()?.wallet)
            intent.putExtra("title", getString(R.string.text_transfer))
            mActivity.startActivity(intent)
        } else if (v == mBonusItem) {
            mActivity.closeDrawerLayout()
            val intent: Intent = Intent(mActivity, PopWebViewActivity::class.java)
            intent.putExtra("url", BaseApp.getInstance()?.getURL()?.event)
            intent.putExtra("title", getString(R.string.toolbar_title_event))
            mActivity.startActivity(intent)
        } else if (v == mWalletHistoryItem) {
            mActivity.closeDrawerLayout()
            val intent: Intent = Intent(mActivity, PopWebViewActivity::class.java)
            intent.putExtra("url", BaseApp.getInstance()?.getURL()?.transaction)
            intent.putExtra("title", getString(R.string.toolbar_main_wallet_center))
            mActivity.startActivity(intent)
        } else if (v == mBetHistoryItem) {
            mActivity.closeDrawerLayout()
            val intent: Intent = Intent(mActivity, PopWebViewActivity::class.java)
            intent.putExtra("url", BaseApp.getInstance()?.getURL()?.bet)
            intent.putExtra("title", getString(R.string.toolbar_bet_detail))
            mActivity.startActivity(intent)
        } else if (v == mBonusCenterItem) {
            mActivity.closeDrawerLayout()
            val intent: Intent = Intent(mActivity, PopWebViewActivity::class.java)
            intent.putExtra("url", BaseApp.getInstance()?.getURL()?.task)
            intent.putExtra("title", getString(R.string.bonus_center_title))
            mActivity.startActivity(intent)
        } else if (v == mVipCenterItem) {
            mActivity.closeDrawerLayout()
            // The VIP entry opens TitleWebViewActivity, while the other web entries open
            // PopWebViewActivity.
            val intent = Intent(mActivity, TitleWebViewActivity::class.java)
            intent.putExtra("url", BaseApp.getInstance()?.getURL()?.vip_prize)
            intent.putExtra("title", getString(R.string.vip_canter))
            mActivity.startActivity(intent)
        } else if (v == mAccountDetailItem) {
            mActivity.closeDrawerLayout()
            intentTo(mActivity, MyDataOverViewActivity::class.java)
        } else if (v == mBillingAccountItem) {
            mActivity.closeDrawerLayout()
            intentTo(mActivity, BankCardActivity::class.java)
        } else if (v == mProfileItem) {
            mActivity.closeDrawerLayout()
            intentTo(mActivity, PersonalMsgActivity::class.java)
        } else if (v == mReferFriendItem) {
            mActivity.closeDrawerLayout()
            val intent: Intent = Intent(mActivity, PopWebViewActivity::class.java)
            // This entry falls back to an empty URL when user_friend is missing.
            intent.putExtra("url", BaseApp.getInstance()?.getURL()?.user_friend ?: "")
            intent.putExtra("title", getString(R.string.recommand_friend))
            mActivity.startActivity(intent)
        } else if(v == viewBinding.moveableView){
            // The chosen type is appended to the championship URL. For example, choosing type 2
            // gives the URL followed by "&type=2", opened in TitleWebViewActivity.
            val championDialog =
                HomeChampionDialog(mActivity, mLeftChampionType, mRightChampionType, object : HomeChampionDialog.chooseChampion{
                    override fun choosechampion(type: Int) {
                        Log.d("IRIS", "championurl=" + BaseApp.getInstance()?.getURL()?.championship + "&type=" + type)
                        val intent = Intent(mActivity, TitleWebViewActivity::class.java)
                        intent.putExtra("url", BaseApp.getInstance()?.getURL()?.championship + "&type=" + type)
                        intent.putExtra("title", getString(R.string.title_tournament))
                        mActivity.startActivity(intent)
                    }
                })
            championDialog.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here and read by every later method. Nothing that touches
        // viewBinding may run before onCreateView.
        setToolBar("")
        viewBinding = FragmentHomeNewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads bgOne by the status bar height so the top content starts below the status bar.
        mActivity = activity as MainTwoActivity
        viewBinding.bgOne.setPadding(0, mActivity.getStatusBarHeight(), 0, 0);
        // initView builds the adapters, dialogs and animator that the observers write into. It has
        // to run before observeViewModel.
        initView()
        initData()
        observeViewModel()
    }

    /**
     * Binds the drawer items, registers click listeners, requests the carousel, and creates every
     * adapter and dialog over the shared lists.
     */
    private fun initView() {
        mDrawerLayoutView = mActivity.getDrawerView()
        mWithdrawalItem =
            mDrawerLayoutView.findViewById<DrawerItemCustomView>(R.id.item_withdrawal)
        mTransferItem =
            mDrawerLayoutView.findViewById<DrawerItemCustomView>(R.id.item_transfer)
        mBonusItem = mDrawerLayoutView.findViewById<DrawerItemCustomView>(R.id.item_bonus)
        mWalletHistoryItem =
            mDrawerLayoutView.findViewById<DrawerItemCustomView>(R.id.item_wallet_detail)
        mBetHistoryItem =
            mDrawerLayoutView.findViewById<DrawerItemCustomView>(R.id.item_bet_detail)
        mBonusCenterItem =
            mDrawerLayoutView.findViewById<DrawerItemCustomView>(R.id.item_bonus_center)
        mVipCenterItem =
            mDrawerLayoutView.findViewById<DrawerItemCustomView>(R.id.item_vip_center)
        mAccountDetailItem =
            mDrawerLayoutView.findViewById<DrawerItemCustomView>(R.id.item_account_detail)
        mBillingAccountItem =
            mDrawerLayoutView.findViewById<DrawerItemCustomView>(R.id.item_setting_bank)
        mProfileItem =
            mDrawerLayoutView.findViewById<DrawerItemCustomView>(R.id.item_personal_msg)
        mReferFriendItem = mDrawerLayoutView.findViewById<DrawerItemCustomView>(
            R.id.item_recommand_friend
        )
        // The animator wraps expandBar. Its length is set later from the measured width of the
        // hidden quick bar.
        telescopicAnimator = TelescopicAnimator(viewBinding.expandBar)

        // The carousel request carries only brand code and language; no token is needed.
        val formBody: MultipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.getBrandCode())
            .addFormDataPart("language", BaseApp.language!!)
            .build()

        viewModel.getCarousel(formBody)
        // Loads the brand logo. Coil gets a null source when brand data or its image is missing.
        viewBinding
            .includeTopPartner
            .bigLogo.load(BaseApp.getInstance()?.brandData?.brandInfo?.image)
        viewBinding
            .includeTopPartner
            .imageView12.setOnClickListener(this)
        viewBinding
            .includeTopPartner
            .viewNotlogin.setOnClickListener(this)
        viewBinding
            .includeTopPartner
            .iconDrawer.visibility = View.VISIBLE
        viewBinding
            .includeTopPartner
            .iconDrawer.setOnClickListener(this) //開起drawer

        mWithdrawalItem.setOnClickListener(this)
        mTransferItem.setOnClickListener(this)
        mBonusItem.setOnClickListener(this)
        mWalletHistoryItem.setOnClickListener(this)
        mBetHistoryItem.setOnClickListener(this)
        mBonusCenterItem.setOnClickListener(this)
        mVipCenterItem.setOnClickListener(this)
        mAccountDetailItem.setOnClickListener(this)
        mBillingAccountItem.setOnClickListener(this)
        mProfileItem.setOnClickListener(this)
        mReferFriendItem.setOnClickListener(this)
        viewBinding.btnProvider.setOnClickListener(this)
        viewBinding.searchgame.setOnClickListener(this)
        viewBinding.expandBar.setOnClickListener(this)
        viewBinding.moveableView.setOnClickListener(this)





        // Vertical list with one row per category. moveToPosition reads this same manager.
        mLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewBinding.gameCategoryRecyclerview.layoutManager = mLayoutManager
        // Three callbacks. A game tile always counts as a single game, with an empty provider
        // name. A banner passes its url and openType, turning null into an empty string. "All"
        // opens GameMallActivity with the category id.
        mCategoryAdapter =
            HomeCategoryAdapter(mCategoryList, mCategoryBannerList, mShowOffBetResult, object : HomeCategoryAdapter.CategoryGameClickListener{
                override fun onCategoryGameClick(data: GameCategoryResult.Data.Inside) {
                    handelClickEvent(data.id.toString(), data.game_provider_id, true, "")
                }
            }, object : HomeCategoryAdapter.CategoryBannerClickListener{
                override fun onCategoryBannerClick(url: String?, openType: String?) {
                    handleBannerJump(url ?: "", openType ?: "")
                }
            },object : HomeCategoryAdapter.CategoryAllClickListener{
                override fun onCategoryallClick(title: String?, id: String) {
                    val intent =
                        Intent(requireContext(), GameMallActivity::class.java)
                    intent.putExtra("gameBrandTitle", title)
                    intent.putExtra("gameCategory", id)
                    // A new ArrayList copy, so the intent carries the provider list as it is at
                    // click time.
                    intent.putParcelableArrayListExtra("gameProvider", ArrayList(mGameProvierList))
                    startActivity(intent)
                }
            },requireContext())

        viewBinding.gameCategoryRecyclerview.adapter = mCategoryAdapter

        // A provider tap launches the first id in gameIds, so gameIds needs at least one entry.
        // The id goes through Number, so 12.0 becomes "12".
        mSelectProviderDialog = SelectProviderDialog(
            requireContext(),
            mMenuList,
            object : SelectProviderDialog.onClickListener {
                override fun clickProvider(item: MenuInfoResult.Data.Provider) {
                    handelClickEvent((item.gameIds[0] as Number).toInt().toString(), item.id, item.singleGame, item.name)
                }
            }
        )

        mSearchProviderDialog = SearchProviderDialog(
            requireContext(),
            mProviderAllList,
            object : SearchProviderDialog.onClickListener {
                override fun clickProvider(item: MenuInfoResult.Data.Provider) {
                    handelClickEvent((item.gameIds[0] as Number).toInt().toString(), item.id, item.singleGame, item.name)
                }
            }
        )

        // A search result always counts as a single game, carrying its provider name.
        mSearchGameDialog = SearchGameDialog(
            requireContext(),
            mSearchGameList,
            object : SearchGameDialog.onClickListener {
                override fun clickProvider(item: GameListResult.Data) {
                    handelClickEvent(item.id.toString(), item.game_provider_id, true, item.game_provider_name)
                }
            }
        )

        // The fragment is the adapter's click listener. The same adapter feeds both quick-bar
        // lists, so one notifyDataSetChanged refreshes both.
        mQuickBarAdapter = QuickBarAdapter(
            this,
            requireContext(),
            mQuickBarResult
        )

        viewBinding.quickBarRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        viewBinding.quickBarRecyclerView.adapter = mQuickBarAdapter
        viewBinding.quickBarRecyclerViewInvible.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        viewBinding.quickBarRecyclerViewInvible.adapter = mQuickBarAdapter
    }

    /**
     * Runs on every return to the screen. It re-checks login, shows the matching header group, and
     * when logged in refreshes profile and balance, each with its own body from
     * getBasicRequestBody.
     */
    override fun onResume() {
        super.onResume()
        setToolBar("")
        mActivity = activity as MainTwoActivity
        if (BaseApp.getInstance()!!.getIsLogin()) {
            viewBinding.includeTopPartner.alreadyLoginGroup.visibility =
                View.VISIBLE;
            viewBinding.includeTopPartner.viewNotlogin.visibility =
                View.GONE

            var formBody: RequestBody = getBasicRequestBody()
            viewModel.getMe(formBody)

            formBody = getBasicRequestBody()
            viewModel.getGold(formBody)
        } else {
            viewBinding.includeTopPartner.alreadyLoginGroup.visibility =
                View.INVISIBLE;
            viewBinding.includeTopPartner.viewNotlogin.visibility =
                View.VISIBLE
        }
        // startSocket here is paired with stopSocket in onPause, so the socket runs only while the
        // screen is resumed.
        mActivity.startSocket();
    }

    override fun onPause() {
        super.onPause()
        mActivity.stopSocket();
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending recent-bets poll, so no request is sent once the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        // onDestroy can run without onViewCreated ever assigning mActivity, so the check avoids a
        // lateinit exception.
        if (this::mActivity.isInitialized) {
            mActivity.stopSocket();
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so callbacks stop when the view is destroyed
     * and reattach on a new view.
     */
    private fun observeViewModel() {
        viewModel.errorResponse.observe(viewLifecycleOwner) {
            stopLoading()
            // The error is a pair of strings whose first entry is parsed as an integer code. toInt
            // throws if that entry is not numeric.
            handleErrorResponse(it[0].toInt(), it[1])
        }
        viewModel.maintainResponse.observe(viewLifecycleOwner)  {
            // Any maintenance response sends the user to the maintenance page with an empty
            // argument.
            intentToMaintainPage("")
        }
        // When data is null, the previous results stay in mSearchGameList, and the dialog still
        // opens and shows them.
        viewModel.searchgameResponse.observe(viewLifecycleOwner){
            Log.d("IRIS", "result=" + it!!.data)
            stopLoading()
            if(it!= null){
                it.data?.let { data ->
                    mSearchGameList.clear()
                    mSearchGameList.addAll(data)
                }
            }

            mSearchGameDialog.show()
        }
        // Writes the game count into the search button label through a format string.
        viewModel.gameNumResponse.observe(viewLifecycleOwner) {
            if(it!= null){
                viewBinding.searchgame.setText(getString(R.string.text_search_games, it.num.toString()))
            }
        }
        // Answers the DailyBox banner. The first card whose lowercased bank name matches opens
        // GoldBoxActivity and returns from the lambda. Without a match, a non-null response shows
        // the link-your-card dialog.
        viewModel.bankCardResponse.observe(viewLifecycleOwner) {
            stopLoading()
            var gcashExists = false;
            if(it != null){
                if(it.data.isNotEmpty()){
                    for(item in it.data){
                        if(item.bank_name.lowercase() == "gcash"){
                            val intent = Intent(requireContext(), GoldBoxActivity::class.java)
                            startActivity(intent)
                            gcashExists = true
                            return@observe
                        }
                    }
                }
            }
            if(it != null && !gcashExists) {
                val dialog = OneBtnTitleContentBottomDialog(
                    requireContext(),
                    getString(R.string.text_notice),
                    "Please remember to link your Gcash card.",
                    getString(R.string.bank_card_add_digital),
                    BankCardDialogListener(this)
                )
                dialog.show();
            }
        }
        // Keeps only "app" entries. The adapter is notified even for a null response.
        viewModel.quickBarResponse.observe(viewLifecycleOwner) {
            if(it != null){
                mQuickBarResult.clear()
                mQuickBarResult.addAll(it.data.filter { data -> data.type == "app" })
            }
            mQuickBarAdapter.notifyDataSetChanged()

            // Posted so the width is read after the next layout pass, once the refreshed items are
            // measured. The animator then expands to the full bar length.
            viewBinding.quickBarRecyclerViewInvible.post({
                telescopicAnimator?.setLength(viewBinding.expandBarInvible.width)
            })
        }
        // Sorts providers by ascending sort, marks providers ready and tries the full category
        // refresh.
        viewModel.gameProviderResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                mGameProvierList.clear()
                mGameProvierList.addAll(it.data.sortedWith(object : Comparator<GameProviderResult.Data> {
                    override fun compare(
                        a: GameProviderResult.Data?,
                        b: GameProviderResult.Data?
                    ): Int {
                        return compareValues(a!!.sort, b!!.sort);

                    }
                }))
                mProviderAlready = true
                updateCategoryView()
            }
        }

        // Each non-null response builds a new adapter, binds the dots indicator to the pager and
        // starts an AutoScroller tied to the view lifecycle.
        viewModel.carouselResponse.observe(viewLifecycleOwner) {
            if(it!= null){
                mBannerViewpager = BannerViewPagerAdapter(
                    requireContext(),
                    it.data,
                    BannerClickHandler(this)
                )

                viewBinding.includeHomeBanner.bannerView.adapter = mBannerViewpager
                viewBinding.includeHomeBanner.dotsIndicator.setViewPager(viewBinding.includeHomeBanner.bannerView)

                val autoScroller : AutoScroller =  AutoScroller(viewBinding.includeHomeBanner.bannerView, viewLifecycleOwner.lifecycle, 4000)
                autoScroller.setAutoScroll(true)
            }
        }
        // Joins the entries, each followed by five spaces. For example, ["A","B"] becomes "A     B
        // ", which is then started scrolling.
        viewModel.marqueeResponse.observe(viewLifecycleOwner){
            if(it!= null){
                var marqueeText: String = ""
                for(i in 0 until it.data.size){
                    marqueeText += it.data[i] + "     "
                }

                viewBinding.homeMarqueeView.setText(marqueeText)
                viewBinding.homeMarqueeView.start()
            }

        }

        // Replaces the menu list, then rebuilds the provider tabs and the flattened provider list.
        viewModel.menuResponse.apply {
            observe(viewLifecycleOwner) {
                val item = it.data
                mMenuList.clear()
                mMenuList.addAll(item)
                updateProvider()
            }
        }

        viewModel.goldResponse.observe(viewLifecycleOwner) {
            stopLoading()
            if(it!= null){
                BaseApp.saveAmount(it.data)
                viewBinding.includeTopPartner.userWallet.setText(formatString(it.data.toDouble()))
            }
        }

        // A non-null response is saved first. The header then always reads BaseApp.me, so a null
        // response shows the last saved profile, and the !! throws if none was ever saved.
        viewModel.meResponse.observe(viewLifecycleOwner) {
            if(it!= null){
                BaseApp.getInstance()?.saveMe(it.data)
            }
            mMeData = BaseApp.getInstance()?.me!!

            viewBinding.includeTopPartner.userName.setText(mMeData.member_info.nickname)
            viewBinding.includeTopPartner.vipImage.load(mMeData.member_info.image)
        }

        // The first non-null response fills both category lists, gives each category an empty game
        // list and starts the game chain at position 0. A later response with as many categories
        // as existing tabs skips rebuilding the tabs.
        viewModel.categoryResponse.observe(viewLifecycleOwner) {
            var doNothing = false;
            if (it != null) {
                if(categoryData != null){
                    if(categoryData!!.data.size == viewBinding.tabCategory.tabCount){
                        doNothing = true
                    }
                }else{
                    categoryData = it
                    mCategoryList.clear()
                    mCategoryList.addAll(categoryData!!.data)
                    mCategoryBannerList.clear()
                    mCategoryBannerList.addAll(categoryData!!.data.filter { item-> item.h5app_status == 1 })

                    returnCount = 0
                    for (item in mCategoryList) {
                        // Each category needs a list before its games arrive, because gameResponse
                        // appends through a nullable call that would skip a null list.
                        item.gameList = arrayListOf<GameCategoryResult.Data.Inside>()
                    }

                    if (mCategoryList.isNotEmpty()) {
                        // Only the first category is requested here. gameResponse requests each
                        // following one in turn.
                        callCategoryGameList(0, mCategoryList[0].id.toString())
                    }
                }

                // Set on every non-null response, so a refresh can happen even when the tabs were
                // not rebuilt.
                mCategoryAlready = true

                if(!doNothing) {
                    viewBinding.tabCategory.isSmoothScrollingEnabled = true
                    val inflater = getLayoutInflater()

                    // Each tab is a custom view 65 by 40 dp with a 4 dp end margin, showing the
                    // category's image_banner.
                    for (i in 0 until categoryData?.data!!.size) {
                        val tab = viewBinding.tabCategory.newTab()
                        val viewlayout =
                            inflater.inflate(R.layout.item_home_tab, null)
                        viewlayout.layoutParams = LinearLayout.LayoutParams(
                            Utils.dpToPx(requireContext(), 65),
                            Utils.dpToPx(requireContext(), 40),
                        )
                            .also { params ->
                                params.marginEnd = Utils.dpToPx(requireContext(), 4)
                            }

                        tab.customView = viewlayout

                        val imageView = viewlayout.findViewById<ImageView>(R.id.tab_icon)

                        Log.d(
                            "IRIS",
                            "position=" + i + ", size = " + categoryData!!.data[i].name
                        )
                        imageView.load(categoryData?.data!![i].image_banner)

                        viewBinding.tabCategory.addTab(tab)
                    }

                    // The first tab is selected before the listener is added, so this initial
                    // selection is not delivered to TabSelectedListener.
                    viewBinding.tabCategory.getTabAt(0)?.select()

                    viewBinding.tabCategory.addOnTabSelectedListener(TabSelectedListener(this))
                }

                updateCategoryView()
            }
        }

        // On success, stores the gold info and asks for the balance of the provider saved in
        // mGameProviderId. The transfer dialog needs both results.
        viewModel.goldinfoResponse.observe(viewLifecycleOwner) {
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                mGoldInfoRsult = it!!
                val formBody: MultipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.getBrandCode())
                    .addFormDataPart("token", BaseApp.getUserToken() ?: "")
                    .addFormDataPart("game_provider_id", mGameProviderId.toString())
                    .addFormDataPart("language", BaseApp.language!!)
                    .build()
                viewModel.getOneGameBalance(formBody)
            }
        }
        // The loading indicator stops whatever the status is. Only a successful balance opens
        // GameTransferDialog, which gets both results and a listener bound to this fragment.
        viewModel.oneGameBalanceResponse.observe(viewLifecycleOwner) {
            stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                val dialog = GameTransferDialog(
                    requireContext(),
                    it!!,
                    mGoldInfoRsult,
                    TransferDialogListener(this))
                dialog.show()
            }
        }

        // A successful deposit launches the game stored in mGameId by onTransCallback. The launch
        // result arrives in gameLaunchResponse.
        viewModel.gameDepositeResponse.observe(viewLifecycleOwner) {
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                val formBody: MultipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.getBrandCode())
                    .addFormDataPart("token", BaseApp.getUserToken() ?: "")
                    .addFormDataPart("game_id", mGameId)
                    .addFormDataPart("language", BaseApp.language!!)
                    .build()
                viewModel.getGameLaunch(formBody)
            }
        }

        // data.position selects the category row. Games are appended to its list and cached by
        // name under provider id joined with game id: provider 3, game 45 gives key "345".
        viewModel.gameResponse.observe(viewLifecycleOwner) {
            if (it.data != null) {
                if(it.data.list == null){
                    mCategoryList[it.data.position].gameList
                }else{
                    val array = mCategoryList[it.data.position].gameList
                    array?.addAll(it.data.list)

                    for(item in it.data.list){
                        val nameResult = BaseApp.mGameNameList[(""+item.game_provider_id + item.id)]
                        if(nameResult != null){
                            BaseApp.mGameNameList[("" + item.game_provider_id + item.id)] = item.name
                        }else{
                            BaseApp.mGameNameList[("" + item.game_provider_id + item.id)] = item.name
                        }
                    }
                }



                Log.d("Map", "gameResponse size="+ BaseApp.mGameNameList.size)
                // The adapter's map is rebuilt and only this row is redrawn.
                mCategoryAdapter.initCategoryMap()
                mCategoryAdapter.notifyItemChanged(it.data.position)

                // Continues the chain. With three categories, the responses for 0 and 1 request 1
                // and 2, and the response for 2 stops because 3 < 3 is false.
                if (it.data.position + 1 < mCategoryList.size) {
                    callCategoryGameList(
                        it.data.position + 1,
                        mCategoryList[it.data.position + 1].id.toString()
                    )
                }
            }
        }

        // Adds a provider's games to the shared name cache, then fills product names for recent
        // bets now found there. The bets row is the adapter's last item, so only that row is
        // redrawn.
        viewModel.gameMapResponse.observe(viewLifecycleOwner) {
            Log.d("IRIS", "gameMapResponse size="+ it?.data?.size)
            if(it!= null){
                it.data?.let {
                    for (item in it) {
                        val nameResult =
                            BaseApp.mGameNameList[("" + item.game_provider_id + item.id)]
                        if(nameResult != null){
                            BaseApp.mGameNameList[(""+ item.game_provider_id + item.id)] =
                                item.name
                        }else{
                            BaseApp.mGameNameList[(""+ item.game_provider_id + item.id)] =
                                item.name
                        }

                        Log.d(
                            "IRIS",
                            "gameMapResponse size=" + BaseApp.mGameNameList.size+"BaseApp.mGameNameList="+BaseApp.mGameNameList
                        )
                    }
                }
            }


            for ((i,item) in mShowOffBetResult.withIndex()) {
                val nameResult =
                    BaseApp.mGameNameList[("" + item.game_provider_id + item.game_id)]
                if (nameResult != null) {
                    mShowOffBetResult[i].bet_info[0].product_name =
                        nameResult
                }
            }
            mCategoryAdapter.notifyItemChanged(mCategoryAdapter.itemCount - 1)

            BaseApp.mGameNameList.forEach { (key, value) ->
                Log.d("Map", "key=$key, value=$value")
            }


        }

        // Stops the loading indicator and closes the provider dialog. Only a non-null
        // contentIfNotHandled with data starts the game.
        viewModel.gameLaunchResponse.observe(viewLifecycleOwner) {
            stopLoading()
            mSelectProviderDialog.dismiss()
            if(it!= null){
                val launchResult = it.contentIfNotHandled
                if (launchResult != null && launchResult.data != null) {
                    val i = Intent(context, GameWebViewActivity::class.java)
                    i.putExtra(
                        "url",
                        launchResult.data.url
                    )
                    i.putExtra(
                        "game_id",
                        launchResult.data.game_id.toString()
                    )
                    (activity as MainTwoActivity).startActivityForResult(i, 3)
                }
            }
        }

        // An empty mShowOffBetResult means first load. It keeps the last four bets (ten bets give
        // subList(6, 10)), clears their names, fills them from the cache or asks for the
        // provider's game map, marks bets ready and starts polling.
        viewModel.showoffBetResponse.observe(viewLifecycleOwner) {
            val betData = it?.data

            if (mShowOffBetResult.isEmpty()) {
                if(it!!.data!!.size > 4){
                    mShowOffBetResult.addAll(it!!.data!!.subList(it!!.data!!.size - 4, it!!.data!!.size))
                }else{
                    mShowOffBetResult.addAll(it!!.data!!)
                }

                for ((i, item) in mShowOffBetResult.withIndex()) {

                    // The name is blanked first, so a bet that misses the cache shows nothing
                    // until gameMapResponse fills it.
                    mShowOffBetResult[i].bet_info[0].product_name =
                        ""
                    val nameResult =
                        BaseApp.mGameNameList[("" + item.game_provider_id + item.game_id)]
                    if (nameResult != null) {
                        mShowOffBetResult[i].bet_info[0].product_name =
                            nameResult
                    } else {
                        val formBody: MultipartBody = MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("code", BaseApp.getBrandCode())
                            .addFormDataPart("provider_id", item.game_provider_id.toString())
                            .addFormDataPart("sort", "sort")
                            .addFormDataPart("language", BaseApp.language!!)
                            .build()

                        viewModel.getGameMap(formBody)
                    }
                }
                mShowOffAlready = true
                updateCategoryView()
                // Polling begins only after the first load. callShowOffContain cancels any earlier
                // poll, so a repeated first load does not stack timers.
                callShowOffContain()
            } else {
                // Later responses, including the poll's, replace the list through
                // handleShowOffBets.
                handleShowOffBets(betData)
            }
        }

        // The champion button shows only when some event has status 1. The first two active events
        // that allow type "1" or "2" fill left, then right, with "1" checked first. Types ["2"]
        // and ["1","2"] give left 2 and right 1.
        viewModel.rankingTypeResponse.observe(viewLifecycleOwner) {
            if(it!= null){
                if(it.event.isNotEmpty()){
                    val data = it.event.filter { e -> e.status == 1 }
                    if(data.isNotEmpty()){
                        viewBinding.moveableView.visibility = View.VISIBLE
                    }else{
                        viewBinding.moveableView.visibility = View.GONE
                    }
                    var count = 0;
                    for(item in data){
                        if(item.allow_game_types.contains("1")){
                            if(count == 0) {
                                mLeftChampionType = 1
                                count++
                            }
                            else if(count == 1){
                                mRightChampionType = 1
                                break
                            }
                        }else if(item.allow_game_types.contains("2")){
                            if(count == 0) {
                                mLeftChampionType = 2
                                count++
                            }
                            else if(count == 1){
                                mRightChampionType = 2
                                break
                            }
                        }
                    }
                }else{
                    viewBinding.moveableView.visibility = View.GONE
                }
            }
        }
    }


    // One poll at a time: a new one replaces the last, and none runs after onDestroy.
    private val handler = Handler()

    /**
     * Cancels any pending poll, then posts a runnable that asks for recent bets and reposts
     * itself. Requests go out every 60 seconds, the first one 60 seconds after this call.
     */
    fun callShowOffContain(){
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(object : Runnable {
            override fun run() {
                viewModel.getShowoffGameBet(getBasicRequestBody())
                handler.postDelayed(this, 60.seconds.inWholeMilliseconds)
            }
        }, 60.seconds.inWholeMilliseconds)
    }

    /**
     * Replaces the bets with at most the last four entries. Null or empty data clears the row.
     * Names come from the cache, and a game-map request is sent for each uncached bet.
     */
    fun handleShowOffBets(data: List<ShowOffGameBetResult.Data>?) {
        val result = mutableListOf<ShowOffGameBetResult.Data>()
        if (data != null && data.isNotEmpty()) {
            if(data.size > 4){
                val lastFour = data.takeLast(4) // 获取列表的最后四个元素
                result.addAll(lastFour)
            }else{
                result.addAll(data)
            }
        }

        mShowOffBetResult.clear()
        mShowOffBetResult.addAll(result)

        for ((i, item) in mShowOffBetResult.withIndex()) {
            val nameResult =
                BaseApp.mGameNameList[("" + item.game_provider_id + item.game_id)]
            if (nameResult != null) {
                Log.d("IRIS", "findItem="+nameResult)
                mShowOffBetResult[i].bet_info[0].product_name =
                    nameResult
            } else {
                Log.d("IRIS", "call gamemap")
                val formBody: MultipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.getBrandCode())
                    .addFormDataPart("provider_id", item.game_provider_id.toString())
                    .addFormDataPart("sort", "sort")
                    .addFormDataPart("language", BaseApp.language!!)
                    .build()

                viewModel.getGameMap(formBody)
            }
        }
        // The bets row is the adapter's last item, so only it is redrawn.
        mCategoryAdapter.notifyItemChanged(mCategoryAdapter.itemCount - 1)
    }

    /**
     * Redraws the whole category list only once providers, categories and bets have all arrived at
     * least once.
     */
    fun updateCategoryView() {
        if (mProviderAlready && mCategoryAlready && mShowOffAlready) {
            mCategoryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Fires the brand-level requests that need no token. Ranking events and the game count are
     * requested only when the brand has a non-empty eventUrl, which both URLs are built from.
     */
    fun initData() {
        val formBody: MultipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.getBrandCode())
            .addFormDataPart("language", BaseApp.language!!)
            .build()
        viewModel.getMenu(formBody)
        viewModel.getMarquee(formBody)
        viewModel.getCategory(formBody)
        viewModel.getGameProvider(formBody)
        viewModel.getQuickBar(formBody)
        viewModel.getShowoffGameBet(formBody)

        val eventUrl = BaseApp.getInstance()?.brandData?.urlInfo?.eventUrl
        if(eventUrl != null && eventUrl.length > 0){
            viewModel.getRankingType(
                BaseApp.getInstance()?.brandData?.urlInfo?.eventUrl + "/betRanking/list/bet_ranking_by_type?code=Bonus365")

            val formBody: MultipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.getBrandCode())
                .addFormDataPart("language", BaseApp.language!!)
                .build()
            viewModel.getGamesNum( BaseApp.getInstance()?.brandData?.urlInfo?.eventUrl + "/game/num", formBody)
        }
    }

    class JSBridge(val context: Context, val listener: OnItemClickListener) {
        @JavascriptInterface
        fun setLiveHeight(h: Int, w: Int) {
            listener.onJSCall(h, w)
        }
    }

    /**
     * Checks in order. A last path segment of DailyAttend opens DailyActivity, and DailyBox checks
     * bank cards through bankCardResponse. Otherwise "_self" opens the in-app web view, "_blank"
     * opens an external viewer, and any other openType does nothing.
     */
    fun handleBannerJump(url: String, openType: String){
        val uri = Uri.parse(url)
        if (uri.lastPathSegment.equals("DailyAttend")) {
            val intent = Intent(requireContext(), DailyActivity::class.java)
            startActivity(intent)
        } else if(uri.lastPathSegment.equals("DailyBox")){
            startLoading()
            viewModel.getBank(getBasicRequestBody())
        }else if (openType == "_self") {
            val intent = Intent(context, TitleWebViewActivity::class.java)
            if(BaseApp.getUserToken() == null || BaseApp.getUserToken()!!.length == 0){
                intent.putExtra("url", url)
            }else{
                intent.putExtra("url", url+"?token="+BaseApp.getUserToken())
            }
            intent.putExtra("title", " ")
            requireContext().startActivity(intent)
        } else if (openType == "_blank") {
            val intent =
                Intent(Intent.ACTION_VIEW)
            val handleUrl = url.replace("{TOKEN}", BaseApp.getUserToken() ?: "")
            if (handleUrl.contains("http://") || handleUrl.contains("https://")) {
                intent.putExtra("url", handleUrl)
                intent.setData(Uri.parse(handleUrl))
                startActivity(intent)
            }
        }
    }


    /**
     * A logged-out user goes to login. A single game either launches at once, when auto_to_game is
     * 1, or asks first. Anything else opens GameMallActivity for the provider.
     */
    private fun handelClickEvent(
        gameId: String,
        gameProviderId: Int,
        isSingleGame: Boolean,
        providerName: String?
    ) {
        if (BaseApp.getInstance()!!.getIsLogin()) {
            if (isSingleGame) {
                if ((BaseApp.getInstance()?.me?.member_info?.auto_to_game ?: 0) == 1) {
                    startLoading()
                    val formBody: MultipartBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("code", BaseApp.getBrandCode())
                        .addFormDataPart("token", BaseApp.getUserToken() ?: "")
                        .addFormDataPart("game_id", gameId)
                        .addFormDataPart("language", BaseApp.language!!)
                        .build()
                    viewModel.getGameLaunch(formBody)
                } else {
                    val dialog = GameConfirmDialog(
                        requireContext(),
                        object : GameConfirmDialog.clickDialog {
                            override fun onGoInCallback() {
                                startLoading()
                                val formBody: MultipartBody = MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("code", BaseApp.getBrandCode())
                                    .addFormDataPart("token", BaseApp.getUserToken() ?: "")
                                    .addFormDataPart("game_id", gameId)
                                    .addFormDataPart("language", BaseApp.language!!)
                                    .build()
                                viewModel.getGameLaunch(formBody)
                            }

                            // The transfer path saves both ids, because the gold-info, balance and
                            // deposit responses arrive later and read them from fields.
                            override fun onTransCallback() {
                                startLoading()
                                mGameProviderId = gameProviderId
                                mGameId = gameId
                                viewModel.getGoldInfo(getBasicRequestBody())

                            }
                        })

                    dialog.show()
                }
            } else {
                // A provider with many games closes the provider dialog and opens the game mall
                // filtered by provider code, with a copy of the provider list.
                mSelectProviderDialog.dismiss()
                val intent =
                    Intent(requireContext(), GameMallActivity::class.java)
                intent.putExtra("gameBrandTitle", providerName)
                intent.putExtra("gameBrandCode", gameProviderId.toString())
                intent.putParcelableArrayListExtra("gameProvider", ArrayList(mGameProvierList))
                startActivity(intent)
            }
        } else {
            (activity as BaseActivity).intentToLogin()
        }
    }

    interface ViewPageFragmentListener {
        fun onSwitchToNextFragment(gameBrandTitle: String, gameBrandCode: String)
    }

    /**
     * Asks for the first page of up to 15 games in one category. The position goes with the
     * request, and gameResponse reads it back as data.position to pick the row.
     */
    fun callCategoryGameList(position: Int, categoryID: String) {
        val formBody: MultipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.getBrandCode())
            .addFormDataPart("category", categoryID)
            .addFormDataPart("sort", "sort")
            .addFormDataPart("page", "1")
            .addFormDataPart("page_size", "15")
            .addFormDataPart("language", BaseApp.language!!)
            .build()

        viewModel.getGameList(formBody, position)
    }

    /**
     * A target at or above the first visible row uses smoothScrollToPosition. A visible target
     * scrolls by its child's top so it lines up with the top edge, and child indexes count from
     * the first visible row. A target below the visible rows scrolls to the position.
     */
    fun moveToPosition(position:Int) {
        val firstItem: Int = mLayoutManager.findFirstVisibleItemPosition()
        val lastItem: Int = mLayoutManager.findLastVisibleItemPosition()
        if (position <= firstItem) {
            viewBinding.gameCategoryRecyclerview.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            // With first visible row 2 and target 4, the child at index 2 is the target, and its
            // top is how far to scroll.
            val childTop = viewBinding.gameCategoryRecyclerview.getChildAt(position - firstItem).top
            viewBinding.gameCategoryRecyclerview.smoothScrollBy(0, childTop)
        } else {
            viewBinding.gameCategoryRecyclerview.smoothScrollToPosition(position)
        }

    }

    /**
     * One page per carousel item. Each page is added to the container in instantiateItem and
     * removed in destroyItem, and the page view is its own key in isViewFromObject.
     */
    class BannerViewPagerAdapter(
        private val context: Context,
        private var images: List<CarouselResult.Data>,
        private var listener: BannerClickListener
    )  : PagerAdapter() {
        override fun getCount() = images.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layout = LayoutInflater.from(context)
                .inflate(R.layout.banner_view_image, container, false)
            val imageView = layout.findViewById<ImageView>(R.id.home_banner_view)
            imageView.load(images[position].image)
            // A DailyAttend link goes to the listener. Any other link opens TitleWebViewActivity,
            // with "?token=" plus the token appended when a token exists.
            layout.setOnClickListener {
                val uri = Uri.parse(images[position].link)
                if (uri.lastPathSegment.equals("DailyAttend")) {
                    listener.onBannerClick(position, images[position])
                }else{
                    val intent = Intent(context, TitleWebViewActivity::class.java).apply {
                        if(BaseApp.getUserToken() == null || BaseApp.getUserToken()!!.length == 0){
                            putExtra("url", images[position].link)
                        }else{
                            putExtra("url", images[position].link + "?token=" + BaseApp.getUserToken()!!)
                        }
                        putExtra("title", " ")
                    }
                    context.startActivity(intent)
                }

            }
            container.addView(layout)
            return layout
        }

        override fun isViewFromObject(view: View, `object`: Any) = view == `object`
        override fun destroyItem(container: ViewGroup, position: Int, view: Any) = container.removeView(view as View?)
    }

    interface BannerClickListener{
        fun onBannerClick(position: Int, bannerData: CarouselResult.Data)
    }

    /**
     * Writes the given text as it is, without formatString.
     */
    fun updateGoldNumber(number: String) {
        viewBinding.includeTopPartner.userWallet.setText(number)
    }
    /**
     * Collapses the expand bar and puts back the left-pointing arrow.
     */
    fun hideMagicStick(){
        telescopicAnimator?.reduce()
        viewBinding.icArrow.setBackground(requireContext().getDrawable(R.drawable.icon_arrow_left))
    }

    /**
     * Rebuilds the flattened provider list from mMenuList and adds one tab per menu entry. Each
     * tab is 95 by 55 dp with a 4 dp end margin and shows the entry's name and icon.
     */
    fun updateProvider(){
        viewBinding.tabPrivider.isSmoothScrollingEnabled = true
        val inflater = getLayoutInflater()
        mProviderAllList.clear()
        for (i in 0 until mMenuList.size) {
            mProviderAllList.addAll(mMenuList[i].providers)
            val tab = viewBinding.tabPrivider.newTab()
            val viewlayout = inflater.inflate(R.layout.item_home_tab_provider, null)
            viewlayout.layoutParams = LinearLayout.LayoutParams(
                Utils.dpToPx(requireContext(), 95),
                Utils.dpToPx(requireContext(), 55),
            ).also { params ->
                params.marginEnd = Utils.dpToPx(requireContext(), 4) }

            tab.customView = viewlayout

            val textView = viewlayout.findViewById<TextView>(R.id.home_tab_text)
            val imageView = viewlayout.findViewById<ImageView>(R.id.tab_icon)

            Log.d(
                "IRIS",
                "position=" + i + ", size = " + mMenuList[i].name
            )
            textView.setText(mMenuList[i].name)
            imageView.load(mMenuList[i].image_pc_icon)

            viewBinding.tabPrivider.addTab(tab)
        }


        // Selecting a tab opens the provider dialog at that tab's index. Reselecting does nothing,
        // so tapping the current tab again does not reopen it.
        viewBinding.tabPrivider.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mSelectProviderDialog.show(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
