/*
 * A plain data holder of public String, int, long and JSONArray fields with no methods of its own,
 * so any behaviour beyond storing values is inherited from BaseJsonParse.
 */
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

import org.json.JSONArray;

public class b extends BaseJsonParse {
    public String avt;
    public String aBq;
    public String aBr;
    public String aBs;
    public String avu;
    public String aBt;
    public String aBu;
    public String SZ;
    public int Yo;
    public int Yq;
    public String aBv;
    public String Yr;
    public int Yt;
    public int Yu;
    public int aBw;
    public int aBx;
    public String aBy;
    public String aBz;
    public String aBA;
    public int aBB;
    public String aBC;
    public String Yn;
    public String aBD;
    public String aBE;
    /**
     * The only structured field, kept as an org.json JSONArray rather than a string.
     */
    public JSONArray aBF;
    public String aBG;
    public int aBH;
    public String aBI;
    public String aBJ;
    public String aBK;
    public long aBL;
    public String aBM;
    public String aBN;
}
