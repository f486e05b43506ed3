/*
 * Queues reported events in a shared concurrent map keyed by each record's random id, and uploads
 * the whole queue once enough time has passed since the last upload. addAction turns an EventInfo
 * into a logger event and then an ActionRecord through buildAction, stores it, and then calls
 * flushIfNeeded. A flush takes a snapshot of the map and hands it to HttpReporter. Only on the
 * success callback are exactly those records removed, so records added during the request stay
 * queued and a failed upload is retried at a later flush.
 */
package com.kwad.sdk.report;

import app.widget.core.StringDecoder;

import androidx.annotation.WorkerThread;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.LogEvent;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ActionCache {

	public static final Map<String, ActionRecord> actions = new ConcurrentHashMap<String, ActionRecord>();

	@WorkerThread
	public static synchronized void addAction(EventInfo eventInfo, boolean isCommercial) {
		// With more than 200 records queued the new event is dropped after a debug log, so the map
		// holds at most 201 entries; the flush attempt below still runs so the backlog can drain.
		if (actions.size() > 200) {
			ReportUtils.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
		} else {
			ActionRecord record = buildAction(eventInfo, isCommercial);
			actions.put(record.actionId, record);
		}
		flushIfNeeded();
	}

	/**
	 * Picks a commercial or default logger builder; the event carries the tagId as its tag and the
	 * EventInfo's JSON as its message, and the event's biz name and string form become the
	 * record's fields.
	 */
	public static ActionRecord buildAction(EventInfo eventInfo, boolean isCommercial) {
		LogEvent.Builder builder;
		if (isCommercial) {
			builder = LogEvent.Builder.createCommercial();
		} else {
			builder = LogEvent.Builder.createDefault();
		}
		LogEvent eventData = builder.setBusinessType(BusinessType.OTHER).setSubBusinessType(SubBusinessType.OTHER)
				.setEventName(StringDecoder.decode("")).setTag(eventInfo.tagId).setMessage(eventInfo.toJson()).build();
		String bizName = eventData.getBizName();
		String body = eventData.toString();

		return new ActionRecord(bizName, body, eventInfo);
	}

	/**
	 * Millis of the last upload start; it begins at zero, so the first call that has queued
	 * records passes the interval check.
	 */
	public static long lastFlushTime;

	public static void flushIfNeeded() {
		long duration = System.currentTimeMillis() - lastFlushTime;
		// Example: with an interval of 60000 and the last flush 61000 ms ago, 61000 > 60000 and an
		// upload starts; an empty map never uploads.
		if (actions.size() > 0 && duration > SampleManager.getInstance().getIntervalTime()) {
			// Stamped before sending, so a failed request still waits a full interval before the
			// next try.
			lastFlushTime = System.currentTimeMillis();
			final List<ActionRecord> actionList = getActionList();
			new StringBuilder(StringDecoder.decode("")).append(actionList.size());
			ReportUtils.onComplete();
			HttpReporter.report(actionList, new HttpReporter.SuccessCallback() {
				@Override
				public final void onSuccess() {
					ReportUtils.onComplete();
					// Removes by the snapshot, not the live map, so anything queued while the
					// request ran is kept.
					removeSentActions(actionList);
				}
			});
		}
	}

	/**
	 * Copies the current values into a new list under the class lock, so addAction and
	 * removeFromCache cannot change the map during the copy.
	 */
	public static synchronized List<ActionRecord> getActionList() {
		List<ActionRecord> actionList = new ArrayList<ActionRecord>(actions.size());
		Set<Entry<String, ActionRecord>> set = actions.entrySet();
		Iterator<Entry<String, ActionRecord>> iterator = set.iterator();
		while (iterator.hasNext()) {
			ActionRecord value = iterator.next().getValue();
			actionList.add(value);
		}
		return actionList;
	}

	/**
	 * A null list is ignored, and ids already gone are skipped without error.
	 */
	public static synchronized void removeFromCache(List<ActionRecord> sentActions) {
		if (sentActions == null) {
			return;
		}
		for (ActionRecord each : sentActions) {
			actions.remove(each.actionId);
		}
	}

	public static void removeSentActions(List list) {
		removeFromCache(list);
	}
}
