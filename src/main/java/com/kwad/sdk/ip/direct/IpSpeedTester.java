/*
 * Measures TCP connect latency to one IP by opening several non-blocking socket connections to
 * IpSpeedTester.port and timing how long each takes to complete. measureLatency starts a
 * SelectorThread and hands it one ProbeTask per probe through connect. It then sleeps for the
 * timeout plus a fifth, stops the thread and joins it. The thread registers queued channels for
 * connect readiness and stamps each task's end time when its connection completes. Finally each
 * task turns its start and end times into a latency, and the tasks are combined into one IpResult;
 * a delayed close on the main looper limits how long each opened channel stays open.
 */
package com.kwad.sdk.ip.direct;

import app.widget.core.StringDecoder;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ThrowableUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

public final class IpSpeedTester {
    public static int defaultPort = 80;
    public static int port = 80;

    /**
     * Delayed channel closes are posted here, so they run on the main thread no matter which
     * thread called connect.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static IpResult measureLatency(String ip, long timeoutMs) {
        // Extra wait of a fifth of the timeout. For timeoutMs 1000 this is 200, so each probe's
        // close is delayed 1200 ms and the caller sleeps 1200 ms.
        long extraMs = timeoutMs / 5;
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + ip);
        IpResult ipResult = new IpResult(ip);
        SelectorThread selectorThread = null;
        try {
            selectorThread = new SelectorThread();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // If the selector could not be opened, the result keeps latency -1 and success false.
        if (selectorThread == null) {
            return ipResult;
        }
        try {
            selectorThread.start();
        } catch (Throwable e) {
            e.printStackTrace();
            return ipResult;
        }
        LinkedList linkedList = new LinkedList();
        // All probes are started one after another on the calling thread, and their connections
        // then complete concurrently on the selector thread.
        for (int i = 0; i < ipResult.getPingCount(); i++) {
            ProbeTask probeTask = new ProbeTask(ip);
            // The delayed close in connect uses this value, which equals the sleep below.
            probeTask.timeoutMs = timeoutMs + extraMs;
            linkedList.add(probeTask);
            try {
                selectorThread.connect(probeTask);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        try {
            // Waits for the full window even if every probe finishes early; the timing of the
            // result depends only on this sleep.
            Thread.sleep(timeoutMs + extraMs);
        } catch (Throwable e) {
            e.printStackTrace();
            return ipResult;
        }
        try {
            // shutdown wakes the selector so the loop sees the flag. join makes sure the thread
            // has stopped writing end times before they are read below.
            selectorThread.shutdown();
            selectorThread.join();
        } catch (Throwable e) {
            e.printStackTrace();
            return ipResult;
        }
        Iterator it = linkedList.iterator();
        boolean allSuccess = true;
        float totalLatency = 0.0f;
        while (it.hasNext()) {
            ProbeTask task = (ProbeTask) it.next();
            // finish turns end minus start into latency. A task whose endTime was never set counts
            // as failed, with latency 0.
            task.finish();
            // Success ends up as the AND of all probes, so a single failure marks the whole result
            // unsuccessful. It is stored on each pass, which leaves the final AND in place.
            allSuccess &= ProbeTask.isSuccessful(task);
            ipResult.setSuccess(allSuccess);
            totalLatency += ProbeTask.getLatency(task);
        }
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + totalLatency + StringDecoder.decode("") + linkedList.size());
        // Failed probes add 0 to the sum but still count in the divisor. For example, 30, 40 and
        // one failure give 70 / 3, about 23.3.
        ipResult.setLatency(totalLatency / linkedList.size());
        return ipResult;
    }

    /**
     * State for one connection attempt. connect and the selector thread write it, and finish reads
     * it after the thread has been joined.
     */
    public static final class ProbeTask {
        public SocketChannel channel;
        public boolean finished;
        public long timeoutMs;

        public long startTime;
        public boolean success;
        public Throwable error;
        public InetSocketAddress address;
        public long endTime = 0;
        public float latency;

        public ProbeTask(String ip) {
            this.finished = false;
            try {
                // If the address cannot be resolved, the error is recorded and address stays null.
                this.address = new InetSocketAddress(InetAddress.getByName(ip), IpSpeedTester.port);
            } catch (Throwable e) {
                this.error = e;
            }
        }

        public final void finish() {
            String message;
            // A nonzero endTime marks a completed connection. Latency is the difference between
            // two elapsedRealtime readings in milliseconds, which is 0 for an immediate connect.
            long end = this.endTime;
            if (end != 0) {
                message = Long.toString(end - this.startTime) + StringDecoder.decode("");
                this.latency = (float) (this.endTime - this.startTime);
                this.success = true;
            } else {
                Throwable throwable = this.error;
                // Without an end time the task fails, and the log shows the recorded error if
                // there is one.
                message = throwable != null ? throwable.toString() : StringDecoder.decode("");
                this.success = false;
            }
            Logger2.d(StringDecoder.decode(""), this.address + StringDecoder.decode("") + message);
            this.finished = true;
        }

        public static boolean isSuccessful(ProbeTask probeTask) {
            return probeTask.success;
        }

