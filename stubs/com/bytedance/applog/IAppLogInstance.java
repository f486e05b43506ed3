package com.bytedance.applog;

/**
 * Stand-in for the AppLog analytics SDK's instance type: only handed from the SDK to its observers here,
 * so it has no members.
 */
public interface IAppLogInstance {
}
