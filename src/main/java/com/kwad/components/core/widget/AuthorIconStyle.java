package com.kwad.components.core.widget;

// The look an author icon view is given. Its caller sets nothing on it: it is only created and handed on.
public class AuthorIconStyle {
}
