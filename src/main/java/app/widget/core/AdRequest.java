/*
 * Carries one ad request: a slot id, a numeric type, and a request id made from a random UUID at
 * construction. The counter and label fields stay mutable for callers to set later.
 */
package app.widget.core;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdRequest {

    @NotNull
    public final String slotId;
    public final int type;

    public int counter;

    @NotNull
    public final String requestId;

    @Nullable
    public String label;

    public AdRequest(@NotNull String slotId, int type) {
        Preconditions.requireArgument(slotId, ConfigDecoder.decode(StringDecoder.decode("")));
        // Each instance gets a fresh UUID, so two requests for the same slot still carry distinct
        // ids.
        String uuid = UUID.randomUUID().toString();
        Preconditions.requireState(uuid, ConfigDecoder.decode(StringDecoder.decode("")));
        this.requestId = uuid;
        this.slotId = slotId;
        this.type = type;
        System.currentTimeMillis();
    }

    public final void logValue(int rewardAmount, int retry) {
        // The type picks which argument is turned into text: type 1 takes the retry count, type 2
        // the reward amount, and any other type takes neither.
        if (this.type == 1) {
            String retry1 = String.valueOf(retry);
        }else if (this.type == 2) {
            String rewardAmount1 = String.valueOf(rewardAmount);
        } else {
            ConfigDecoder.decode(StringDecoder.decode(""));
        }
    }
}
