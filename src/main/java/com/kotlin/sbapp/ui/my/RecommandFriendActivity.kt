/*
 * Runs the invite-a-friend screen. On create it requests promotion info and reward counts from
 * MyViewModel, and observers fill in the register count, invite code, QR image and a summed
 * deposit count. When promotion info arrives, a short-URL request is chained, and its success or
 * error observer sets the link text and mPromotionUrl that the copy button puts on the clipboard.
 * The share button takes a screenshot, saves it as a PNG, inserts it into the media store and
 * opens a share chooser.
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
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import coil.load
import com.codility.downloadimage.utils.DownloadImageTask
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.databinding.FragmentRecommandFriendBinding
import com.kotlin.sbapp.repository.result.PromotionInfoResult
import com.kotlin.sbapp.utils.Utils
import com.kotlin.sbapp.utils.getColorFromAttrId
import eu.bolt.screenshotty.Screenshot
import eu.bolt.screenshotty.ScreenshotBitmap
import eu.bolt.screenshotty.ScreenshotManagerBuilder
import eu.bolt.screenshotty.rx.RxScreenshotManager
import eu.bolt.screenshotty.rx.asRxScreenshotManager
import eu.bolt.screenshotty.util.ScreenshotFileSaver
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.File

class RecommandFriendActivity : BaseActivity(), View.OnClickListener {
    private val viewModel: MyViewModel by viewModels()
    private lateinit var viewBinding: FragmentRecommandFriendBinding

    /**
     * Set from promotion_image and passed as the source for the QR download.
     */
    private var mShareUrl = ""
    /**
     * Stays empty until the short-URL success or error observer sets it, so copying before then
     * puts an empty string on the clipboard.
     */
    private var mPromotionUrl = ""
    /**
     * Kept so the short-URL error observer can fall back to the full promotion_url.
     */
    private var mPromotionInResult: PromotionInfoResult? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)

        viewBinding = FragmentRecommandFriendBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        val toolbarTitle = getString(R.string.recommand_friend)
        settingToolBar(toolbarTitle)
        // Observers are registered before initData fires the requests, so no response is emitted
        // before anyone is listening.
        observeViewModel()
        initData()
        initView()

    }


    /**
     * Picks the action by comparing the clicked view with the bound views; all three listeners are
     * set in initView.
     */
    override fun onClick(v: View) {
        when (v) {
            viewBinding.copyIcon -> {
                val message = getString(R.string.copy_success)
                showToast(message)
                // Copies whatever mPromotionUrl holds at tap time.
                Utils.copy2Clipboard(this, "promotion_link", mPromotionUrl)
            }
            viewBinding.btnShare -> {
                // Below Android 10 the gallery copy needs the storage permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || verifyPermissions()) makeScreenshot()
            }
            viewBinding.btnDownloadQrcode -> {
                // Without the permission, verifyPermissions only requests it and returns false, so
                // the user has to tap again after granting it.
                if(!verifyPermissions()) {
                    return
                }

                Toast.makeText(this, "Download...", Toast.LENGTH_SHORT).show()
                val downloadImgTask = DownloadImageTask()

                downloadImgTask.downloadPicasso(this, mShareUrl, viewBinding.qrcodeImg)

            }
        }
    }

    fun initView() {
        viewBinding?.apply {
            copyIcon.setOnClickListener(this@RecommandFriendActivity)
            btnShare.setOnClickListener(this@RecommandFriendActivity)
            btnDownloadQrcode.setOnClickListener(this@RecommandFriendActivity)
        }
    }

    fun initData() {
        // Loading is stopped only by the promotion info observer; the reward response does not
        // stop it.
        this.startLoading()
        viewModel.getPromotionInfo(getBasicRequestBody())
        viewModel.getPromoteReward(getBasicRequestBody())
    }



    private fun observeViewModel() {
        // Sums count over all reward entries; for example, counts 2, 0 and 3 show 5, and an empty
        // list shows 0.
        viewModel.promoteRewardResponse.observe(this, {
            if (it.status == BaseApp.STATUS_SUCCESS) {
                it.data?.let { data ->
                    var depositCount = 0
                    for( reward in data.reward) {
                        depositCount += reward.count
                    }

                    viewBinding.accumulationDepositeNumber.text = depositCount.toString()
                }
            }
        })
        viewModel.errorResponse.observe(this, {
            // The error payload is read with the code at index 0 and the message at index 1.
            handleErrorResponse(it[0].toInt(), it[1])
        })
        viewModel.promotioninfoResponse.observe(this, {
            // Loading stops on every promotion info response, whether it succeeded or not.
            this.stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS) {

                it.data?.let { data ->
                    mPromotionInResult = it
                    viewBinding.accumulationRegisterNumber.text = data.children_count.toString()
                    // Cleared so the copy button holds no stale link while the short-URL request
                    // is pending.
                    mPromotionUrl = ""
                    viewBinding.promotionInviteCode.text = data.promotion_code

                    viewBinding.qrcodeImg.load(data.promotion_image)
                    mShareUrl = data.promotion_image

                    viewModel.getShortUrl("SHORTURL_SIGNATURE_PLACEHOLDER", "shorturl", "json", "https://${data.promotion_url}")

                }
            }
        })

        viewModel.shortUrlResponse.observe(this, {
            // An empty shorturl leaves both the link text and mPromotionUrl unchanged.
            if (it.shorturl.isNotEmpty()) {
                viewBinding.promotionLink.text = it.shorturl
                mPromotionUrl = it.shorturl
            }
        })
        viewModel.shortUrlErrorResponse.observe(this, {
            viewBinding.promotionLink.text = mPromotionInResult?.data?.promotion_url ?: ""
            mPromotionUrl = "https://${mPromotionInResult?.data?.promotion_url}"
        })

    }

    /**
     * An empty title hides the whole toolbar. Otherwise the back arrow finishes the activity, and
     * the customer icon opens csUrl in a viewer, doing nothing when csUrl is null.
     */
    fun settingToolBar(title: String) {
        if (title.isEmpty()) {
            viewBinding.includeToolbar.root.visibility = View.GONE
        } else {
            viewBinding.includeToolbar.root.visibility = View.VISIBLE
            viewBinding.includeToolbar.toolbarTitle.text = title
            viewBinding.includeToolbar.backArrow.setOnClickListener() {
                finish()
            }
            viewBinding.includeToolbar.customerIcon.setOnClickListener {
                val i = Intent(Intent.ACTION_VIEW)
                BaseApp.instance?.brandData?.urlInfo?.csUrl?.let {
                    i.data = Uri.parse(it)
                    startActivity(i)
                }
            }

        }

    }

    /**
     * Starts as an already disposed handle, so makeScreenshot and onDestroy can dispose it without
     * a null check.
     */
    private var screenshotSubscription: Disposable = Disposables.disposed()

    companion object {
        private const val REQUEST_SCREENSHOT_PERMISSION = 1234
    }

    /**
     * Built lazily on the first share; the request code is handed to the manager for any
     * permission request it makes.
     */
    private val screenshotManager: RxScreenshotManager by lazy {
        ScreenshotManagerBuilder(this)
            .withPermissionRequestCode(REQUEST_SCREENSHOT_PERMISSION)
            .build()
            .asRxScreenshotManager()
    }

    private fun makeScreenshot() {
        // Cancels any pending screenshot so only the latest tap delivers a result.
        screenshotSubscription.dispose()
        screenshotSubscription = screenshotManager.makeScreenshot()
            .subscribe(::handleScreenshot, ::handleScreenshotError)
    }

    override fun onDestroy() {
        screenshotSubscription.dispose()
        super.onDestroy()
    }

    private fun handleScreenshot(screenshot: Screenshot) {
        val screenshotBitmap = when (screenshot) {
            is ScreenshotBitmap -> screenshot.bitmap
        }
        writeToFile(screenshot)
    }

    private fun handleScreenshotError(throwable: Throwable) {
        Log.e(javaClass.simpleName, throwable.message, throwable)

    }

    /**
     * Saves the screenshot as a PNG at filesDir/screenshot, overwriting it each time, then decodes
     * that file and inserts the bitmap into the media store. The returned content URI string is
     * what the share intent streams, so the chooser shares the gallery copy and not the private
     * file.
     */
    fun writeToFile(screenshot: Screenshot): File {
        val fileSaver = ScreenshotFileSaver.create(Bitmap.CompressFormat.PNG)
        val outputFile = File(filesDir, "screenshot")
        fileSaver.saveToFile(outputFile, screenshot)

        val bitmapPath: String = MediaStore.Images.Media.insertImage(
            contentResolver,
            BitmapFactory.decodeFile(outputFile.toString()), null, null
        )
        val bitmapUri = Uri.parse(bitmapPath)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
        startActivity(Intent.createChooser(shareIntent, "Share Screenshot"))

        return outputFile
    }

    fun verifyPermissions(): Boolean  {
        // From Android 13 on, no storage write permission is checked.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        // Check if we have write permission
        val writePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            val PERMISSIONS_STORAGE = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // The grant arrives asynchronously, so this call still returns false.
            ActivityCompat.requestPermissions(this,PERMISSIONS_STORAGE,1)

            return false
        }

        return true
    }

}
