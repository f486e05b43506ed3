package com.alipay.android.phone.mrpc.core;

/** Stand-in for the Alipay RPC client's service factory type. */
public abstract class w {
    public abstract <T> T a(Class<T> service, aa config);
}
