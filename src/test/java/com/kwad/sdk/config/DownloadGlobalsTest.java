/*
 * Checks DownloadGlobals.shouldBlock against a static BlockConfig holding one context class name
 * and one stack rule made of a class and a method pattern; a block needs both the context's class
 * and some caller frame to match.
 */
package com.kwad.sdk.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadGlobalsTest {

    private static DownloadGlobals.BlockConfig configFor(String className, String stackClass, String stackMethod) {
        DownloadGlobals.BlockConfig config = new DownloadGlobals.BlockConfig();
        config.classNames = Collections.singletonList(className);
        DownloadGlobals.BlockConfig.StackRule rule = new DownloadGlobals.BlockConfig.StackRule();
        rule.className = stackClass;
        rule.methodName = stackMethod;
        config.stackRules = Collections.singletonList(rule);
        return config;
    }

    @After
    public void clear() {
        DownloadGlobals.setConfig(null);
    }

    @Test
    public void blocksOnlyWhenContextClassAndACallerFrameBothMatch() {
        // The wrapper has no base context; the test matches it only by its class name.
        ContextWrapper context = new ContextWrapper(null);
        String test = DownloadGlobalsTest.class.getName();

        // The pattern matches this test method's own name, which is on the stack during the call.
        DownloadGlobals.setConfig(configFor(ContextWrapper.class.getName(), test, "blocksOnly.*"));
        assertTrue(DownloadGlobals.shouldBlock(context));

        DownloadGlobals.setConfig(configFor(ContextWrapper.class.getName(), test, "someOtherMethod"));
        assertFalse(DownloadGlobals.shouldBlock(context));

        // Right stack frame but wrong class name gives no block.
        DownloadGlobals.setConfig(configFor("android.app.Activity", test, "blocksOnly.*"));
        assertFalse(DownloadGlobals.shouldBlock(context));
    }
}
