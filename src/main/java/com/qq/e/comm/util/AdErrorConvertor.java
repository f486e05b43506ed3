/*
 * Translates an integer error code into an AdError, keeping many codes as they are and folding
 * others onto a shared code. The single static method holds no state and can be called in any
 * order. Each call builds a new AdError whose message comes from StringDecoder.decode, or, for the
 * 400101 to 400104 group and any unlisted code, from StringBuilderUtil.buildString with the raw
 * input passed in. Matching runs through six equality tests, then an inverted chain of inequality
 * tests whose returns sit after their nested block, then a cascade of switches linked through
 * their default branches.
 */
package com.qq.e.comm.util;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

/**
 * Holds only the static mapping method, so callers need no instance.
 */
public class AdErrorConvertor {
    /**
     * Returns an AdError for every int input, because each branch ends in a return and the last
     * default catches all remaining values, including zero and negatives. For many listed codes
     * the output code equals the input. Where it differs, the input is folded onto another code:
     * for example 109506 becomes 5005, 107035 becomes 4013 and 3004 becomes 3001.
     */
    public static AdError formatErrorCode(int i2) {
        // These six direct checks run before the chain, so 4014, 4015, 5018, 5019, 5021 and 5022
        // return at once with their own code and never reach the switches.
        if (i2 == 4014) {
            return new AdError(4014, StringDecoder.decode(""));
        }
        if (i2 == 4015) {
            return new AdError(4015, StringDecoder.decode(""));
        }
        if (i2 == 5018) {
            return new AdError(5018, StringDecoder.decode(""));
        }
        if (i2 == 5019) {
            return new AdError(5019, StringDecoder.decode(""));
        }
        if (i2 == 5021) {
            return new AdError(5021, StringDecoder.decode(""));
        }
        if (i2 == 5022) {
            return new AdError(5022, StringDecoder.decode(""));
        }
        // Inverted test: when i2 is 100133 the whole nested block is skipped and control drops to
        // the last return, giving AdError 100133. Any other value enters the block.
        if (i2 != 100133) {
            if (i2 == 100135) {
                return new AdError(100135, StringDecoder.decode(""));
            }
            if (i2 == 100136) {
                return new AdError(100136, StringDecoder.decode(""));
            }
            // Same inverted pattern at each level: a failing != test jumps past its block to the
            // matching return further down. So 100159 lands on the return that yields 4016, 102006
            // on the one that yields 102006, and so on outward.
            if (i2 != 100159) {
                if (i2 != 102006) {
                    if (i2 != 107009) {
                        if (i2 != 107011) {
                            if (i2 != 107030) {
                                // Only a value other than 100133, 100135, 100136, 100159, 102006,
                                // 107009, 107011, 107030 and 107040 reaches the switch cascade
                                // below.
                                if (i2 != 107040) {
                                    // Each switch's default hands the value to the next switch, so
                                    // a code is matched by the first switch that lists it. Adding
                                    // a case to a later switch has no effect if an earlier switch
                                    // already lists that value.
                                    switch (i2) {
                                        case 2001:
                                            return new AdError(2001, StringDecoder.decode(""));
                                        case 2002:
                                            return new AdError(2002, StringDecoder.decode(""));
                                        case 2003:
                                            return new AdError(2003, StringDecoder.decode(""));
                                        default:
                                            switch (i2) {
                                                case 3001:
                                                // 3004 and 3005 share the 3001 result, so callers
                                                // see 3001 for all three inputs.
                                                case 3004:
                                                case 3005:
                                                    return new AdError(3001, StringDecoder.decode(""));
                                                case 3002:
                                                    return new AdError(3002, StringDecoder.decode(""));
                                                case 3003:
                                                    return new AdError(3003, StringDecoder.decode(""));
                                                default:
                                                    // 4010 is listed neither here nor in any later
                                                    // switch, so an input of 4010 passes through every
                                                    // switch and ends at the 6000 default.
                                                    switch (i2) {
                                                        case 4001:
                                                            return new AdError(4001, StringDecoder.decode(""));
                                                        case 4002:
                                                            return new AdError(4002, StringDecoder.decode(""));
                                                        case 4003:
                                                            return new AdError(4003, StringDecoder.decode(""));
                                                        case 4004:
                                                            return new AdError(4004, StringDecoder.decode(""));
                                                        case 4005:
                                                            return new AdError(4005, StringDecoder.decode(""));
                                                        case 4006:
                                                            return new AdError(4006, StringDecoder.decode(""));
                                                        case 4007:
                                                            return new AdError(4007, StringDecoder.decode(""));
                                                        case 4008:
                                                            return new AdError(4008, StringDecoder.decode(""));
                                                        case 4009:
                                                            return new AdError(4009, StringDecoder.decode(""));
                                                        default:
                                                            switch (i2) {
                                                                case 4011:
                                                                    return new AdError(4011, StringDecoder.decode(""));
                                                                case 4017:
                                                                    return new AdError(4017, StringDecoder.decode(""));
                                                                // 5010 and 107034 both yield 5010. 5010 is matched
                                                                // here, before the 5001 to 5009 switch, which does
                                                                // not list it.
                                                                case 5010:
                                                                case 107034:
                                                                    return new AdError(5010, StringDecoder.decode(""));
                                                                // 107035 is remapped to 4013, a code with no case of
                                                                // its own. An input of 4013 therefore falls through
                                                                // to 6000, not to 4013.
                                                                case 107035:
                                                                    return new AdError(4013, StringDecoder.decode(""));
                                                                case 107049:
                                                                    return new AdError(107049, StringDecoder.decode(""));
                                                                case 107050:
                                                                    return new AdError(107050, StringDecoder.decode(""));
                                                                default:
                                                                    // 5001 to 5009 map to themselves. Two of these
                                                                    // results are also produced later from 109506 and
                                                                    // 109507.
                                                                    switch (i2) {
                                                                        case 5001:
                                                                            return new AdError(5001, StringDecoder.decode(""));
                                                                        case 5002:
                                                                            return new AdError(5002, StringDecoder.decode(""));
                                                                        case 5003:
                                                                            return new AdError(5003, StringDecoder.decode(""));
                                                                        case 5004:
                                                                            return new AdError(5004, StringDecoder.decode(""));
                                                                        case 5005:
                                                                            return new AdError(5005, StringDecoder.decode(""));
                                                                        case 5006:
                                                                            return new AdError(5006, StringDecoder.decode(""));
                                                                        case 5007:
                                                                            return new AdError(5007, StringDecoder.decode(""));
                                                                        case 5008:
                                                                            return new AdError(5008, StringDecoder.decode(""));
                                                                        case 5009:
                                                                            return new AdError(5009, StringDecoder.decode(""));
                                                                        default:
                                                                            // 5011 to 5014 keep their code. 5015, 5016, 5017,
                                                                            // 5020 and 5023 are not listed anywhere and end at
                                                                            // 6000.
                                                                            switch (i2) {
                                                                                case 5011:
                                                                                    return new AdError(5011, StringDecoder.decode(""));
                                                                                case 5012:
                                                                                    return new AdError(5012, StringDecoder.decode(""));
                                                                                case 5013:
                                                                                    return new AdError(5013, StringDecoder.decode(""));
                                                                                case 5014:
                                                                                    return new AdError(5014, StringDecoder.decode(""));
                                                                                default:
                                                                                    switch (i2) {
                                                                                        case 5024:
                                                                                            return new AdError(5024, StringDecoder.decode(""));
                                                                                        case 109502:
                                                                                            return new AdError(109502, StringDecoder.decode(""));
                                                                                        // 109506 and 109507 are folded onto 5005 and 5009,
                                                                                        // the same results the inputs 5005 and 5009 get
                                                                                        // earlier in the cascade.
                                                                                        case 109506:
                                                                                            return new AdError(5005, StringDecoder.decode(""));
                                                                                        case 109507:
                                                                                            return new AdError(5009, StringDecoder.decode(""));
                                                                                        case 109512:
                                                                                            return new AdError(109512, StringDecoder.decode(""));
                                                                                        case 132005:
                                                                                            return new AdError(132005, StringDecoder.decode(""));
                                                                                        case 132007:
                                                                                            return new AdError(132007, StringDecoder.decode(""));
                                                                                        case 132008:
                                                                                            return new AdError(132008, StringDecoder.decode(""));
                                                                                        // The 2001xx and 2002xx codes collapse to 2001 and
                                                                                        // 2002 with only a decoded message, so the input
                                                                                        // value is not passed on. This differs from the
                                                                                        // 4001xx group below.
                                                                                        case 200101:
                                                                                        case 200102:
                                                                                        case 200103:
                                                                                            return new AdError(2001, StringDecoder.decode(""));
                                                                                        case 200201:
                                                                                        case 200202:
                                                                                            return new AdError(2002, StringDecoder.decode(""));
                                                                                        // Inputs 400101 to 400104 keep code 4001. Unlike the
                                                                                        // plain 4001 case above, they build their message
                                                                                        // through StringBuilderUtil.buildString, which
                                                                                        // receives the full input value, for example 400103.
                                                                                        case 400101:
                                                                                        case 400102:
                                                                                        case 400103:
                                                                                        case 400104:
                                                                                            return new AdError(4001, StringBuilderUtil.buildString("", new StringBuilder(), i2));
                                                                                        // Anything not matched so far reaches this branch,
                                                                                        // for instance 0, -1, 4010 or 4013. The input is
                                                                                        // handed to buildString the same way as in the
                                                                                        // 4001xx group.
                                                                                        default:
                                                                                            // Unmapped codes fall back to 6000
                                                                                            return new AdError(6000, StringBuilderUtil.buildString("", new StringBuilder(), i2));
                                                                                    }
                                                                            }
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                                }
                                // Reached only when i2 is 107040, the single value that fails the
                                // innermost != test.
                                return new AdError(107040, StringDecoder.decode(""));
                            }
                            // Reached only for 107030, one level out from the 107040 return.
                            return new AdError(107030, StringDecoder.decode(""));
                        }
                        return new AdError(107011, StringDecoder.decode(""));
                    }
                    // Reached only for 107009. The returns from here outward undo the nesting in
                    // reverse order of the tests.
                    return new AdError(107009, StringDecoder.decode(""));
                }
                return new AdError(102006, StringDecoder.decode(""));
            }
            // 100159 is the one input the chain renames: it returns 4016 instead of its own value.
            // No input of 4016 is listed anywhere, so 4016 itself maps to 6000.
            return new AdError(4016, StringDecoder.decode(""));
        }
        // Reached only for 100133, the value that fails the outermost != test.
        return new AdError(100133, StringDecoder.decode(""));
    }
}
