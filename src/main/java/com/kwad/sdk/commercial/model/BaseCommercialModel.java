package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

/**
 * A model that a commercial log carries as its message.
 */
public abstract class BaseCommercialModel extends BaseJsonParse {
}
