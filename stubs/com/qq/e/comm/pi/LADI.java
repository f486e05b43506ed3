package com.qq.e.comm.pi;

/**
 * Stand-in for the GDT ad SDK's loaded-ad interface (validity and bidding notices): the stand-ins load nothing.
 */
public interface LADI {
    boolean isValid();

    int getECPM();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
