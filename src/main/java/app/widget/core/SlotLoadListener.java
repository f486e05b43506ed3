/*
 * Wraps a caller's load listener for a single slot id. Each callback first updates that slot's
 * entry in loader.slots, if it still exists, and then always forwards the event to the caller's
 * listener.
 */
package app.widget.core;

/**
 * Keeps a slot's state in the AdLoader while its ad loads (1), is cached and can be shown (2), or has
 * been shown (3), and passes the load's callbacks on to the caller's listener.
 */
public final class SlotLoadListener implements AdLoader.LoadListener {
    public final AdLoader loader;
    public final String slotId;
    public final AdLoader.LoadListener listener;

    public SlotLoadListener(AdLoader loader, String slotId, AdLoader.LoadListener listener) {
        this.loader = loader;
        this.slotId = slotId;
        this.listener = listener;
    }

    @Override
    public void onInfoLoaded(FullScreenAdLoader ad) {
        AdLoader.SlotState slot = loader.slots.get(slotId);
        // The entry may already have been removed, for example after an error; the update is then
        // skipped, but the callback is still forwarded.
        if (slot != null) {
            slot.state = AdLoader.SlotState.CACHED;
            // The loaded ad is kept in the slot's expiry field, so the loader can reach the cached
            // ad later.
            slot.expiry = ad;
        }
        listener.onInfoLoaded(ad);
    }

    @Override
    public void onError(String errorMessage) {
        // On failure the slot is dropped entirely, so it no longer counts as loading or cached.
        loader.slots.remove(slotId);
        listener.onError(errorMessage);
    }

    @Override
    public void onReady(boolean delay) {
        AdLoader.SlotState slot = loader.slots.get(slotId);
        if (slot != null) {
            slot.state = 3;
        }
        listener.onReady(delay);
    }

    @Override
    public void onClick() {
        listener.onClick();
    }

    @Override
    public void onShow() {
        listener.onShow();
    }
}
