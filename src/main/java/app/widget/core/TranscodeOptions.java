/*
 * An empty concrete subclass of Glide's TransitionOptions, typed so that its builder methods
 * return this type.
 */
package app.widget.core;

import com.bumptech.glide.TransitionOptions;

public final class TranscodeOptions<TranscodeType> extends TransitionOptions<TranscodeOptions<TranscodeType>, TranscodeType> {
}
