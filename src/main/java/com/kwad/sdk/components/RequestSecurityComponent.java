/*
 * Its only method hands back a RequestSecurity object.
 */
package com.kwad.sdk.components;

import com.kwad.sdk.core.security.RequestSecurity;

// Gives a request-security implementation that replaces the default one.
public interface RequestSecurityComponent {
    RequestSecurity getRequestSecurity();
}
