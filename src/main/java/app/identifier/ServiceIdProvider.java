/*
 * Gets an identifier from a remote service over a bound connection. bindService builds an explicit
 * intent from the target package plus the service class, or the package alone. It binds with
 * BIND_AUTO_CREATE, waits on the connector's one-shot latch and wraps the binder it receives in a
 * ServiceProxy. getIdentifier needs that proxy: it sends the caller's package and the SHA-1 of its
 * signing certificate, and unbinds once a non-empty identifier comes back. checked, available and
 * cachedId are static, so all subclasses share one availability answer and one identifier.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

public abstract class ServiceIdProvider implements IdProvider {

    public final String targetPackage;
    public final String serviceClass;
    public final String action;
    public final String serviceKey;

    /**
     * Both are filled lazily from the context. resolvedPackage defaults to the caller's own
     * package, and signatureHash caches the hex digest of that package's first signature.
     */
    public String signatureHash;
    public String resolvedPackage;
    public ServiceConnector connection;

    public static boolean checked;
    public static boolean available;
    public static String cachedId;

    public ServiceIdProvider(String packageName, String serviceClass, String action, String serviceKey) {
        this.targetPackage = packageName;
        this.serviceClass = serviceClass;
        this.action = action;
        this.serviceKey = serviceKey;
    }

    public final String getSignatureHash(Context context) {
        if (TextUtils.isEmpty(this.signatureHash)) {
            try {
                if (TextUtils.isEmpty(this.resolvedPackage)) {
                    this.resolvedPackage = context.getPackageName();
                }
                // Flag 64 is PackageManager.GET_SIGNATURES; without it packageInfo.signatures is
                // not filled.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(this.resolvedPackage, 64);
                Signature[] signatures = packageInfo.signatures;
                if (null != signatures && signatures.length > 0) {
                    MessageDigest md = MessageDigest.getInstance("SHA1");
                    byte[] sha1Bytes = md.digest(signatures[0].toByteArray());
                    StringBuilder sb = new StringBuilder();
                    for (byte b : sha1Bytes) {
                        // OR-ing with 0x100 always gives three hex digits, so substring(1, 3)
                        // yields a zero-padded pair: 0x0A becomes "10a" then "0a", and -1 becomes
                        // "1ff" then "ff".
                        sb.append(Integer.toHexString(0x100 | (b & 0xFF)).substring(1, 3));
                    }
                    // Stays null when no signatures come back or anything throws, so the next call
                    // tries again.
                    this.signatureHash = sb.toString();
                }
            } catch (Throwable ignore) {
            }
        }
        return this.signatureHash;
    }

    @Override
    public boolean isAvailable(Context context) {
        if (checked) {
            return available;
        }

        // This stores false in the shared flags, so no later call on any instance checks again.
        if (context == null || TextUtils.isEmpty(this.targetPackage)) {
            available = false;
            checked = true;
            return false;
        }
        try {
            // A package that is not installed throws here and returns false without setting
            // checked, so the check repeats next time.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(this.targetPackage, 0);
            if (Build.VERSION.SDK_INT >= 28) {
                return packageInfo != null && packageInfo.getLongVersionCode() >= 1;
            } else {
                //noinspection deprecation
                available = packageInfo != null && packageInfo.versionCode >= 1;
            }
            checked = true;
        } catch (Throwable e) {
            return false;
        }
        return available;
    }

    @Override
    public final String getIdentifier(Context context) {
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }
        // Until bindService has produced a proxy, the cache is returned as it stands, whether null
        // or empty.
        if (this.connection == null) {
            return cachedId;
        }
        final ServiceProxy service = this.connection.service;
        if (null == service) {
            return cachedId;
        }
        try {
            if (TextUtils.isEmpty(this.resolvedPackage)) {
                this.resolvedPackage = context.getPackageName();
            }
            cachedId = service.fetchIdentifier(this.resolvedPackage, this.getSignatureHash(context));
            if (!TextUtils.isEmpty(cachedId)) {
                // Unbinding only after a non-empty result keeps the connection open for another
                // attempt.
                context.unbindService(this.connection);
            }
        } catch (Throwable ignore) {
        }
        return cachedId;
    }

    @Override
    public boolean bindService(Context context) {
        if (context == null || TextUtils.isEmpty(this.targetPackage)) {
            return false;
        }
        boolean bindResult = false;

        if (this.connection == null) {
            this.connection = new ServiceConnector(this.serviceKey, new CountDownLatch(1));
        }
        Intent intent = new Intent();
        // Without a class name the intent names only the package, and the action set below selects
        // the service.
        if (TextUtils.isEmpty(this.serviceClass)) {
            intent.setPackage(this.targetPackage);
        } else {
            intent.setComponent(new ComponentName(this.targetPackage, this.serviceClass));
        }

        if (!TextUtils.isEmpty(this.action)) {
            intent.setAction(this.action);
        }

        // An existing proxy means an earlier bind succeeded, so no new bind is attempted.
        if (this.connection.service != null) {
            bindResult = true;
        } else {
            try {
                boolean bound = context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
                // Block the current thread until the connection releases the latch
                if (bound) {
                    // The wait has no timeout, and ServiceConnection callbacks arrive on the main
                    // thread, so bindService belongs on another thread.
                    this.connection.latch.await();
                }
                IBinder binder = this.connection.binder;
                final String bindDescriptor = this.connection.descriptor;
                ServiceProxy proxyImpl = null;
                if (binder != null) {
                    // A service in the same process returns its own IInterface, which is used
                    // directly when it is a ServiceProxy; otherwise the raw binder is wrapped with
                    // the descriptor.
                    IInterface binderInterface = binder.queryLocalInterface(bindDescriptor);
                    proxyImpl = binderInterface instanceof ServiceProxy
                            ? (ServiceProxy) binderInterface : new ServiceProxy(binder, bindDescriptor);
                }
                this.connection.service = proxyImpl;
                // Reports the bind outcome even if no binder arrived; any exception leaves the
                // result false.
                bindResult = bound;
            } catch (Throwable t) {
            }
        }
        return bindResult;
    }
}
