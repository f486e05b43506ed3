/*
 * Sends logs, analytics events and crash reports through MobclickAgent and CrashReport using
 * static helpers, and keeps a single reporter, built by reflection, for filtered exception
 * reports. The static event methods first log through AppLog2 and then send the event with the
 * context held by AppInitializer.Holder.INSTANCE. The instance side is created by init. After
 * that, wrapError turns a ResourceException into a ServiceException carrying a category code and
 * passes it to reportException, which forwards only selected tags and codes. When the reflected
 * backend cannot be loaded, the instance reporting calls do nothing.
 */
package app.widget.core;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import javax.net.ssl.SSLHandshakeException;

public class ErrorReporter {
    public static final String TAG = StringDecoder.a("");

    /**
     * Sends one analytics event whose id joins the prefix, a separator and the event name, with a
     * map that holds the value under a single key; the same map is logged as a warning first.
     */
    public static void logEventWithMap(String event, String value) {
        AppLog2.logErrorChunked(TAG, StringDecoder.a("") + event + StringDecoder.a("") + value);
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.a(""), value);
        String prefix = StringDecoder.a("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.a(""));
        sb.append(prefix);
        sb.append(StringDecoder.a(""));
        sb.append(event);
        sb.append(StringDecoder.a(""));
        sb.append(hashMap);
        AppLog2.logWarnTagged(TAG, sb.toString());
        MobclickAgent.onEvent(AppInitializer.Holder.INSTANCE.getContext(), MessageBuilder.builder(prefix).append(StringDecoder.a("")).append(event).toString(), hashMap);
    }

    public static void reportError(Throwable throwable) {
        // Each caught throwable goes three ways: an error log of its message, an analytics event
        // through logEvent, and CrashReport.postCatchedException with the full throwable. A null
        // message is concatenated as the text null.
        AppLog2.logErrorChunked(TAG, StringDecoder.a("") + throwable.getMessage());
        logEvent(StringDecoder.a(""), StringDecoder.a("") + throwable.getMessage());
        CrashReport.postCatchedException(throwable);
    }

    public static void logEvent(String event, String value) {
        // The event id combines the event and the value, and the value is also passed as the event
        // label, so each distinct value produces its own event id.
        AppLog2.logWarnTagged(TAG, StringDecoder.a("") + event + StringDecoder.a("") + value);
        MobclickAgent.onEvent(AppInitializer.Holder.INSTANCE.getContext(), MessageBuilder.builder(event).append(StringDecoder.a("")).append(value).toString(), value);
    }

    public static void onEvent(String event) {
        AppLog2.logWarnTagged(TAG, StringDecoder.a("") + event);
        MobclickAgent.onEvent(AppInitializer.Holder.INSTANCE.getContext(), event);
    }

    public static void pageStart(String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void pageEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }

    /**
     * Set once by init and null until then; nothing clears it.
     */
    public static ErrorReporter instance = null;
    public Context context;
    /**
     * The backend object created by reflection. It stays null if its class or constructor cannot
     * be found, which turns reportException and logBreadcrumb into no-ops.
     */
    public Object reporter;
    public Method breadcrumbMethod = null;
    public Method reportMethod = null;

    /**
     * Only the first call creates the instance, and later calls ignore their context. Locking on
     * the class stops two racing first calls from building two reporters.
     */
    public static void init(Context context) {
        synchronized (ErrorReporter.class) {
            if (instance == null) {
                instance = new ErrorReporter(context);
            }
        }
    }

    /**
     * An exact, case-sensitive membership test against a fixed list of six tags. Both report paths
     * call it, so a tag outside the list is never forwarded.
     */
    public final boolean isSupportedTag(String str) {
        return Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")).contains(str);
    }

    /**
     * Forwards only when the backend and report method exist and the tag is supported. The
     * exception must also be either a ServiceException with the network, server or internal code,
     * or a ServiceFailure whose string code is in a fixed set of four; any other exception type is
     * dropped. Reflection failures are logged at debug level rather than thrown.
     */
    public final void reportException(String str, String str2, Exception exc) {
        Object obj = this.reporter;
        if (obj != null && this.reportMethod != null && isSupportedTag(str)) {
            boolean z = false;
            if (exc instanceof ServiceException) {
                int i = ((ServiceException) exc).errorCode;
                if (i == ErrorType.NETWORK_ERROR.code || i == ErrorType.SERVER_ERROR.code || i == ErrorType.INTERNAL_ERROR.code) {
                    z = true;
                }
            } else if (exc instanceof ServiceFailure) {
                String str3 = ((ServiceFailure) exc).errorCode;
                z = Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")).contains(str3);
            }
            if (z) {
                try {
                    this.reportMethod.invoke(obj, str, str2);
                } catch (IllegalAccessException e) {
                    LogManager.debug(TAG, e.getMessage());
                } catch (InvocationTargetException e2) {
                    LogManager.debug(TAG, e2.getMessage());
                }
            }
        }
    }

