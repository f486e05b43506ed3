/*
 * Maps a MotionLayout position property name to a numeric id. Transition easing, draw path,
 * percent width, percent height, size percent, percent x and percent y give 501 to 507 in that
 * order. Any other name gives -1.
 */
package app.widget.core;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class PositionKeyMapper {
    public static int mapPositionKey(String propertyName) {
        char c = 65535;
        // The first switch picks a case by hashCode, then confirms with equals, since different
        // strings can share a hash. A match sets an index for the second switch, and 65535 stays
        // as the no-match marker. A null name throws NullPointerException here.
        switch (propertyName.hashCode()) {
            case -1812823328:
                if (propertyName.equals(TypedValues.PositionType.S_TRANSITION_EASING)) {
                    c = 0;
                    break;
                }
                break;
            case -1127236479:
                if (propertyName.equals(TypedValues.PositionType.S_PERCENT_WIDTH)) {
                    c = 2;
                    break;
                }
                break;
            case -1017587252:
                if (propertyName.equals(TypedValues.PositionType.S_PERCENT_HEIGHT)) {
                    c = 3;
                    break;
                }
                break;
            case -827014263:
                if (propertyName.equals(TypedValues.PositionType.S_DRAWPATH)) {
                    c = 1;
                    break;
                }
                break;
            case -200259324:
                if (propertyName.equals(TypedValues.PositionType.S_SIZE_PERCENT)) {
                    c = 4;
                    break;
                }
                break;
            case 428090547:
                if (propertyName.equals(TypedValues.PositionType.S_PERCENT_X)) {
                    c = 5;
                    break;
                }
                break;
            case 428090548:
                if (propertyName.equals(TypedValues.PositionType.S_PERCENT_Y)) {
                    c = 6;
                    break;
                }
                break;
        }
        // Example: a name equal to S_PERCENT_WIDTH sets index 2, which returns 503; an unmatched
        // name falls to default and returns -1.
        switch (c) {
            case 0:
                return 501;
            case 1:
                return 502;
            case 2:
                return 503;
            case 3:
                return 504;
            case 4:
                return 505;
            case 5:
                return 506;
            case 6:
                return 507;
            default:
                return -1;
        }
    }
}
