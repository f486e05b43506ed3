/*
 * Keeps three candidate IP lists from an HttpDnsInfo response, measures their latency and picks
 * one current IP to use for the API host. updateIpInfo stores the lists, starts a single worker
 * thread and posts message 1, which re-measures and then selects. sendCheckMessage posts message 2
 * after a failure; that counts the failure, drops the failed IP, selects again and re-measures.
 * Selection is uniform among measured recommended nodes, otherwise weighted among backup nodes,
 * otherwise the head of sortedNodes built from the other IPs. All state is static and shared
 * between caller threads and the worker, and resolveIp only hands out currentNode while enabled,
 * host, failure-count and network checks pass.
 */
package com.kwad.sdk.ip.direct;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.ApiConfig;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.service.api.ContextService;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * IP优选主类
 * 负责加载、测速、选IP、失败熔断等调度
 */
public final class IpSelector {

    /**
     * 超时时间
     */
    public static int connectTimeoutMs = -1;
    /**
     * 是否启用组件
     */
    public static volatile boolean enabled = false;
    /**
     * 推荐IP列表
     */
    public static List<HttpDnsInfo.IpInfo> recommendIps = new CopyOnWriteArrayList<>();
    /**
     * 备份IP列表
     */
    public static List<HttpDnsInfo.IpInfo> backUpIps = new CopyOnWriteArrayList<>();
    /**
     * 其他IP列表
     */
    public static List<HttpDnsInfo.IpInfo> otherIps = new CopyOnWriteArrayList<>();
    /**
     * 推荐IP结果列表（测速后）
     */
    public static List<IpResult> recommendNodes = new CopyOnWriteArrayList<>();
    /**
     * 备份IP结果列表（测速后）
     */
    public static List<IpResult> backUpNodes = new CopyOnWriteArrayList<>();

    /**
     * Filled only by loadOtherIps, with successful measurements of the other IPs; its head is what
     * pickBestFromQueue and otherAvgLatency use, ordered by IpResult's own ordering.
     */
    public static PriorityBlockingQueue<IpResult> sortedNodes = new PriorityBlockingQueue<>();
    /**
     * 访问失败次数
     */
    public static AtomicInteger failCount = new AtomicInteger(0);

    /**
     * Set while refreshIps runs; sendRefreshMessage checks it and skips posting a refresh while it
     * is true.
     */
    public static volatile boolean refreshing = false;
    /**
     * 当前使用的IP节点
     */
    public static IpResult currentNode;

    /**
     * 保存平均时延，用于上报
     */
    public static float recommendAvgLatency = -1;
    /**
     * Weighted by each backup node's weight, unlike the plain mean used for recommended nodes.
     */
    public static float backUpAvgLatency = -1;
    /**
     * Holds the latency of the head of sortedNodes, not a mean.
     */
    public static float otherAvgLatency = -1;

    /**
     * 保存选择类型，用于上报
     */
    public static int selectType = 0;
    /**
     * 开启HandlerThread处理IP
     */
    public static HandlerThread workerThread;

    /**
     * Created once in init on workerThread's looper; until then sendRefreshMessage and
     * sendCheckMessage post nothing.
     */
    public static Handler workerHandler;

    /**
     * Once true, checkFailCount returns false, so resolveIp returns an empty string; no method
     * here sets it back to false.
     */
    public static volatile boolean blockedByNetwork = false;

    public static volatile boolean networkChanged = false;

