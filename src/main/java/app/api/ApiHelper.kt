/*
 * Gives the app static entry points for its agency backend: it lazily builds one shared AgencyApi
 * from ApiClient's plain Retrofit, then turns verification-code requests and file uploads into
 * calls that ApiClient enqueues with a caller tag and callback. It also opens the order detail
 * screen, putting the home screen under it when the home screen is not yet in ActivityStack. Thin
 * wrappers create and intercept coroutines, and fixed arrays hold platform attribute ids for
 * vector-drawable XML elements. Subclasses must implement the two abstract members.
 */
package app.api

import android.content.Context
import android.content.Intent
import app.core.ActivityStack
import app.net.ApiCallback
import app.net.ApiClient
import app.util.BundleHelper
import com.telvorix.mymemoir.activity.AgencyOrderDetailActivity
import com.telvorix.mymemoir.activity.HomeActivity
import com.telvorix.mymemoir.retrofit.request.RequestVerifyCodeByMobileRequest
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.google.android.material.shape.ShapePath
import java.io.File
import java.lang.reflect.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

abstract class ApiHelper {

    companion object {
        @JvmField
        var apiService: AgencyApi? = null

        /**
         * Reads the class modifier bits and throws for interfaces or abstract classes, so any
         * concrete class returns normally. The interface check runs first because interfaces also
         * carry the abstract bit, and that order gives them their own message.
         */
        public fun checkInstantiable(clazz: Class<*>) {
            val modifiers = clazz.modifiers
            if (Modifier.isInterface(modifiers)) {
                throw UnsupportedOperationException("Interface can't be instantiated! Interface name: " + clazz.name)
            }
            if (Modifier.isAbstract(modifiers)) {
                throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + clazz.name)
            }
        }


        /**
         * Creates the coroutine but does not start it. Resuming the returned continuation with
         * Unit runs block, and block's result or exception then goes to completion. It has no
         * dispatcher, so pass it through intercepted to get one.
         */
        public fun <T> createCoroutine(block: suspend () -> T, completion: Continuation<T>): Continuation<Unit> {
            return block.createCoroutineUnintercepted(completion)
        }


        /**
         * Works the same way as createCoroutine, except that block runs with receiver as its this.
         */
        @JvmStatic
        public fun <R, T> createCoroutineWithArg(
                block: suspend R.() -> T,
                receiver: R,
                completion: Continuation<T>
        ): Continuation<Unit> {
            return block.createCoroutineUnintercepted(receiver, completion)
        }


        /**
         * Uses double-checked locking. The outer null test skips the lock once the service exists,
         * and the inner test stops two threads that both saw null from each building a service.
         * After the first call, every call returns the same instance unless something assigns
         * apiService directly.
         */
        @JvmStatic
        public fun getApiService(): AgencyApi? {
            if (apiService == null) {
                synchronized(ApiHelper::class.java) {
                    if (apiService == null) {
                        val retrofit = ApiClient.getInstance().plainRetrofit
                        apiService =
                            retrofit.create(AgencyApi::class.java)
                    }
                }
            }
            return apiService
        }


        /**
         * Wraps the continuation with the ContinuationInterceptor (such as a dispatcher) from its
         * context. If the context has none, the same continuation comes back.
         */
        public fun <T> intercepted(continuation: Continuation<T>): Continuation<T> {
            return continuation.intercepted()
        }


        /**
         * For example, a URL with path /a/b and query x=1 gives "/a/b?x=1". With no query, only
         * "/a/b" is returned.
         */
        public fun getEncodedPathAndQuery(url: HttpUrl): String {
            val builder: StringBuilder = StringBuilder(url.encodedPath)
            val query = url.encodedQuery
            if (query != null) {
                builder.append('?').append(query)
            }
            return builder.toString()
        }

        // 通过手机号请求验证码
        @JvmStatic
        public fun requestVerifyCode(mobile: String, lang: String, type: String, tag: String, callback: ApiCallback<*>) {
            // The request body carries mobile, lang and type. The tag goes to ApiClient.enqueue
            // together with the callback.
            val call = getApiService()!!.requestVerifyCodeByMobile(RequestVerifyCodeByMobileRequest(mobile, lang, type))
            ApiClient.getInstance().enqueue(call, callback, tag)
        }

