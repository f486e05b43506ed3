/*
 * Carries the state of one ad flow. The context, the originating request, the event listener and
 * the cancelable flag are fixed at construction, while tag, sequence, parent and strategy are
 * mutable and can be set later.
 */
package app.widget.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowState {
    public final int sourceId;
    @Nullable
    public String tag;
    @NotNull
    public final AdContext config;
    public int sequence;
    public final boolean cancelable;
    @Nullable
    public FlowState parent;
    @NotNull
    public final AdRequest source;
    @Nullable
    public AdSlotConfig.AdStrategy callback;
    @NotNull
    public final AdEventListener scheduler;

    public FlowState(@NotNull AdContext config, @NotNull AdRequest source, @NotNull AdEventListener scheduler, boolean cancelable) {
        // Each required argument is checked before any field is assigned.
        Preconditions.requireArgument(config, StringDecryptor.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(source, StringDecryptor.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(scheduler, StringDecryptor.decode(StringDecoder.decode("")));
        this.config = config;
        this.sequence = 12333;
        this.source = source;
        // sourceId copies the request's type once, at construction, so later changes to that type
        // are not reflected here.
        this.sourceId = source.type;
        this.scheduler = scheduler;
        this.cancelable = cancelable;
    }
}
