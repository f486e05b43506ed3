/*
 * Process-wide singleton that binds to a remote download service and forwards DownloadRequest and
 * DownloadCallback pairs to it. The service action, its required package and the host package are
 * read from the settings on the first bindService call and kept in statics. Requests sent before a
 * service is bound are queued once a bind has started, and the connection callback flushes them
 * under the same lock and then notifies listeners. The connected flag and the service reference
 * are separate state; only a non-null service lets requests go straight through.
 */
package com.ss.android.downloadlib.ipc;

import app.widget.core.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.socialbase.appdownloader.check.InstallPathUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DownloadServiceClient {
	public static String serviceAction = "";
	public static String servicePackage = "";
	public static String hostPackage = "";
	/**
	 * Volatile so the double-checked locking in getInstance sees a fully built instance.
	 */
	public static volatile DownloadServiceClient instance = null;
	public Context context;
	public RemoteDownloadService service;
	public boolean connectEnabled = true;
	public boolean forceBind = false;
	public volatile boolean connected = false;
	public final List<Pair<DownloadRequest, DownloadCallback>> pendingRequests = new ArrayList<>();
	public final List<ConnectionListener> listeners = new ArrayList<>();
	public final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			// Holding lock while assigning service and flushing keeps sendRequest from queueing a
			// request after the flush has already run.
			synchronized(lock) {
				setConnected(false);
				DownloadServiceClient.this.service = RemoteDownloadService.Stub.asInterface(iBinder);
				flushPending();
				for(ConnectionListener listener : listeners) {
					listener.onConnected();
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			synchronized(lock) {
				setConnected(false);
				DownloadServiceClient.this.service = null;
				for(ConnectionListener listener : listeners) {
					listener.onDisconnected();
				}
			}
		}
	};
	public String defaultTag = "";

	public final Object lock = new Object();

	public static DownloadServiceClient getInstance() {
		if (instance == null) {
			synchronized (DownloadServiceClient.class) {
				if (instance == null) {
					instance = new DownloadServiceClient();
				}
			}
		}

		return instance;
	}

	/**
	 * Builds an explicit intent for serviceAction, and returns null when zero or several services
	 * match or when the single match is in a package other than servicePackage. For example, two
	 * installed apps answering the action give a list of size 2 and null.
	 */
	public Intent createServiceIntent(Context context) {
		Intent intent = new Intent();
		intent.setAction(serviceAction);

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfoList = pm.queryIntentServices(intent, 0);

		// Only bind when exactly one service answers the action and it belongs to the expected package
		if (resolveInfoList == null || resolveInfoList.size() != 1) {
			return null;
		}

		for (ResolveInfo resolveInfo : resolveInfoList) {
			ServiceInfo serviceInfo = resolveInfo.serviceInfo;
			String packageName = serviceInfo.packageName;
			String className = serviceInfo.name;
			if (servicePackage.equals(packageName)) {
				ComponentName component = new ComponentName(packageName, className);
				Intent serviceIntent = new Intent(intent);
				serviceIntent.setComponent(component);

				return serviceIntent;
			}
		}

		return null;
	}

	public void sendRequest(DownloadRequest request, DownloadCallback callback) {
		synchronized(lock) {
			// Every request is stamped with the current host package, and an empty tag falls back
			// to defaultTag, before it is sent or queued.
			request.hostPackage = hostPackage;
			if (TextUtils.isEmpty(request.tag)) {
				request.tag = defaultTag;
			}

			if (service != null) {
				try {
					service.request(request, callback);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				// With no service yet, the request is queued only if the connected flag is set or
				// bindService returns true; otherwise it is not kept.
				if (isConnected() || bindService(context, forceBind)) {
					pendingRequests.add(Pair.create(request, callback));
				}
			}
		}
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	/**
	 * Returns true without binding when context is null or when a service is held or marked
	 * connected; otherwise returns the result of Context.bindService.
	 */
	public boolean bindService(Context context, boolean forceBind) {
		// Resolve the service coordinates from the settings on first use
		if (TextUtils.isEmpty(serviceAction)) {
			JSONObject data = DownloadContext.getSettings();
			final String str = data.optString(StringDecoder.decode(""));
			serviceAction = InstallPathUtils.decode(data.optString(StringDecoder.decode("")), str);
			servicePackage = InstallPathUtils.decode(data.optString(StringDecoder.decode("")), str);
			hostPackage = InstallPathUtils.decode(data.optString(StringDecoder.decode("")), str);
		}
		this.forceBind = forceBind;
		if (context != null) {
			this.context = context.getApplicationContext();
			// Falls back to the app's own package name when the settings provide none.
			if (TextUtils.isEmpty(hostPackage)) {
				hostPackage = this.context.getPackageName();
			}
			if (service == null && !isConnected()) {
				Intent intent = createServiceIntent(context);
				// BIND_AUTO_CREATE starts the service if it is not running; BIND_WAIVE_PRIORITY
				// keeps the binding from raising the service process's priority.
				return this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
			}
			return true;
		}

		return true;
	}

	/**
	 * Unbinds only when a service is held, then drops every listener and queued request, so later
	 * connections notify none of the earlier listeners.
	 */
	public void disconnect() {
		if (service != null) {
			context.unbindService(connection);
			service = null;
		}
		listeners.clear();
		pendingRequests.clear();
	}

	/**
	 * Called from onServiceConnected with lock held and service set; sends each queued pair in
	 * order, logging and continuing on a RemoteException, then empties the queue.
	 */
	public void flushPending() {
		for (Pair<DownloadRequest, DownloadCallback> pair : pendingRequests) {
			try {
				service.request(pair.first, pair.second);
			} catch (RemoteException exception) {
				exception.printStackTrace();
			}
		}
		pendingRequests.clear();
	}

	public boolean isConnected() {
		return connected;
	}

	public interface ConnectionListener {
		void onConnected();

		void onDisconnected();
	}
}