        @JvmStatic
        public fun startOrderDetail(context: Context, type: Int, orderId: String) {
            // Only type 0 opens a screen. Any other value returns without starting anything.
            when (type) {
                0 -> {
                    val flag = AgencyOrderDetailActivity.DEFAULT_FLAG
                    val bundle = BundleHelper.create("extra_order_id", orderId)
                    // Checks whether the class name of HomeActivity is a key in ActivityStack's
                    // map. If it is, the detail screen opens alone, and FLAG_ACTIVITY_NEW_TASK
                    // lets a context that is not an Activity start it.
                    if (ActivityStack.getInstance().activityMap.containsKey(HomeActivity::class.java.name)) {
                        val intent = Intent(context, AgencyOrderDetailActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                        return
                    } else {
                        // If HomeActivity is absent, it is launched first and cleared to top, and
                        // the detail screen is stacked on it in one startActivities call. Pressing
                        // back from the detail screen then returns to HomeActivity.
                        val arr = arrayOf(
                            Intent(context, HomeActivity::class.java)
                                .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK) }
                            ,
                            Intent(context, AgencyOrderDetailActivity::class.java).apply { putExtras(bundle) }
                        )
                        context.startActivities(arr)
                        return
                    }
                }
            }
        }


        @JvmStatic
        public fun uploadFile(file: File, tag: String, callback: ApiCallback<*>) {
            val map: HashMap<String, RequestBody?> = HashMap<String, RequestBody?>()
            // 文件名拼进表单字段名中，作为 multipart 的 filename
            map["file\"; filename=\"" + file.name] = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val call = getApiService()!!.uploadPhoto(map)
            ApiClient.getInstance().enqueue(call, callback, tag)
        }

        /**
         * Each array lists platform attribute ids in a fixed order for one vector-drawable
         * element. This one covers the root element: name, tint, size, alpha, mirroring and
         * viewport.
         */
        @JvmField
        val vectorDrawableAttrs : IntArray = intArrayOf(
                android.R.attr.name,
                android.R.attr.tint,
                android.R.attr.height,
                android.R.attr.width,
                android.R.attr.alpha,
                android.R.attr.autoMirrored,
                android.R.attr.tintMode,
                android.R.attr.viewportWidth,
                android.R.attr.viewportHeight
        )
        @JvmField
        val groupAttrs : IntArray = intArrayOf(
                android.R.attr.name,
                android.R.attr.pivotX,
                android.R.attr.pivotY,
                android.R.attr.scaleX,
                android.R.attr.scaleY,
                android.R.attr.rotation,
                android.R.attr.translateX,
                android.R.attr.translateY
        )
        @JvmField
        val pathAttrs :IntArray =  intArrayOf(
                android.R.attr.name,
                android.R.attr.fillColor,
                android.R.attr.pathData,
                android.R.attr.strokeColor,
                android.R.attr.strokeWidth,
                android.R.attr.trimPathStart,
                android.R.attr.trimPathEnd,
                android.R.attr.trimPathOffset,
                android.R.attr.strokeLineCap,
                android.R.attr.strokeLineJoin,
                android.R.attr.strokeMiterLimit,
                android.R.attr.strokeAlpha,
                android.R.attr.fillAlpha,
                android.R.attr.fillType
        )
        /**
         * Lists the clip-path element's attributes, which are only its name, path data and fill
         * type.
         */
        @JvmField
        val clipPathAttrs : IntArray = intArrayOf(
                android.R.attr.name,
                android.R.attr.pathData,
                android.R.attr.fillType
        )
        @JvmField
        val drawableAttr : IntArray = intArrayOf(
                android.R.attr.drawable
        )

        /**
         * Lists the animated-vector target's attributes, which pair a target name with its
         * animation.
         */
        @JvmField
        val animatedVectorAttrs : IntArray = intArrayOf(
                android.R.attr.name,
                android.R.attr.animation
        )
    }




    /**
     * Subclasses must implement both abstract members. No code in this class calls them.
     */
    abstract fun getService(clazz: Class<*>): Any?
    abstract fun applyPosition(x: Float, y: Float, builder: ShapePath)
}
