package com.bytedance.bdtracker;

public class a {
    public static StringBuilder a(String text) {
        return LossReasonMapper.create(text);
    }
}
