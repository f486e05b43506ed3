package com.bytedance.msdk.adapter.ks;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

/**
 * Stand-in for the Pangle mediation SDK's Kuaishou native and feed ad loader of its Kuaishou adapter: the loader the app's adapter code
 * tells the load outcome; like its base it loads nothing and passes nothing on.
 */
public class KsNativeLoader extends MediationAdLoaderImpl {
}
