/*
 * Gathers app-wide helpers that all reach the running app through BaseApplication.instance, so
 * they need that instance to exist before any call. Cache work measures or deletes the app cache
 * directory, the Glide image cache directory from imageCacheDir and the audio directory, then
 * clears Glide's own caches. The device identifier is resolved from preferences first and written
 * back, so it stays stable across calls. Screen size is measured once and kept in two private
 * fields that later calls reuse. The rest convert units, resolve paths, check installed packages
 * and format playback times.
 */
package com.telvorix.mymemoir.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.Glide
import com.telvorix.mymemoir.app.BaseApplication
import java.io.File
import java.util.Formatter
import java.util.Locale
import java.util.Random
import app.prefs.Logger

object CommonUtils {

    /**
     * Only getScreenDisplayMetrics writes these, and zero means not yet measured; once both are
     * positive they are never remeasured, so later window size changes are not seen.
     */
    private var mScreenWidth = 0
    private var mScreenHeight = 0

    /**
     * calculateCacheSize
     */
    @JvmStatic
    fun calculateCacheSize(): Long {
        // Both start at zero, so if the first lookup throws the result is 0, and if only the
        // second throws the result is the app cache size alone.
        var bookCachSize: Long = 0
        var imageCacheSize: Long = 0
        try {
            bookCachSize = FileUtil.getDirSize(File(BaseApplication.instance.cacheDir.toString() + "/"))
            imageCacheSize = FileUtil.getDirSize(File(imageCacheDir))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bookCachSize + imageCacheSize
    }

    /**
     * clearCache
     */
    @JvmStatic
    fun clearCache() {
        // One try covers every step, so an exception in an earlier delete skips the later deletes
        // and both Glide clears.
        try {
            FileUtil.deleteFile(File(BaseApplication.instance.cacheDir.toString() + "/"))
            FileUtil.deleteFile(File(imageCacheDir))
            FileUtil.deleteFile(File(MediaDataManager.getInstance().audioFileDirPath))
            Glide.get(BaseApplication.instance).clearMemory()
            // The disk cache may only be cleared off the main thread
            Thread { Glide.get(BaseApplication.instance).clearDiskCache() }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * dp2px
     */
    @JvmStatic
    fun dip2px(dpValue: Float): Int {
        val scale = BaseApplication.instance.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive results to nearest: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * px2dp
     */
    @JvmStatic
    fun px2dip(pxValue: Float): Int {
        val scale = BaseApplication.instance.resources.displayMetrics.density
        // Same rounding in reverse: 28px at density 2.75 gives 10.18 + 0.5, truncated to 10dp.
        return (pxValue / scale + 0.5f).toInt()
    }

    @JvmStatic
    fun getMobileName(): String {
        return Build.MODEL
    }

    /**
     * getFileDir
     */
    @JvmStatic
    fun getFileDir(fileDirName: String): String {
        // External app storage is used only when mounted and the platform returns a directory; the
        // internal fallback is built as a path string and is not created here.
        return if (hasExternalStorage()) {
            BaseApplication.instance.getExternalFilesDir(fileDirName)?.path
                ?: (BaseApplication.instance.filesDir.path + "/" + fileDirName)
        } else {
            BaseApplication.instance.filesDir.path + "/" + fileDirName
        }
    }

    /**
     * getImageCacheDir
     */
    @JvmStatic
    val imageCacheDir: String
        get() {
            // The trailing slash is part of the returned path, and calculateCacheSize and
            // clearCache both build a File from it.
            return if (hasExternalStorage()) {
                BaseApplication.instance.externalCacheDir?.let {
                    it.path + "/glide/"
                } ?: "${BaseApplication.instance.cacheDir.path}/glide/"
            } else {
                "${BaseApplication.instance.cacheDir.path}/glide/"
            }
        }


    /**
     * getPhoneIdentifyCode
     */
    @JvmStatic
    val phoneIdentifyCode: String
        get() {
            // Lookup order is the stored "oaid", then the stored "androidId", then the system
            // ANDROID_ID, then a random value; the "oaid" value is returned without being written
            // back.
            var androidId = Logger.getPreferences().getString("oaid", "")
            if (!TextUtils.isEmpty(androidId)) {
                return androidId!!
            }
            androidId = Logger.getPreferences().getString("androidId", "")
            if (!TextUtils.isEmpty(androidId)) {
                return Logger.getPreferences().getString("androidId", "")!!
            }
            androidId = Settings.Secure.getString(BaseApplication.instance.contentResolver, Settings.Secure.ANDROID_ID)
            // A system value that is empty or equal to this fixed constant is replaced by three
            // random ints in hex; toHexString drops leading zeros, so each part is 1 to 8
            // characters and the whole 3 to 24.
            if ("9774d56d682e549c" == androidId || TextUtils.isEmpty(androidId)) {
                val SerialNum = StringBuilder()
                val random = Random()
                val sb = StringBuilder()
                val temp = sb.append(Integer.toHexString(random.nextInt())).append(Integer.toHexString(random.nextInt())).append(Integer.toHexString(random.nextInt()))
                    .toString()
                SerialNum.append(temp)
                androidId = SerialNum.toString()
            }
            // Saving the result means the next call returns it from the second preference check
            // instead of generating a new random value.
            Logger.putString("androidId", androidId)
            return androidId
        }

    /**
     * isInstallApk
     */
    @JvmStatic
    fun isInstallApk(packageName: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            // Flag 0 asks for no extra package details; a missing package raises
            // NameNotFoundException, which leaves packageInfo null and yields false.
            packageInfo = BaseApplication.instance.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return if (packageInfo == null) {
            false
        } else {
            true
        }
    }

    /**
     * getStatusBarHeight
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // getIdentifier returns 0 when the platform has no such dimension, so the height then
        // stays 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * getScreenDisplayMetrics
     */
    @JvmStatic
    fun getScreenDisplayMetrics(activity: Activity): IntArray {
        if (mScreenWidth <= 0 || mScreenHeight <= 0) {
            val sdkInt = Build.VERSION.SDK_INT
            val bounds: Rect
            // API 30 and later read the current window bounds directly; API 29 reaches them by
            // reflection and falls back to the display rect size if that fails; API 28 uses the
            // display rect size only.
            if (sdkInt >= 30) {
                bounds = activity.windowManager.currentWindowMetrics.bounds
            } else if (sdkInt >= 29) {
                val configuration = activity.resources.configuration
                bounds = try {
                    // The window bounds are only reachable through the hidden window configuration
                    val windowConfigurationField = Configuration::class.java.getDeclaredField("windowConfiguration")
                    windowConfigurationField.isAccessible = true
                    val windowConfiguration = windowConfigurationField.get(configuration)
                    val windowBounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration) as Rect
                    Rect(windowBounds)
                } catch (e: ReflectiveOperationException) {
                    Log.w("c", e)
                    Rect().also { activity.windowManager.defaultDisplay.getRectSize(it) }
                }
            } else if (sdkInt >= 28) {
                bounds = Rect().also { activity.windowManager.defaultDisplay.getRectSize(it) }
            } else {
                bounds = Rect()
                val defaultDisplay = activity.windowManager.defaultDisplay
                defaultDisplay.getRectSize(bounds)
                // Below API 28 the rect size excludes the navigation bar. Example: real size
                // 1080x2340, rect bottom 2214, bar height 126; 2214 + 126 = 2340 matches, so
                // bottom becomes 2340. If the bottom does not match, the right edge is tried for a
                // side bar.
                if (!activity.isInMultiWindowMode) {
                    // Add the navigation bar back when it sits at the bottom or the right edge
                    val realSize = Point()
                    defaultDisplay.getRealSize(realSize)
                    val resources = activity.resources
                    val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    val navigationBarHeight = if (identifier > 0) {
                        resources.getDimensionPixelSize(identifier)
                    } else {
                        0
                    }
                    val extendedBottom = bounds.bottom + navigationBarHeight
                    if (extendedBottom == realSize.y) {
                        bounds.bottom = extendedBottom
                    } else {
                        val extendedRight = bounds.right + navigationBarHeight
                        if (extendedRight == realSize.x) {
                            bounds.right = extendedRight
                        }
                    }
                }
            }
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // These throw IllegalArgumentException before the fields are written, so a failed
            // measurement leaves the cache empty for the next call.
            require(left <= right) { "Left must be less than or equal to right, left: $left, right: $right" }
            require(top <= bottom) { "top must be less than or equal to bottom, top: $top, bottom: $bottom" }
            val pixelRect = Rect(left, top, right, bottom)
            mScreenWidth = pixelRect.width()
            mScreenHeight = pixelRect.height()
        }
        // Element 0 is the width and element 1 is the height.
        return intArrayOf(mScreenWidth, mScreenHeight)
    }

    /**
     * hasExternalStorage
     */
    @JvmStatic
    fun hasExternalStorage(): Boolean {
        // Only the mounted state counts, so read-only or absent storage sends callers to internal
        // paths.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }


    /**
     * Focuses the field and opens the soft keyboard for it.
     */
    @JvmStatic
    fun showKeybroad(editText: android.widget.EditText) {
        // The field takes focus first so the keyboard has a target; SHOW_IMPLICIT marks the
        // request as not directly made by the user.
        editText.requestFocus()
        val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        manager.showSoftInput(editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun stringForTime(timeMs: Long): String {
        // Hours are not wrapped: 3,725,000 ms is 3725 s, giving hour 1, minute 2, second 5 and
        // "1:02:05", while 65,000 ms has no hour part and gives "01:05".
        val seconds = timeMs / 1000
        val secondsOfTime = seconds % 60
        val minutesOfTime = seconds / 60 % 60
        val hourOfTime = seconds / 3600
        val formatter = Formatter(StringBuilder(), Locale.getDefault())
        return if (hourOfTime > 0) formatter.format(
            "%d:%02d:%02d",
            hourOfTime,
            minutesOfTime,
            secondsOfTime
        ).toString() else formatter.format("%02d:%02d", minutesOfTime, secondsOfTime)
            .toString()
    }
}
