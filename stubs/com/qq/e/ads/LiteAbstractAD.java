package com.qq.e.ads;

import com.qq.e.comm.pi.LADI;

import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's base of its loadable ads: the stand-ins load nothing, so no ad is ever valid,
 * has no price and takes bidding notices without effect.
 */
public abstract class LiteAbstractAD implements LADI {
    public boolean isValid() {
        return false;
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public void setBidECPM(int price) {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public Map<String, Object> getExtraInfo() {
        return null;
    }
}
