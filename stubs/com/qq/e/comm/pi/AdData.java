package com.qq.e.comm.pi;

/**
 * Stand-in for the GDT ad SDK's data of a loaded express ad: the stand-in loads no ad, so nothing makes one.
 */
public interface AdData {
    String getTitle();

    String getDesc();

    int getAdPatternType();

    int getECPM();

    String getECPMLevel();
}