    public void logBreadcrumb(String str) {
        Object obj = this.reporter;
        // Uses the same guards as reportException but without the error-code filter; invocation
        // failures are logged at priority 6 through LogManager.
        if (obj != null && this.breadcrumbMethod != null && isSupportedTag(str)) {
            try {
                this.breadcrumbMethod.invoke(obj, str);
            } catch (IllegalAccessException e) {
                LogManager.log(6, TAG, null, e.getMessage(), new Object[0]);
            } catch (InvocationTargetException e2) {
                LogManager.log(6, TAG, null, e2.getMessage(), new Object[0]);
            }
        }
    }

    // The reporting backend is optional and is looked up by reflection
    public ErrorReporter(Context context) {
        StringDecoder.decode("");
        this.context = context;
        // The backend class must offer a public (Context, String) constructor, a declared (String,
        // String) method used for reports and a declared (String) method used for breadcrumbs.
        // Non-public methods still work because setAccessible is applied to them.
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Constructor<?> constructor = cls.getConstructor(Context.class, String.class);
            if (constructor != null) {
                this.reporter = constructor.newInstance(this.context, StringDecoder.decode(""));
            }
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(""), String.class, String.class);
            this.reportMethod = declaredMethod;
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
            }
            Method declaredMethod2 = cls.getDeclaredMethod(StringDecoder.decode(""), String.class);
            this.breadcrumbMethod = declaredMethod2;
            if (declaredMethod2 != null) {
                declaredMethod2.setAccessible(true);
            }
        } catch (ClassNotFoundException unused) {
            // A missing class leaves the reporter and both methods null. In the other failure
            // cases, fields assigned before the failing step keep their values, so a reporter can
            // exist with only its report method set, or with neither method.
            LogManager.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (NoSuchMethodException e) {
            LogManager.debug(StringDecoder.decode(""), e.getMessage() + StringDecoder.decode(""));
        } catch (InstantiationException e2) {
            LogManager.debug(StringDecoder.decode(""), e2.getMessage() + StringDecoder.decode(""));
        } catch (IllegalAccessException e3) {
            LogManager.debug(StringDecoder.decode(""), e3.getMessage() + StringDecoder.decode(""));
        } catch (InvocationTargetException e4) {
            LogManager.debug(StringDecoder.decode(""), e4.getMessage() + StringDecoder.decode(""));
        }
    }

    /**
     * An existing ServiceException is kept as-is. Otherwise the cause decides the code:
     * IllegalArgumentException gives ILLEGAL_ARGUMENT, ErrorDetail gives SERVICE_ERROR, an
     * IOException splits into file-not-found, network or general IO, and anything else, including
     * a null cause, gives INTERNAL_ERROR. For example, a SocketTimeoutException cause yields
     * NETWORK_ERROR, which reportException forwards if the caller's class name is a supported tag.
     */
    public ServiceException wrapError(Object obj, ResourceException resourceException) {
        ServiceException serviceException;
        if (resourceException instanceof ServiceException) {
            serviceException = (ServiceException) resourceException;
        } else {
            Throwable cause = resourceException.getCause();
            if (cause instanceof IllegalArgumentException) {
                serviceException = new ServiceException(ErrorType.ILLEGAL_ARGUMENT.code, resourceException);
            } else if (cause instanceof ErrorDetail) {
                serviceException = new ServiceException(ErrorType.SERVICE_ERROR.code, resourceException);
            } else if (cause instanceof IOException) {
                ErrorType errorType;
                if (cause instanceof FileNotFoundException) {
                    errorType = ErrorType.FILE_NOT_FOUND;
                } else if (cause instanceof UnknownHostException || cause instanceof SocketTimeoutException
                        || cause instanceof ConnectException || cause instanceof HttpRetryException
                        || cause instanceof NoRouteToHostException
                        || (cause instanceof SSLHandshakeException && !(cause.getCause() instanceof CertificateException))) {
                    // An SSL handshake failure counts as a network error unless it was caused by a
                    // CertificateException; in that case it falls through to IO_ERROR.
                    errorType = ErrorType.NETWORK_ERROR;
                } else {
                    errorType = ErrorType.IO_ERROR;
                }
                serviceException = new ServiceException(errorType.code, resourceException);
            } else {
                serviceException = new ServiceException(ErrorType.INTERNAL_ERROR.code, resourceException);
            }
        }
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(serviceException.errorCode);
        // The report names the cause's class when there is a cause, and otherwise the exception's
        // own class, next to the numeric code.
        objArr[1] = resourceException.getCause() != null ? resourceException.getCause().getClass().getSimpleName() : resourceException.getClass().getSimpleName();
        String format = String.format(Locale.ENGLISH, StringDecoder.decode(""), objArr);
        // obj must be non-null, because its simple class name is the tag that isSupportedTag
        // checks.
        reportException(obj.getClass().getSimpleName(), format, serviceException);
        return serviceException;
    }
}
