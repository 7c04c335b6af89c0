// Stand-in for com.codility.downloadimage.utils.DownloadImageTask (a sample app's helper, not in any
// registry), written from the app's calls: downloadPicasso(context, url, imageView) fetches the
// image at url off the main thread, saves it to the device's pictures (MediaStore) and shows it in
// the view, with a toast that tells whether it was saved.
package com.codility.downloadimage.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import java.io.IOException
import java.net.URL

class DownloadImageTask {

    fun downloadPicasso(context: Context, url: String, imageView: ImageView) {
        val appContext = context.applicationContext
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            try {
                val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                    ?: throw IOException("Not an image: $url")
                val saved = MediaStore.Images.Media.insertImage(
                    appContext.contentResolver, bitmap, "image_" + System.currentTimeMillis(), null
                )
                mainHandler.post {
                    imageView.setImageBitmap(bitmap)
                    Toast.makeText(appContext, if (saved != null) "Image saved" else "Image not saved", Toast.LENGTH_SHORT).show()
                }
            } catch (e: IOException) {
                Log.e(TAG, "Download failed: $url", e)
                mainHandler.post {
                    Toast.makeText(appContext, "Download failed", Toast.LENGTH_SHORT).show()
                }
            }
        }.start()
    }

    companion object {
        private const val TAG = "DownloadImageTask"
    }
}
