/*
 * Shows the user's promotion data and lets them copy, share or download it. Two requests go to
 * MyViewModel: promotion info and the reward list. Their results fill the invite code, QR image,
 * register count and summed deposit count. A successful promotion info then triggers a short-URL
 * request. The click handlers read mPromotionUrl and mShareUrl, which the observers set, so clicks
 * made before the replies arrive see empty strings. Sharing captures a screenshot, saves it as a
 * PNG, inserts it into MediaStore and opens a share chooser.
 */
package com.kotlin.sbapp.ui.my

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels

import coil.load

import com.codility.downloadimage.utils.DownloadImageTask
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.databinding.FragmentRecommandFriendBinding
import com.kotlin.sbapp.repository.result.PromotionInfoResult
import com.kotlin.sbapp.utils.Utils

import eu.bolt.screenshotty.Screenshot
import eu.bolt.screenshotty.ScreenshotBitmap
import eu.bolt.screenshotty.ScreenshotManagerBuilder
import eu.bolt.screenshotty.rx.RxScreenshotManager
import eu.bolt.screenshotty.rx.asRxScreenshotManager
import eu.bolt.screenshotty.util.ScreenshotFileSaver

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.io.File

/**
 * Acts as its own View.OnClickListener, so the three buttons share one onClick that picks the
 * action by comparing the clicked view with each binding field.
 */
