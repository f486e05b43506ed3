package com.alipay.tscenter.biz.rpc.deviceFp;

/** Stand-in for the Alipay security service's bug-track RPC interface: the app only makes it. */
public interface BugTrackMessageService {
}
