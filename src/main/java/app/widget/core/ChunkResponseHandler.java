/*
 * Reconciles the list of parts already stored for a multipart transfer, run by PayController, with
 * the controller's slice map before the controller re-evaluates its state. Replies for any request
 * other than owner.currentRequest, or those arriving after owner.finished is set, are dropped. A
 * failure marks the controller finished and goes to its holder. A successful listing either marks
 * matching slices done or rebuilds the slice map from the leading run of consecutive parts.
 */
package app.widget.core;

import app.widget.core.PayController.PayHolder;

import java.util.Collections;
import java.util.List;

public class ChunkResponseHandler implements ResponseListener {
    public final PayController owner;

    public ChunkResponseHandler(PayController owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseRequest request, ServiceException exception, ServiceFailure resp) {
        // The comparison is by identity, so replies to a request that has since been replaced are
        // ignored.
        if (request != owner.currentRequest) {
            return;
        }
        if (owner.finished.get()) {
            return;
        }
        // finished is set before forwarding, so later replies for this request stop at the check
        // above.
        owner.finished.set(true);
        ((PayHolder) owner.holder).onFailure(request, exception, resp);
    }

    @Override
    public void onResponse(BaseRequest request, HttpResponseBase base) {
        if (request != owner.currentRequest) {
            return;
        }
        if (owner.finished.get()) {
            return;
        }
        ResultPayload resp = (ResultPayload) base;
        if (resp != null) {
            PartListing listing = resp.listing;
            if (listing != null) {
                List<PartListing.Part> parts = listing.parts;
                if (parts != null && parts.size() > 0) {
                    // every listed part that is already known must have the same size
                    boolean allKnownMatch = true;
                    // Part numbers that have no slice are skipped here and in the marking loop
                    // below.
                    for (PartListing.Part part : parts) {
                        if (owner.slices.containsKey(Integer.valueOf(part.number))
                                && owner.slices.get(Integer.valueOf(part.number)).size != Long.valueOf(part.size).longValue()) {
                            allKnownMatch = false;
                            break;
                        }
                    }
                    if (allKnownMatch) {
                        // Each matched slice is marked done with the server's tag, removes one
                        // from pendingCount and adds its listed size to sentBytes.
                        for (PartListing.Part part : parts) {
                            if (owner.slices.containsKey(Integer.valueOf(part.number))) {
                                PayController.Slice slice = owner.slices.get(Integer.valueOf(part.number));
                                slice.done = true;
                                slice.tag = part.tag;
                                owner.pendingCount.decrementAndGet();
                                owner.sentBytes.addAndGet(Long.parseLong(part.size));
                            }
                        }
                    } else {
                        // keep only the run of consecutive parts starting at 1 and rebuild the slices after it
                        Collections.sort(parts, new PartComparator(owner));
                        // Holds the index of the last part in the consecutive run after sorting.
                        // For example, numbers 1, 2, 3, 5 give 2, a lone 1 gives 0, and a list
                        // starting at 2 gives -1.
                        int lastContiguous;
                        if (Integer.valueOf(parts.get(0).number).intValue() == 1) {
                            int size = parts.size();
                            lastContiguous = 0;
                            int previous = 1;
                            for (int index = 1; index < size; index++) {
                                PartListing.Part part = parts.get(index);
                                if (Integer.valueOf(part.number).intValue() != previous + 1) {
                                    break;
                                }
                                previous = Integer.valueOf(part.number);
                                lastContiguous = index;
                            }
                        } else {
                            lastContiguous = -1;
                        }
                        // With -1 the slices stay unchanged, but refreshState still runs below.
                        if (lastContiguous >= 0) {
                            // Kept slices are renumbered from 1 and their offsets are the running
                            // sum of listed sizes. For example, sizes 100, 100 and 50 give offsets
                            // 0, 100 and 200 and a total of 250.
                            owner.slices.clear();
                            long offset = 0L;
                            for (int index = 0; index <= lastContiguous; index++) {
                                PartListing.Part part = parts.get(index);
                                PayController.Slice slice = new PayController.Slice();
                                slice.number = index + 1;
                                slice.offset = offset;
                                slice.size = Long.parseLong(part.size);
                                slice.tag = part.tag;
                                slice.done = true;
                                offset += slice.size;
                                owner.slices.put(index + 1, slice);
                            }
                            owner.sentBytes.addAndGet(offset);
                            // The rest of totalLength after that offset is split into new slices
                            // numbered from lastContiguous + 2, for example from 4 after a run of
                            // three parts.
                            owner.addSlices(offset, owner.totalLength - offset, lastContiguous + 2);
                            // pendingCount drops by one for each kept part.
                            for (int index = 0; index <= lastContiguous; index++) {
                                owner.pendingCount.decrementAndGet();
                            }
                        }
                    }
                }
            }
        }
        // Runs after every accepted success reply, including null or empty listings.
        PayController controller = ((PayHolder) owner.holder).outer;
        controller.refreshState(controller.config);
    }
}
