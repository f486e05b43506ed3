/*
 * Three switches that SceneImpl carries as splashExtraData: shake, rotate and slide.
 */
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class SplashExtraDataImpl extends BaseJsonParse {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
