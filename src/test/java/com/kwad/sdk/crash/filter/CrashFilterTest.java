/*
 * Checks CrashFilter.matchesString against include and exclude rules added to the CrashRules
 * singleton.
 */
package com.kwad.sdk.crash.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CrashFilterTest {

    // A crash text matches an include rule unless an exclude rule also matches it.
    @Test
    public void excludeRuleOverridesIncludeRule() {
        // com.kwad. is included and com.kwad.sdk.crash. excluded, so the first line passes, the
        // second is excluded, and the third matches no include rule.
        CrashRules.getInstance().addRules(new String[]{"com.kwad."}, new String[]{"com.kwad.sdk.crash."});

        assertTrue(CrashFilter.matchesString("at com.kwad.components.Foo.run"));
        assertFalse(CrashFilter.matchesString("at com.kwad.sdk.crash.Bar.run"));
        assertFalse(CrashFilter.matchesString("at com.other.Baz.run"));
    }
}
