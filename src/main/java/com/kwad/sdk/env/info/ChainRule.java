/*
 * Evaluates an access rule as an any-of chain. A disabled rule denies, a rule with children allows
 * when any child allows, and a leaf rule defers to evaluateSelf, with any throwable counted as a
 * denial.
 */
package com.kwad.sdk.env.info;

import android.content.Context;

import java.util.List;

public abstract class ChainRule implements Rule {
    public List<Rule> children;
    public boolean enabled;

    public ChainRule() {
        this.enabled = true;
    }

    private List<Rule> getChildren() {
        return this.children;
    }

    @Override // com.kwad.sdk.env.info.Rule
    public final boolean isAllowed(Context context) {
        if (!this.enabled) {
            return false;
        }
        List<Rule> childRules = getChildren();
        // A null or empty children list makes this rule a leaf. Children are checked in order, and
        // the first one that allows ends the scan.
        if (childRules != null && childRules.size() > 0) {
            for (Rule rule : childRules) {
                if (rule.isAllowed(context)) {
                    return true;
                }
            }
            return false;
        }
        try {
            return evaluateSelf(context);
        } catch (Throwable ignored) {
            return false;
        }
    }

    public ChainRule(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Subclasses acting as leaves override this; without an override a leaf denies.
     */
    public boolean evaluateSelf(Context context) {
        return false;
    }
}
