/*
 * Maps ConstraintLayout keyframe attribute names to integer codes, and those codes to a small type
 * flag. toCode turns a TypedValues.AttributesType name into a code: 100 and 101 for frame and
 * target, 301 to 318 for the rest. toFlag takes such a code and returns 2, 4 or 8, with -1 for
 * anything it does not know. Chained together, S_ALPHA gives 303 and then 4.
 */
package app.widget.core;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class KeyFrameAttributes {
    /**
     * Frame (100), curve fit (301) and visibility (302) give 2. Target (101), easing (317) and
     * pivot target (318) give 8. Every code from 303 to 316 gives 4. Any other value, such as 102
     * or 300, returns -1.
     */
    public static int toFlag(int type) {
        switch (type) {
            case 100:
                return 2;
            case 101:
                return 8;
            case 301:
            case 302:
                return 2;
            case 303:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
            case 309:
            case 310:
            case 311:
            case 312:
            case 313:
            case 314:
            case 315:
            case 316:
                return 4;
            case 317:
            case 318:
                return 8;
            default:
                return -1;
        }
    }
    public static int toCode(String key) {
        // Switches on the hash first and then confirms with equals, so a different string that
        // shares a case's hash falls through to break and gets -1. A null key throws
        // NullPointerException at hashCode.
        switch (key.hashCode()) {
            case -1310311125:
                // The codes do not follow the order of the cases: S_EASING, the first case, gives
                // 317.
                if (key.equals(TypedValues.AttributesType.S_EASING)) {
                    return 317;
                }

                break;
            case -1249320806:
                if (key.equals(TypedValues.AttributesType.S_ROTATION_X)) {
                    return 308;
                }

                break;
            case -1249320805:
                if (key.equals(TypedValues.AttributesType.S_ROTATION_Y)) {
                    return 309;
                }

                break;
            case -1249320804:
                if (key.equals(TypedValues.AttributesType.S_ROTATION_Z)) {
                    return 310;
                }

                break;
            case -1225497657:
                if (key.equals(TypedValues.AttributesType.S_TRANSLATION_X)) {
                    return 304;
                }

                break;
            case -1225497656:
                if (key.equals(TypedValues.AttributesType.S_TRANSLATION_Y)) {
                    return 305;
                }

                break;
            case -1225497655:
                if (key.equals(TypedValues.AttributesType.S_TRANSLATION_Z)) {
                    return 306;
                }

                break;
            case -1001078227:
                if (key.equals(TypedValues.AttributesType.S_PROGRESS)) {
                    return 315;
                }

                break;
            case -987906986:
                if (key.equals(TypedValues.AttributesType.S_PIVOT_X)) {
                    return 313;
                }

                break;
            case -987906985:
                if (key.equals(TypedValues.AttributesType.S_PIVOT_Y)) {
                    return 314;
                }

                break;
            case -908189618:
                if (key.equals(TypedValues.AttributesType.S_SCALE_X)) {
                    return 311;
                }

                break;
            case -908189617:
                if (key.equals(TypedValues.AttributesType.S_SCALE_Y)) {
                    return 312;
                }

                break;
            case -880905839:
                if (key.equals(TypedValues.AttributesType.S_TARGET)) {
                    return 101;
                }

                break;
            case -4379043:
                if (key.equals(TypedValues.AttributesType.S_ELEVATION)) {
                    return 307;
                }

                break;
            case 92909918:
                if (key.equals(TypedValues.AttributesType.S_ALPHA)) {
                    return 303;
                }

                break;
            case 97692013:
                if (key.equals(TypedValues.AttributesType.S_FRAME)) {
                    return 100;
                }

                break;
            case 579057826:
                if (key.equals(TypedValues.AttributesType.S_CURVE_FIT)) {
                    return 301;
                }

                break;
            case 803192288:
                if (key.equals(TypedValues.AttributesType.S_PATH_ROTATE)) {
                    return 316;
                }

                break;
            case 1167159411:
                if (key.equals(TypedValues.AttributesType.S_PIVOT_TARGET)) {
                    return 318;
                }

                break;
            case 1941332754:
                if (key.equals(TypedValues.AttributesType.S_VISIBILITY)) {
                    return 302;
                }
        }

        // Reached for any name not listed above, so an unknown attribute maps to -1, and
        // toFlag(-1) is -1 as well.
        return -1;
    }
}