    /**
     * The first callback only sets networkChanged; the second and every later callback set
     * blockedByNetwork, turning direct IP use off.
     */
    public static NetworkMonitor.NetworkChangeListener networkListener = new NetworkMonitor.NetworkChangeListener() {
        @Override
        public void onNetworkChanged(NetworkMonitor.NetworkState networkState) {
            Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
            if (networkChanged) {
                blockedByNetwork = true;
                Logger2.d(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } else {
                networkChanged = true;
            }
        }
    };

    /**
     * Runs only the refresh step, without a following selection.
     */
    public static Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshIpsTask();
        }
    };

    /**
     * 从缓存更新推荐IP，刷新下时延
     */
    public static void updateRecommendLatency(List<HttpDnsInfo.IpInfo> ipInfoList) {
        // buildNodes appends to recommendNodes without clearing it, so callers rely on clear()
        // having run first, as refreshIps does.
        buildNodes(ipInfoList, recommendNodes);
        if (recommendNodes.isEmpty()) {
            return;
        }
        float totalMs = 0.0f;
        for (IpResult ipResult : recommendNodes) {
            totalMs += ipResult.getLatency();
        }
        // Plain mean: latencies 20 and 40 give 30.
        recommendAvgLatency = totalMs / recommendNodes.size();
    }

    /**
     * 从缓存更新备份IP，刷新下时延
     */
    public static void updateBackUpLatency(List<HttpDnsInfo.IpInfo> ipInfoList) {
        buildNodes(ipInfoList, backUpNodes);
        if (backUpNodes.isEmpty()) {
            return;
        }
        int weightSum = 0;
        float weightTotalMs = 0.0f;
        for (IpResult ipResult : backUpNodes) {
            if (ipResult == null) {
                continue;
            }
            weightSum += ipResult.getWeight();
            // Weighted mean: weights 2 and 1 with latencies 30 and 60 give (60 + 60) / 3 = 40.
            weightTotalMs += ipResult.getWeight() * ipResult.getLatency();
        }
        // If every weight is zero, the previous backUpAvgLatency is kept instead of dividing by
        // zero.
        if (weightSum != 0) {
            backUpAvgLatency = weightTotalMs / weightSum;
        }
    }

    /**
     * 重新刷IP
     */
    public static void sendRefreshMessage() {
        // Avoids queueing another refresh while one is running on the worker thread.
        if (refreshing) {
            return;
        }
        if (workerHandler != null) {
            // 1：刷新并选择IP
            workerHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 返回当前IP
     */
    public static String getCurrentIp() {
        // An empty string means no IP has been selected, which resolveIp passes on to its caller.
        return currentNode != null ? currentNode.getIp() : "";
    }

    /**
     * 返回平均时延，用于上报
     */
    public static float getRecommendAvgLatency() {
        return recommendAvgLatency;
    }

    public static float getBackUpAvgLatency() {
        return backUpAvgLatency;
    }

    public static float getOtherAvgLatency() {
        return otherAvgLatency;
    }

    /**
     * 刷新IP，重新测速
     */
    public static void refreshIps() {
        // The timeout must be known before any measurement, because buildNodes and
        // pickBestFromQueue compare latencies against it.
        initConnectTimeout();
        // The list references are taken before clearing; clear() only empties the result lists and
        // the queue, not these IP lists.
        List<HttpDnsInfo.IpInfo> snapshotRecommend = recommendIps;
        List<HttpDnsInfo.IpInfo> snapshotBackUp = backUpIps;
        clear();
        if (refreshing) {
            Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // Not reset on an exception from the measurement calls, in which case later refresh
        // requests are skipped.
        refreshing = true;
        updateRecommendLatency(snapshotRecommend);
        updateBackUpLatency(snapshotBackUp);
        // Other IPs are measured only when neither recommended nor backup IPs produced a usable
        // node and the config enables them.
        if (recommendNodes.isEmpty() && backUpNodes.isEmpty()) {
            AppConfigService config = ServiceProvider.get(AppConfigService.class);
            if (config == null) {
                refreshing = false;
                return;
            }
            if (!config.isOtherIpEnabled()) {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
                refreshing = false;
                return;
            }
            loadOtherIps();
        }
        refreshing = false;
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 根据权重选择IP，更新当前节点
     */
    public static void selectIp() {
        // 优先使用推荐IP，若没有则使用备份IP
        if (pickWeightedNode()) {
            return;
        }
        pickBestFromQueue();
    }

    /**
     * 使用权重分配，选择IP
     */
    public static boolean pickWeightedNode() {
        List<IpResult> recommendNodeCopy = recommendNodes;
        List<IpResult> backUpNodeCopy = backUpNodes;
        //有推荐 就选推荐
        if (!recommendNodeCopy.isEmpty()) {
            // Recommended nodes are picked uniformly, ignoring their weights.
            currentNode = recommendNodeCopy.get(new Random().nextInt(recommendNodeCopy.size()));
            Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + currentNode);
            selectType = 1;
            return true;
        }
        //没有推荐 就选备份
        if (!backUpNodeCopy.isEmpty()) {
            // Null entries are skipped both when summing weights and when walking the list, so
            // they never win a draw.
            Random random = new Random();
            // 按照权重最终选择一个对应的IP
            int weightTotal = 0;
            // 计算所有选择的总权重
            for (IpResult n : backUpNodeCopy) {
                if (n == null) {
                    continue;
                }
                weightTotal += n.getWeight();
            }
            // With a zero total weight nextInt would throw, so the method reports no selection and
            // selectIp falls back to the queue.
            if (weightTotal <= 0) {
                return false;
            }
            // Weighted draw: with weights 3 and 1 the total is 4; a draw of 2 gives 2 - 3 = -1 and
            // picks index 0, while a draw of 3 gives 0 after the first node and -1 after the
            // second, picking index 1.
            int randomStartWeight = random.nextInt(weightTotal);
            int selectedIndex = 0;
            for (int i = 0; i < backUpNodeCopy.size(); i++) {
                if (backUpNodeCopy.get(i) != null) {
                    randomStartWeight -= backUpNodeCopy.get(i).getWeight();
                }
                if (randomStartWeight < 0) {
                    selectedIndex = i;
                    break;
                }
            }
            currentNode = backUpNodeCopy.get(selectedIndex);
            Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + currentNode);
            selectType = 2;
            return true;
        }
        return false;
    }

    /**
     * 从其他ip列表中加载ip 计算时延
     */
    public static void loadOtherIps() {
        List<HttpDnsInfo.IpInfo> otherIpList = otherIps;
        // When this list is empty, sortedNodes stays empty and otherAvgLatency keeps its old
        // value.
        if (otherIpList.isEmpty()) {
            return;
        }
        for (HttpDnsInfo.IpInfo ipInfo : otherIpList) {
            // 跳过无效的IP
            if (ipInfo == null || TextUtils.isEmpty(ipInfo.ip)) {
                continue;
            }
            IpResult ipResult = com.kwad.sdk.ip.direct.IpSpeedTester.measureLatency(ipInfo.ip, connectTimeoutMs);
            // Failed measurements are dropped; unlike buildNodes, successful ones are not checked
            // against the timeout here, which pickBestFromQueue does instead.
            if (ipResult.isSuccess()) {
                sortedNodes.offer(ipResult);
            }
        }
        // 选出队列中时延最低的ip，
        IpResult bestNode = sortedNodes.peek();

        if (bestNode == null) {
            return;
        }
        otherAvgLatency = bestNode.getLatency();
    }

    /**
     * 使用最低的时延的IP
     */
    public static void pickBestFromQueue() {
        if (sortedNodes.isEmpty()) {
            return;
        }
        IpResult fastestResult = sortedNodes.peek();
        // The head is used only if it beat the timeout; otherwise currentNode is left as it was.
        if (fastestResult.getLatency() < connectTimeoutMs) {
            currentNode = fastestResult;
            Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + currentNode);
            selectType = 3;
        }
    }

    public static void initConnectTimeout() {
        // -1 marks an unset timeout, so the config is read once; 200 ms is used when no config
        // service is available.
        if (connectTimeoutMs == -1) {
            AppConfigService appConfig = ServiceProvider.get(AppConfigService.class);
            if (appConfig != null) {
                connectTimeoutMs = appConfig.getIpConnectTimeout();
            } else {
                connectTimeoutMs = 200;
            }
        }
    }

    public static boolean checkFailCount() {
        if (blockedByNetwork) {
            Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        int count = failCount.get();
        String tag = StringDecoder.decode("");
        StringBuilderUtil.appendIntAndLog(new StringBuilder(StringDecoder.decode("")), count, tag);
        // Allows up to three recorded failures; the fourth makes resolveIp return an empty string.
        return count <= 3;
    }

    public static void increaseFailCount() {
        failCount.getAndIncrement();
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + failCount.intValue());
    }

    /**
     * 发送消息触发失败处理
     */
    public static void sendCheckMessage() {
        if (!enabled) {
            return;
        }
        // Only a failure of a real selected IP is reported, so handleFailure always starts with a
        // non-empty current IP.
        if (currentNode == null || TextUtils.isEmpty(currentNode.getIp())) {
            return;
        }
        if (workerHandler != null) {
            // 2：当前IP失败
            workerHandler.obtainMessage(2).sendToTarget();
        }
    }

    /**
     * 处理失败回调，移除IP，discard当前节点，选择下一个IP
     */
    public static void handleFailure() {
        // Order matters: the failed IP is removed from the source lists and node lists while
        // currentNode still names it, a new node is picked from what remains, and refreshIps then
        // clears and re-measures without touching currentNode.
        increaseFailCount();
        removeIpFromLists();
        discardCurrentNode();
        selectType = 0;
        selectIp();
        refreshIps();
    }

    /**
     * 从IP列表中移除当前IP
     */
    public static void removeIpFromLists() {
        // 获取当前节点的 IP 地址
        String ip = (currentNode == null) ? "" : currentNode.getIp();

        // Without a current IP there is nothing to match, so all three lists stay unchanged.
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        HttpDnsInfo.IpInfo matchedIp1 = null, matchedIp2 = null, matchedIp3 = null;

        // 遍历 recommendIps 列表，查找是否存在与 ip 相同的元素
        for (HttpDnsInfo.IpInfo item : recommendIps) {
            if (item != null && TextUtils.equals(ip, item.ip)) {
                matchedIp1 = item;
                break;
            }
        }
        if (matchedIp1 != null) {
            recommendIps.remove(matchedIp1);
        }
        // 遍历 backUpIps 列表，查找是否存在与 ip 相同的元素
        for (HttpDnsInfo.IpInfo item : backUpIps) {
            if (item != null && TextUtils.equals(ip, item.ip)) {
                matchedIp2 = item;
                break;
            }
        }
        // 如果找到了匹配的项，则移除它
        if (matchedIp2 != null) {
            backUpIps.remove(matchedIp2);
        }
        // 遍历 otherIps 列表，查找是否存在与 ip 相同的元素
        for (HttpDnsInfo.IpInfo item : otherIps) {
            if (item != null && TextUtils.equals(ip, item.ip)) {
                matchedIp3 = item;
                break;
            }
        }
        // 如果找到了匹配的项，则移除它
        if (matchedIp3 != null) {
            otherIps.remove(matchedIp3);
        }

    }

    public static void discardCurrentNode() {
        //当前节点为空 则直接返回
        if (currentNode == null) {
            return;
        }
        List<IpResult> recommendList = recommendNodes;
        List<IpResult> backUpList = backUpNodes;
        // Nodes are compared with equals first, then backups are searched again by IP string to
        // catch an equal-IP node that is a different object.
        if (recommendList != null && !recommendList.isEmpty()) {
            // 当推荐IP中，移除当前节点
            if (recommendNodes.contains(currentNode)) {
                recommendNodes.remove(currentNode);
                Logger2.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + currentNode);
            }
        }

        if (backUpList != null && !backUpList.isEmpty()) {
            // 从备份IP中，移除当前节点
            if (backUpNodes.contains(currentNode)) {
                backUpNodes.remove(currentNode);
                Logger2.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + currentNode);
            }
            IpResult existingNode = null;

            // 遍历 backUpNodes 列表，查找是否已存在匹配的节点
            for (IpResult node : backUpNodes) {
                if (node != null && TextUtils.equals(node.getIp(), currentNode.getIp())) {
                    Logger2.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + node.getIp());
                    existingNode = node;
                    break;
                }
            }

            // 如果找到了匹配的节点，则移除它
            if (existingNode != null) {
                backUpNodes.remove(existingNode);
                Logger2.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + existingNode);
            }
        }
        //从优先队列中移除当前节点
        IpResult peek = sortedNodes.peek();
        // Only the head of the queue is checked, and by identity, so the failed node is removed
        // from sortedNodes only when it was chosen from there.
        if (peek != null && peek == currentNode) {
            sortedNodes.poll();
        }
        // Clearing currentNode makes getCurrentIp return an empty string until selectIp picks a
        // new node.
        currentNode = null;
    }

    /**
     * 更新IP信息
     *
     * @param httpDnsInfo 包含所有ip信息的结构体
     */
    public static void updateIpInfo(HttpDnsInfo httpDnsInfo) {
        if (httpDnsInfo == null) {
            return;
        }
        AppConfigService appConfig = ServiceProvider.get(AppConfigService.class);
        if (appConfig == null) {
            Logger2.w(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        // 配置项是否开启ip优选，不开启的话直接return
        enabled = appConfig.isIpDirectEnabled();
        String tag = StringDecoder.decode("");
        StringBuilderUtil.appendBooleanAndLog(new StringBuilder(StringDecoder.decode("")), enabled, tag);
        if (!enabled) {
            return;
        }
        Logger2.d(StringDecoder.decode(""), httpDnsInfo.toString());
        // The lists are replaced wholesale by the response's lists, so earlier removals of failed
        // IPs are discarded.
        recommendIps = httpDnsInfo.recommendList;
        backUpIps = httpDnsInfo.backUpList;
        otherIps = httpDnsInfo.otherList;
        // 都是空 则不开启ip优选
        if (recommendIps.isEmpty()
                && backUpIps.isEmpty()
                && otherIps.isEmpty()) {
            Logger2.w(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        // 开启线程
        init();
        sendRefreshMessage();
    }

    /**
     * 测试IP
     * 从IpInfo列表中构建IpResult列表
     * 过滤掉无效的IP结果
     */
    public static void buildNodes(List<HttpDnsInfo.IpInfo> ipInfoList, List<IpResult> ipResults) {
        if (ipInfoList == null) {
            return;
        }
        for (HttpDnsInfo.IpInfo ipInfo : ipInfoList) {
            if (ipInfo == null || TextUtils.isEmpty(ipInfo.ip)) {
                continue;
            }
            Logger2.d(StringDecoder.decode(""), ipInfo.toString());
            IpResult ipResult = com.kwad.sdk.ip.direct.IpSpeedTester.measureLatency(ipInfo.ip, connectTimeoutMs);
            // The weight is copied before filtering so updateBackUpLatency and pickWeightedNode
            // can use it.
            ipResult.setWeight(ipInfo.weight);
            // A node must both succeed and beat the timeout strictly; a latency exactly equal to
            // the timeout is rejected.
            if (ipResult.isSuccess() && ipResult.getLatency() < connectTimeoutMs) {
                ipResults.add(ipResult);
            }
        }
    }

    public static void clear() {
        // currentNode is not cleared here, so the selected IP stays in use across a refresh.
        recommendNodes.clear();
        backUpNodes.clear();
        sortedNodes.clear();
    }

    /**
     * 供外部调用，解析域名的入口
     *
     * @param host 待处理域名
     * @return 当前IP，不可用时为空串
     */
    @Nullable
    public static String resolveIp(String host) { // 解析IP代码
        // Each guard returns an empty string rather than null, so callers can treat empty as fall
        // back to normal DNS.
        if (!enabled) {
            Logger2.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return "";
        }
        if (isDifferentHost(host)) {
            String tag = StringDecoder.decode("");
            StringBuilderUtil.appendStringAndLog(new StringBuilder(StringDecoder.decode("")), host, tag);
            return "";
        }
        if (!checkFailCount()) {
            Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        String result = getCurrentIp();
        String tag = StringDecoder.decode("");
        StringBuilderUtil.appendStringAndLog(new StringBuilder(StringDecoder.decode("")), result, tag);
        return result;
    }

    public static boolean isDifferentHost(String host) { // 检查域名是否与接口域名不同
        // The host is prefixed with a decoded string before being compared with the configured API
        // host, so only that one host is served.
        final boolean isDifferentHost = !TextUtils.equals(StringDecoder.decode("") + host, ApiConfig.getApiHost());
        if (isDifferentHost) {
            Logger2.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + ApiConfig.getApiHost() + StringDecoder.decode("") + host);
        }
        return isDifferentHost;
    }

    public static int getType() {
        return selectType;
    }

    public static void init() {
        // A non-null thread means init already ran; the handler and network listener are set up
        // only once.
        if (workerThread != null) {
            return;
        }
        workerThread = new HandlerThread(StringDecoder.decode(""));
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Messages are handled one at a time on the single worker thread, so a refresh, a
                // selection and a failure never run concurrently with each other.
                switch (msg.what) {
                    case 1: // 刷新并选择IP
                        // Refresh runs before selection so selection sees freshly measured node
                        // lists.
                        refreshIpsTask();
                        selectIpTask();
                        break;
                    case 2: // 当前IP失败
                        handleFailure();
                        break;
                    default:
                        break;
                }
            }
        };
        ContextService contextService = ServiceProvider.get(ContextService.class);
        if (contextService != null) {
            // The network listener is registered only when a ContextService exists; otherwise
            // blockedByNetwork is never set.
            NetworkMonitor.getInstance().registerListener(contextService.getContext(), networkListener);
        }
    }

    public static void refreshIpsTask() {
        refreshIps();
    }

    public static void selectIpTask() {
        selectIp();
    }

}
