package com.bytedance.msdk.adapter.gdt;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

/**
 * Stand-in for the Pangle mediation SDK's GDT native ad loader of its GDT adapter: the loader the app's adapter code
 * tells the load outcome; like its base it loads nothing and passes nothing on.
 */
public class GdtNativeLoader extends MediationAdLoaderImpl {
}
