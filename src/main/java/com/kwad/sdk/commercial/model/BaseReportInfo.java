/*
 * Adds one public errorMsg field to the commercial model base; it is separate from
 * CommercialInfo's own errorMsg.
 */
package com.kwad.sdk.commercial.model;

/**
 * A report model that may carry a failure message.
 */
public abstract class BaseReportInfo extends BaseCommercialModel {
    public String errorMsg;
}
