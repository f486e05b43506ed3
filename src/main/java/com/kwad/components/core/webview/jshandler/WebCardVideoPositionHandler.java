/*
 * Holds a JSON model that places a video inside a card, both as ratios and as absolute margins,
 * size and border radius. A nested model holds four corner radii.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class WebCardVideoPositionHandler extends BaseJsonParse {

    public static class VideoPosition extends BaseJsonParse {
        public double leftMarginRation;
        public double topMarginRation;
        public double widthRation;
        public double heightWidthRation;
        public int leftMargin;
        public int topMargin;
        public int width;
        public int height;
        public int borderRadius;

        public static class KSAdJSCornerModel extends BaseJsonParse {
            public double topLeft;
            public double topRight;
            public double bottomRight;
            public double bottomLeft;
        }
    }
}
