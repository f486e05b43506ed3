/*
 * Turns a MotionType name string from ConstraintLayout's TypedValues into a numeric code from 600
 * to 612, or -1 for any other string. It works in two steps: the first switch matches the string's
 * hashCode and confirms the match with equals, giving an index from 0 to 12. The second switch
 * maps that index to a code.
 */
package app.widget.core;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class MotionTypeMapper {
    public static int toMotionCode(String motionType) {
        int result = -1;
        // A null motionType throws NullPointerException here. A different string that shares a
        // case's hash fails the equals check and keeps result at -1.
        switch (motionType.hashCode()) {
            case -2033446275:
                if (motionType.equals(TypedValues.MotionType.S_ANIMATE_CIRCLEANGLE_TO)) result = 6;
                break;
            case -1532277420:
                if (motionType.equals(TypedValues.MotionType.S_QUANTIZE_MOTION_PHASE)) result = 2;
                break;
            case -1529145600:
                if (motionType.equals(TypedValues.MotionType.S_QUANTIZE_MOTIONSTEPS)) result = 10;
                break;
            case -1498310144:
                if (motionType.equals(TypedValues.MotionType.S_PATH_ROTATE)) result = 1;
                break;
            case -1030753096:
                if (motionType.equals(TypedValues.MotionType.S_QUANTIZE_INTERPOLATOR)) result = 4;
                break;
            case -762370135:
                if (motionType.equals(TypedValues.MotionType.S_DRAW_PATH)) result = 8;
                break;
            case -232872051:
                if (motionType.equals(TypedValues.MotionType.S_STAGGER)) result = 0;
                break;
            case 1138491429:
                if (motionType.equals(TypedValues.MotionType.S_POLAR_RELATIVETO)) result = 9;
                break;
            case 1539234834:
                if (motionType.equals(TypedValues.MotionType.S_QUANTIZE_INTERPOLATOR_TYPE)) result = 11;
                break;
            case 1583722451:
                if (motionType.equals(TypedValues.MotionType.S_QUANTIZE_INTERPOLATOR_ID)) result = 12;
                break;
            case 1639368448:
                // If motionType equals S_EASING, the index is 3 and the second switch returns 603.
                if (motionType.equals(TypedValues.MotionType.S_EASING)) result = 3;
                break;
            case 1900899336:
                if (motionType.equals(TypedValues.MotionType.S_ANIMATE_RELATIVE_TO)) result = 5;
                break;
            case 2109694967:
                if (motionType.equals(TypedValues.MotionType.S_PATHMOTION_ARC)) result = 7;
                break;
        }
        // Each index maps to 600 plus the index; an index of -1, left when nothing matched,
        // returns -1.
        switch (result) {
            case 0: return 600;
            case 1: return 601;
            case 2: return 602;
            case 3: return 603;
            case 4: return 604;
            case 5: return 605;
            case 6: return 606;
            case 7: return 607;
            case 8: return 608;
            case 9: return 609;
            case 10: return 610;
            case 11: return 611;
            case 12: return 612;
            default: return -1;
        }
    }
}
