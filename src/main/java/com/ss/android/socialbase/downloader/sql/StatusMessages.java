/*
 * Looks up a message for a numeric status code, using one decoded string for each listed code. Any
 * code it does not list gets an empty string.
 */
package com.ss.android.socialbase.downloader.sql;

import app.widget.core.StringDecoder;

public class StatusMessages {
	public static String getStatusMessage(int code) {
		// Starts empty, and every listed case overwrites it before its break, so this initial
		// value only matters if a case is added without an assignment.
		String msg = "";
		// Cases are grouped by hundreds; for example, 404 lands in the 400 block. Switch matching
		// does not depend on case order, so 102 and 416, which sit near the end, still match
		// normally.
		switch (code) {
			case 100:
				msg = StringDecoder.decode("");
				break;
			case 101:
				msg = StringDecoder.decode("");
				break;
			case 200:
				msg = StringDecoder.decode("");
				break;
			case 201:
				msg = StringDecoder.decode("");
				break;
			case 202:
				msg = StringDecoder.decode("");
				break;
			case 203:
				msg = StringDecoder.decode("");
				break;
			case 204:
				msg = StringDecoder.decode("");
				break;
			case 205:
				msg = StringDecoder.decode("");
				break;
			case 206:
				msg = StringDecoder.decode("");
				break;
			case 207:
				msg = StringDecoder.decode("");
				break;
			case 300:
				msg = StringDecoder.decode("");
				break;
			case 301:
				msg = StringDecoder.decode("");
				break;
			case 302:
				msg = StringDecoder.decode("");
				break;
			case 303:
				msg = StringDecoder.decode("");
				break;
			case 304:
				msg = StringDecoder.decode("");
				break;
			case 305:
				msg = StringDecoder.decode("");
				break;
			case 306:
				msg = StringDecoder.decode("");
				break;
			case 307:
				msg = StringDecoder.decode("");
				break;
			// Numbering gaps in this block, such as 416 and 419, are either handled further down
			// or fall through to the default.
			case 400:
				msg = StringDecoder.decode("");
				break;
			case 401:
				msg = StringDecoder.decode("");
				break;
			case 402:
				msg = StringDecoder.decode("");
				break;
			case 403:
				msg = StringDecoder.decode("");
				break;
			case 404:
				msg = StringDecoder.decode("");
				break;
			case 405:
				msg = StringDecoder.decode("");
				break;
			case 406:
				msg = StringDecoder.decode("");
				break;
			case 407:
				msg = StringDecoder.decode("");
				break;
			case 408:
				msg = StringDecoder.decode("");
				break;
			case 409:
				msg = StringDecoder.decode("");
				break;
			case 410:
				msg = StringDecoder.decode("");
				break;
			case 411:
				msg = StringDecoder.decode("");
				break;
			case 412:
				msg = StringDecoder.decode("");
				break;
			case 413:
				msg = StringDecoder.decode("");
				break;
			case 414:
				msg = StringDecoder.decode("");
				break;
			case 415:
				msg = StringDecoder.decode("");
				break;
			case 417:
				msg = StringDecoder.decode("");
				break;
			case 418:
				msg = StringDecoder.decode("");
				break;
			case 421:
				msg = StringDecoder.decode("");
				break;
			case 422:
				msg = StringDecoder.decode("");
				break;
			case 423:
				msg = StringDecoder.decode("");
				break;
			case 424:
				msg = StringDecoder.decode("");
				break;
			case 425:
				msg = StringDecoder.decode("");
				break;
			case 426:
				msg = StringDecoder.decode("");
				break;
			case 449:
				msg = StringDecoder.decode("");
				break;
			case 451:
				msg = StringDecoder.decode("");
				break;
			case 500:
				msg = StringDecoder.decode("");
				break;
			case 501:
				msg = StringDecoder.decode("");
				break;
			case 502:
				msg = StringDecoder.decode("");
				break;
			case 503:
				msg = StringDecoder.decode("");
				break;
			case 504:
				msg = StringDecoder.decode("");
				break;
			case 505:
				msg = StringDecoder.decode("");
				break;
			case 506:
				msg = StringDecoder.decode("");
				break;
			case 507:
				msg = StringDecoder.decode("");
				break;
			case 509:
				msg = StringDecoder.decode("");
				break;
			case 510:
				msg = StringDecoder.decode("");
				break;
			// 600 lies outside the standard HTTP status classes but still has its own message
			// here.
			case 600:
				msg = StringDecoder.decode("");
				break;
			// Listed after 600 but matched like any other case, so code 102 yields its message
			// rather than the default.
			case 102:
				msg = StringDecoder.decode("");
				break;
			case 416:
				msg = StringDecoder.decode("");
				break;
			// These codes are named only to make the empty result explicit. They fall through to
			// the default and return an empty string, just as an unlisted code like 999 would.
			case 419:
			case 420:
			case 428:
			case 429:
			case 431:
			case 444:
			case 450:
			// Returns directly instead of breaking, so the return below is reached only from a
			// listed case.
			default:
				return "";
		}
		return msg;
	}
}
