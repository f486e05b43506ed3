/*
 * Shared helpers for the report package. They cover closing and disconnecting while ignoring
 * errors, debug logging with a prefixed tag, the rounded inverse of a sampling ratio, a
 * main-thread Handler, and a single-thread executor that runs Tasks one at a time in the order
 * they were submitted.
 */
package com.kwad.sdk.report;

import app.widget.core.MessageBuilder;
import app.widget.core.StringDecoder;

import com.kwad.sdk.utils.Task;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReportUtils {

	public static boolean isListEmpty(@Nullable List<?> list) {
		// Null and empty lists are treated the same.
		return list == null || list.size() == 0;
	}

	public static void onFailure() {

	}

	public static void onComplete() {

	}

	/**
	 * Starts at 1; each new executor thread takes the next number as the end of its name.
	 */
	public static final AtomicInteger threadCounter = new AtomicInteger(1);

	public static AtomicInteger getThreadCounter() {
		return threadCounter;
	}

	public static String buildLogMessage(String message) {
		return MessageBuilder.create(message, " ").append(getLogSuffix()).toString();
	}

	public static String buildTag(String tag) {
		return StringDecoder.decode("") + tag;
	}

	public static void execute(Task task) {
		// The queue has no capacity bound, so tasks are not rejected while the pool runs, and they
		// execute serially on the one worker.
		executor.execute(task);
	}


	/**
	 * 需要在主线程运行的handler
	 */
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void disconnectQuietly(URLConnection connection) {
		try {
			// instanceof is false for null, so a null connection is ignored.
			if (connection instanceof HttpURLConnection) {
				((HttpURLConnection)connection).disconnect();
			}
		} catch (Throwable ignored) {
		}
	}

	public static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (Throwable ignored) {
		}
	}

	public static double reciprocal(double ratio) {
		// Going through Double.toString keeps a value like 0.1 exact instead of its binary
		// expansion. Dividing at scale 0 with HALF_UP rounds to a whole number: 0.4 gives 2.5,
		// which becomes 3. A ratio of 0 throws ArithmeticException, and NaN or infinity throws
		// NumberFormatException.
		BigDecimal b1 = new BigDecimal(Double.toString(1.0d));
		BigDecimal b2 = new BigDecimal(Double.toString(ratio));
		double d3 = b1.divide(b2, 0, RoundingMode.HALF_UP).doubleValue(); // 四舍五入, 小数点后0位
		return d3;
	}

	public static void logDebug(String tag, String message) {
		Log.d(buildTag(tag), buildLogMessage(message));
	}

	public static String getLogSuffix() {
		return "";
	}

	/**
	 * The pool has one core thread and a maximum of one, with an unbounded queue, so it keeps
	 * exactly one long-lived worker once the first task arrives.
	 */
	public static final ExecutorService executor = new ThreadPoolExecutor(
		1,
		1,
		0L,
		TimeUnit.MILLISECONDS,
		new LinkedBlockingQueue<Runnable>(),
		new ThreadFactory() {
			@Override
			public final Thread newThread(Runnable runnable) {
				// The last argument is the stack size, and 0 means the platform default.
				Thread t = new Thread(Thread.currentThread().getThreadGroup(),
					runnable, StringDecoder.decode("") + getThreadCounter().getAndIncrement(), 0);
				// A new thread inherits the daemon flag of the thread that creates it, so the flag
				// is cleared to keep the worker a normal thread.
				if (t.isDaemon()) {
					t.setDaemon(false);
				}
				return t;
			}
		}

	);
}