        public static float getLatency(ProbeTask probeTask) {
            return probeTask.latency;
        }
    }

    /**
     * Runs the selector loop that waits for pending connections to complete. Tasks are handed in
     * through pendingTasks, which is guarded by its own monitor.
     */
    public static final class SelectorThread extends Thread {
        public LinkedList pendingTasks;
        public volatile boolean shutdownRequested;
        public Selector selector;

        public SelectorThread() throws IOException {
            this.shutdownRequested = false;
            this.pendingTasks = new LinkedList();
            this.selector = Selector.open();
            setName(StringDecoder.decode(""));
        }

        /**
         * Registration happens on this thread because register blocks while another thread is
         * inside select. connect therefore only queues tasks and wakes the selector.
         */
        private void registerPendingTasks() throws IOException {
            synchronized (this.pendingTasks) {
                while (this.pendingTasks.size() > 0) {
                    ProbeTask probeTask = (ProbeTask) this.pendingTasks.removeFirst();
                    try {
                        // 8 is SelectionKey.OP_CONNECT, and the task is attached to the key. If
                        // the delayed close has already shut the channel, register throws and the
                        // error is recorded on the task.
                        probeTask.channel.register(this.selector, 8, probeTask);
                    } catch (Throwable e) {
                        probeTask.channel.close();
                        probeTask.error = e;
                    }
                }
            }
        }

        private void processReadyKeys() {
            Iterator<SelectionKey> it = this.selector.selectedKeys().iterator();
            while (it.hasNext()) {
                SelectionKey key = it.next();
                // The key must be removed from the selected set, or the next select would report
                // it again.
                it.remove();
                ProbeTask probeTask = (ProbeTask) key.attachment();
                SocketChannel socketChannel = (SocketChannel) key.channel();
                try {
                    // false means the connection is still pending, and the key stays registered.
                    // true stamps the end time and closes the channel. A refused or closed
                    // connection throws instead and records the error.
                    if (socketChannel.finishConnect()) {
                        key.cancel();
                        probeTask.endTime = SystemClock.elapsedRealtime();
                        socketChannel.close();
                    }
                } catch (Throwable e) {
                    ThrowableUtils.closeQuietly(socketChannel);
                    probeTask.error = e;
                }
            }
        }

        /**
         * An immediate connect is timed as 0 ms and never queued. Otherwise the task is queued and
         * the selector is woken so the run loop registers it promptly.
         */
        public final void connect(ProbeTask probeTask) {
            SocketChannel socketChannel = null;
            Throwable error;
            try {
                SocketChannel open = SocketChannel.open();
                try {
                    open.configureBlocking(false);
                    boolean connect = open.connect(probeTask.address);
                    probeTask.channel = open;
                    // startTime is taken after connect returns, so time spent inside the connect
                    // call itself is not counted.
                    probeTask.startTime = SystemClock.elapsedRealtime();
                    if (connect) {
                        probeTask.endTime = probeTask.startTime;
                        ThrowableUtils.closeQuietly(open);
                    } else {
                        synchronized (this.pendingTasks) {
                            this.pendingTasks.add(probeTask);
                        }
                        Selector selector = this.selector;
                        if (selector != null) {
                            try {
                                selector.wakeup();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // Close the channel once the probe timeout has passed
                    try {
                        // Closes the channel after timeoutMs whether or not it connected. Closing
                        // a channel also cancels its key, so a probe that is still unfinished then
                        // never gets an end time.
                        getMainHandler().postDelayed(new Runnable() {
                            @Override // java.lang.Runnable
                            public final void run() {
                                ThrowableUtils.closeQuietly(open);
                            }
                        }, probeTask.timeoutMs);
                    } catch (Throwable ignored) {
                    }
                    return;
                } catch (Throwable e) {
                    error = e;
                    socketChannel = open;
                }
            } catch (Throwable e) {
                error = e;
            }
            // Error path: closes whatever channel was opened and records the failure on the task;
            // the delayed close is still posted.
            final SocketChannel channelToClose = socketChannel;
            try {
                ThrowableUtils.closeQuietly(socketChannel);
                probeTask.error = error;
            } finally {
                try {
                    getMainHandler().postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            ThrowableUtils.closeQuietly(channelToClose);
                        }
                    }, probeTask.timeoutMs);
                } catch (Throwable ignored) {
                }
            }
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public final void run() {
            // After any unexpected throwable the outer loop restarts selection, so the thread
            // leaves only through the return after a shutdown request.
            while (true) {
                try {
                    do {
                        // select blocks until a key is ready or wakeup is called. Either way,
                        // pending tasks are registered afterwards, and the shutdown flag is
                        // checked once per pass.
                        if (this.selector.select() > 0) {
                            processReadyKeys();
                        }
                        registerPendingTasks();
                    } while (!this.shutdownRequested);
                    Selector selector = this.selector;
                    if (selector != null) {
                        try {
                            selector.close();
                        } catch (IOException ignored) {
                        }
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        public final void shutdown() {
            // The flag is set before the wakeup so that the woken loop sees it when it checks its
            // condition.
            this.shutdownRequested = true;
            Selector selector = this.selector;
            if (selector != null) {
                try {
                    selector.wakeup();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