class RecommandFriendFragment : BaseFragment(), View.OnClickListener {
    private lateinit var viewBinding: FragmentRecommandFriendBinding
    private lateinit var mActivity: MainTwoActivity
    private val viewModel: MyViewModel by viewModels()
    private var mPromotionInResult: PromotionInfoResult? = null
    /**
     * Holds the promotion image URL that the QR download uses; it stays empty until promotion info
     * succeeds.
     */
    private var mShareUrl = ""
    private  var mPromotionUrl = ""
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if arguments exist but carry no "title" string.
        arguments?.let { title = it.getString("title")!! }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentRecommandFriendBinding.inflate(layoutInflater)
        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not MainTwoActivity. mActivity must be set here because
        // screenshots, file access and permission requests all go through it.
        mActivity = activity as MainTwoActivity
        settingToolBar(getString(R.string.recommand_friend))
        initView()
        initData()
        observeViewModel()
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.copyIcon -> {
                showToast(getString(R.string.copy_success))
                Utils.copy2Clipboard(requireContext(), "promotion_link", mPromotionUrl)
            }
            viewBinding.btnShare -> {
                // Below Android 10 the gallery copy needs the storage permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || verifyPermissions()) makeScreenshot()
            }
            viewBinding.btnDownloadQrcode -> {
                // On the first tap without the permission, nothing downloads; only the request is
                // shown.
                if (verifyPermissions()) {
                    Toast.makeText(requireContext(), "Download...", Toast.LENGTH_SHORT).show()
                    val task = DownloadImageTask()
                    // Downloads from mShareUrl, which is empty if promotion info has not loaded
                    // yet.
                    task.downloadPicasso(requireContext(), mShareUrl, viewBinding.qrcodeImg)
                }
            }
        }
    }


    fun initView() {
        viewBinding.copyIcon.setOnClickListener(this)
        viewBinding.btnShare.setOnClickListener(this)
        viewBinding.btnDownloadQrcode.setOnClickListener(this)
    }


    fun initData() {
        // The spinner started here is stopped only by the promotion info observer; the reward
        // reply does not end it.
        startLoading()
        viewModel.getPromotionInfo(getBasicRequestBody())
        viewModel.getPromoteReward(getBasicRequestBody())
    }

    private fun observeViewModel() {
        // Index 0 is parsed as an integer code, and toInt throws if it is not numeric; index 1 is
        // passed along as the message.
        viewModel.errorResponse.observe(viewLifecycleOwner, { response ->
            handleErrorResponse(response[0].toInt(), response[1])
        })

        viewModel.promoteRewardResponse.observe(viewLifecycleOwner, {
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                // Rewards with counts 2, 0 and 5 show "7"; an empty reward list shows "0".
                var total = 0
                for (reward in it.data!!.reward) {
                    total += reward.count
                }
                viewBinding.accumulationDepositeNumber.text = total.toString()
            }
        })

        viewModel.promotioninfoResponse.observe(viewLifecycleOwner, {
            // Stopping first means the loading state ends on a failed status too.
            stopLoading()
            if (it!!.status == BaseApp.STATUS_SUCCESS && it.data != null) {

                mPromotionInResult = it
                viewBinding.accumulationRegisterNumber.text = it.data.children_count.toString()
                // Cleared so that a copy made before the short-URL reply arrives yields an empty
                // string rather than a stale link.
                mPromotionUrl = ""
                viewBinding.promotionInviteCode.text = it.data.promotion_code
                viewBinding.qrcodeImg.load(it.data.promotion_image)
                mShareUrl = it.data.promotion_image

                //一進來去做短網址的轉換
                viewModel.getShortUrl("YOUR_SHORTURL_SIGNATURE", "shorturl", "json", "https://" + it.data.promotion_url)
            }
        })
        viewModel.shortUrlResponse.observe(viewLifecycleOwner, {
            // An empty short URL leaves both the link text and mPromotionUrl unchanged.
            if(it.shorturl.isNotEmpty()) {
                viewBinding.promotionLink.text = it.shorturl
                mPromotionUrl = it.shorturl
            }
        })
        viewModel.shortUrlErrorResponse.observe(viewLifecycleOwner) {
            // Falls back to the full promotion_url; only the copied value gets the scheme prefix.
            viewBinding.promotionLink.text = mPromotionInResult?.data?.promotion_url ?: ""
            mPromotionUrl = "https://"+mPromotionInResult?.data?.promotion_url
        }


    }




    fun settingToolBar(title: String) {
        // An empty title hides the whole toolbar.
        if (title.isEmpty()) {
            viewBinding.includeToolbar.root.visibility = View.GONE
        } else {
            viewBinding.includeToolbar.root.visibility = View.VISIBLE
            viewBinding.includeToolbar.toolbarTitle.text = title
            viewBinding.includeToolbar.backArrow.visibility = View.GONE
            viewBinding.includeToolbar.customerIcon.setOnClickListener(View.OnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                // If any link in the chain is null, return@OnClickListener ends the click without
                // starting an activity.
                intent.data = Uri.parse(BaseApp.instance?.brandData?.urlInfo?.csUrl ?: return@OnClickListener)
                startActivity(intent)
            })
        }
    }


    //分享功能

    private var screenshotSubscription: Disposable = Disposables.disposed()

    private fun makeScreenshot() {
        // Disposing first stops an earlier capture from still delivering. The initial
        // Disposables.disposed() makes the first call a no-op.
        screenshotSubscription.dispose()
        screenshotSubscription = screenshotManager.makeScreenshot()
            .subscribe(
                this::handleScreenshot,
                this::handleScreenshotError
            )
    }

    /**
     * Keeps screenshot callbacks from running after the fragment is destroyed.
     */
    override fun onDestroy() {
        screenshotSubscription.dispose()
        super.onDestroy()
    }

    private fun handleScreenshot(screenshot: Screenshot) {
        // Screenshot types other than ScreenshotBitmap are ignored.
        when (screenshot) {
            is ScreenshotBitmap -> {
                val bitmap = screenshot.bitmap
                writeToFile(screenshot)
            }
        }
    }

    private fun handleScreenshotError(error: Throwable) {
        Log.e(javaClass.simpleName, error.message, error)
    }


    fun writeToFile(screenshot: Screenshot): File {
        val fileSaver = ScreenshotFileSaver.create(Bitmap.CompressFormat.PNG)
        // A fixed name, so each share overwrites the previous capture in the app's files
        // directory.
        val screenshotFile = File(mActivity.filesDir, "screenshot")
        fileSaver.saveToFile(screenshotFile, screenshot)
        // Decodes the saved PNG and inserts it into the shared image store; the returned content
        // URI is what other apps receive.
        val uri = Uri.parse(
            MediaStore.Images.Media.insertImage(
                mActivity.getContentResolver(),
                BitmapFactory.decodeFile(screenshotFile.toString()),
                null,
                null
            )
        )

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(shareIntent, "Share Screenshot"))

        return screenshotFile
    }

    /**
     * Lazy because mActivity is lateinit; the first use comes from makeScreenshot, after
     * onViewCreated has set it.
     */
    private val screenshotManager: RxScreenshotManager by lazy {
        ScreenshotManagerBuilder(mActivity)
            .withPermissionRequestCode(REQUEST_SCREENSHOT_PERMISSION)
            .build()
            .asRxScreenshotManager()
    }
    fun verifyPermissions(): Boolean {
        // From Android 13, it returns true without checking WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true
        }

        // Check if we have write permission
        val permission = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        return if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            val STORAGE_PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The request is asynchronous, so false is returned at once whatever the user later
            // chooses.
            ActivityCompat.requestPermissions(
                mActivity,
                STORAGE_PERMISSIONS,
                1
            )
            false
        } else {
            true
        }
    }

    companion object {
        /**
         * Passed to the screenshot manager for its own permission request.
         */
        private const val REQUEST_SCREENSHOT_PERMISSION = 1234
    }
}
