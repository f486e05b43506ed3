package com.kwad.components.core.playable;

// Where a playable (mini-game) page is shown from; the key its listeners are kept under.
public interface PlayableSource {
}
