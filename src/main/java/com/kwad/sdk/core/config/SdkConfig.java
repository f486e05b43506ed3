/*
 * Holds the SDK's settings as public static config items. Each item is built from a key passed
 * through StringDecoder.decode and, on most lines, a default value. The JVM creates every item in
 * declaration order the first time any member of the class is touched, so calling the empty init()
 * is enough to build them all. The named getters and isEnabled read an item's current value
 * through that item's own accessor on every call, and getConfig does the same for any item type.
 * The received config object is kept apart in sdkConfigData, which callers assign and read
 * directly.
 */
package com.kwad.sdk.core.config;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.CacheConfigItem;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.ExtraConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.GenericConfigItem;
import com.kwad.sdk.core.config.item.ImageConfigItem;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.JsonConfigItem;
import com.kwad.sdk.core.config.item.ListConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.ObjectConfigItem;
import com.kwad.sdk.core.config.item.PresetConfigItem;
import com.kwad.sdk.core.config.item.ReminderConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.StringItem;
import com.kwad.sdk.core.config.item.StringListConfigItem;
import com.kwad.sdk.core.config.item.TipsConfigItem;

import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.response.model.SdkConfigData;

import java.util.ArrayList;

// Config items with their default values; keys are decoded when the class is loaded.
public final class SdkConfig {
    /**
     * Static fields run top to bottom during class initialization, and each line decodes its key
     * before the item is constructed. If decode, a constructor or a default expression throws
     * here, class initialization fails. Every later use of SdkConfig then throws
     * NoClassDefFoundError instead of reaching any item.
     */
    public static IntConfigItem intItem1=new IntConfigItem(StringDecoder.decode(""),20);
    public static IntConfigItem intItem2=new IntConfigItem(StringDecoder.decode(""),1);

    public static IntConfigItem intItem3=new IntConfigItem(StringDecoder.decode(""),1);

    public static IntConfigItem intItem4=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem5=new IntConfigItem(StringDecoder.decode(""),1);

    public static IntConfigItem intItem6=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem7=new IntConfigItem(StringDecoder.decode(""),1);

    public static IntConfigItem intItem8=new IntConfigItem(StringDecoder.decode(""),200);

    public static IntConfigItem intItem9=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem10=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem11=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem12=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem13=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem14=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem15=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem16=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem17=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem18=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem19=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem20=new IntConfigItem(StringDecoder.decode(""),15);

    public static IntConfigItem intItem21=new IntConfigItem(StringDecoder.decode(""),800);

    /**
     * Boolean defaults on these lines are a mix of false and true, as boolItem8 and boolItem9 show
     * further down. The type alone does not tell whether a switch starts off.
     */
    public static BooleanConfigItem boolItem1=new BooleanConfigItem(StringDecoder.decode(""),false);

    /**
     * 0l is a long literal whose suffix is a lowercase L, not the digit one. longItem2 and
     * longItem3 below use the same suffix.
     */
    public static LongConfigItem longItem1=new LongConfigItem(StringDecoder.decode(""),0l);

    public static BooleanConfigItem boolItem2=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static BooleanConfigItem boolItem3=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static BooleanConfigItem boolItem4=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static IntConfigItem intItem22=new IntConfigItem(StringDecoder.decode(""),1);

    /**
     * String defaults here are empty strings, not null. Only objectItem1 below passes a null
     * default.
     */
    public static StringItem stringItem1=new StringItem(StringDecoder.decode(""),"");

    public static StringItem stringItem2=new StringItem(StringDecoder.decode(""),"");

    public static BooleanConfigItem boolItem5=new BooleanConfigItem(StringDecoder.decode(""),false);

    /**
     * The default passed is null, unlike every other item on these lines that takes an explicit
     * default. Code reading this item must handle null until a config supplies a value.
     */
    public static ObjectConfigItem objectItem1=new ObjectConfigItem(StringDecoder.decode(""),null);

    /**
     * Each list item is handed its own new ArrayList with initial capacity 0. The four list
     * defaults therefore start as four separate empty objects, not one shared list.
     */
    public static StringListConfigItem stringListItem1=new StringListConfigItem(StringDecoder.decode(""),new ArrayList<>(0));

    public static StringListConfigItem stringListItem2=new StringListConfigItem(StringDecoder.decode(""),new ArrayList<>(0));

    public static StringListConfigItem stringListItem3=new StringListConfigItem(StringDecoder.decode(""),new ArrayList<>(0));

    /**
     * These config items take no constructor arguments, so their keys and defaults are not set on
     * these lines. The same holds for extraConfig, cacheConfig and imageConfig below.
     */
    public static TipsConfigItem tipsConfig=new TipsConfigItem();

    public static ReminderConfigItem reminderConfig=new ReminderConfigItem();

    public static InstallActivateReminderConfigItem installActivateReminderConfig=new InstallActivateReminderConfigItem();

    public static PresetConfigItem presetConfig=new PresetConfigItem();

    /**
     * Only a key is passed. getConfig(genericIntItem) is typed Integer by inference, so assigning
     * its result to an int unboxes it and throws NullPointerException if it holds null.
     */
    public static GenericConfigItem<Integer> genericIntItem=new GenericConfigItem<>(StringDecoder.decode(""));

    public static StringConfigItem stringConfig=new StringConfigItem(StringDecoder.decode(""),"");

    public static ExtraConfigItem extraConfig=new ExtraConfigItem();

    /**
     * The run of int items from here to listConfig mostly defaults to 0; intItem26 is the
     * exception, starting at 60.
     */
    public static IntConfigItem intItem23=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem24=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem25=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem26=new IntConfigItem(StringDecoder.decode(""),60);

    public static IntConfigItem intItem27=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem28=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem29=new IntConfigItem(StringDecoder.decode(""),0);

    /**
     * listConfig, like jsonConfig and longItem4 further down, receives only its key, so no default
     * appears on its line.
     */
    public static ListConfigItem listConfig=new ListConfigItem(StringDecoder.decode(""));

    public static IntConfigItem intItem30=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem31=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem32=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem33=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem34=new IntConfigItem(StringDecoder.decode(""),1);

    public static IntConfigItem intItem35=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem36=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem37=new IntConfigItem(StringDecoder.decode(""),1);

    public static IntConfigItem intItem38=new IntConfigItem(StringDecoder.decode(""),1);

    public static StringItem stringItem3=new StringItem(StringDecoder.decode(""),"");

    public static StringItem stringItem4=new StringItem(StringDecoder.decode(""),"");

    public static StringItem stringItem5=new StringItem(StringDecoder.decode(""),"");

    /**
     * intItem39 starts at -3, while intItem41, intItem61 and floatItem2 start at -1. A caller that
     * compares these items with zero sees a negative value until a config changes them.
     */
    public static IntConfigItem intItem39=new IntConfigItem(StringDecoder.decode(""),-3);

    public static BooleanConfigItem boolItem6=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static CacheConfigItem cacheConfig=new CacheConfigItem();

    public static BooleanConfigItem boolItem7=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static BooleanConfigItem boolItem8=new BooleanConfigItem(StringDecoder.decode(""),true);

    public static StringItem stringItem6=new StringItem(StringDecoder.decode(""),"");

    public static BooleanConfigItem boolItem9=new BooleanConfigItem(StringDecoder.decode(""),true);

    public static BooleanConfigItem boolItem10=new BooleanConfigItem(StringDecoder.decode(""),true);

    public static BooleanConfigItem boolItem11=new BooleanConfigItem(StringDecoder.decode(""),true);

    public static BooleanConfigItem boolItem12=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static IntConfigItem intItem40=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem41=new IntConfigItem(StringDecoder.decode(""),-1);

    public static BooleanConfigItem boolItem13=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static StringItem stringItem7=new StringItem(StringDecoder.decode(""),"");

    public static IntConfigItem intItem42=new IntConfigItem(StringDecoder.decode(""),1);

    /**
     * ConnectionHelper.getDefaultUserAgent() runs once, while the class initializes, and its
     * result becomes this item's default. If that call throws, the whole class fails to
     * initialize, as noted at intItem1.
     */
    public static StringItem userAgentItem=new StringItem(StringDecoder.decode(""), ConnectionHelper.getDefaultUserAgent());

    public static IntConfigItem intItem43=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem44=new IntConfigItem(StringDecoder.decode(""),5);

    public static IntConfigItem intItem45=new IntConfigItem(StringDecoder.decode(""),3);

    public static IntConfigItem intItem46=new IntConfigItem(StringDecoder.decode(""),1);

    public static BooleanConfigItem boolItem14=new BooleanConfigItem(StringDecoder.decode(""),false);

    /**
     * 0.3f is a float, and widened to double it is not equal to 0.3. doubleItem2 below holds the
     * double 0.3d, so the float and double items are not interchangeable in exact comparisons.
     */
    public static FloatConfigItem floatItem1=new FloatConfigItem(StringDecoder.decode(""),0.3f);

    public static FloatConfigItem floatItem2=new FloatConfigItem(StringDecoder.decode(""),-1f);

    public static FloatConfigItem floatItem3=new FloatConfigItem(StringDecoder.decode(""),0f);

    public static BooleanConfigItem boolItem15=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static BooleanConfigItem boolItem16=new BooleanConfigItem(StringDecoder.decode(""),true);

    public static IntConfigItem intItem47=new IntConfigItem(StringDecoder.decode(""),1);

    public static BooleanConfigItem boolItem17=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static IntConfigItem intItem48=new IntConfigItem(StringDecoder.decode(""),1);

    public static BooleanConfigItem boolItem18=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static BooleanConfigItem boolItem19=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static LongConfigItem longItem2=new LongConfigItem(StringDecoder.decode(""),52428800l);

    /**
     * A third argument, false, is passed here, unlike objectItem1. Its default is an empty string
     * rather than null.
     */
    public static ObjectConfigItem objectItem2=new ObjectConfigItem(StringDecoder.decode(""),"",false);

    public static LongConfigItem longItem3=new LongConfigItem(StringDecoder.decode(""),1000l);

    public static BooleanConfigItem boolItem20=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static IntConfigItem intItem49=new IntConfigItem(StringDecoder.decode(""),1);

    public static IntConfigItem intItem50=new IntConfigItem(StringDecoder.decode(""),0);

    public static BooleanConfigItem boolItem21=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static BooleanConfigItem boolItem22=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static IntConfigItem intItem51=new IntConfigItem(StringDecoder.decode(""),1);

    public static IntConfigItem intItem52=new IntConfigItem(StringDecoder.decode(""),0);

    public static ImageConfigItem imageConfig=new ImageConfigItem();

    public static IntConfigItem intItem53=new IntConfigItem(StringDecoder.decode(""),0);

    /**
     * Only the key is given, so this long item's starting value is not visible here. It differs
     * from longItem1 through longItem3, which each pass an explicit default.
     */
    public static LongConfigItem longItem4=new LongConfigItem(StringDecoder.decode(""));

    public static IntConfigItem intItem54=new IntConfigItem(StringDecoder.decode(""),100);

    public static FloatConfigItem floatItem4=new FloatConfigItem(StringDecoder.decode(""),1f);

    public static IntConfigItem intItem55=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem56=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem57=new IntConfigItem(StringDecoder.decode(""),100);

    public static IntConfigItem intItem58=new IntConfigItem(StringDecoder.decode(""),0);

    public static StringItem stringItem8=new StringItem(StringDecoder.decode(""),"");

    public static StringItem stringItem9=new StringItem(StringDecoder.decode(""),"");

    public static StringItem stringItem10=new StringItem(StringDecoder.decode(""),"");

    public static BooleanConfigItem boolItem23=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static StringItem stringItem11=new StringItem(StringDecoder.decode(""),"");

    public static IntConfigItem intItem59=new IntConfigItem(StringDecoder.decode(""),1);

    public static IntConfigItem intItem60=new IntConfigItem(StringDecoder.decode(""),2500);

    public static BooleanConfigItem boolItem24=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static IntConfigItem intItem61=new IntConfigItem(StringDecoder.decode(""),-1);

    public static BooleanConfigItem boolItem25=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static IntConfigItem intItem62=new IntConfigItem(StringDecoder.decode(""),0);

    public static StringItem stringItem12=new StringItem(StringDecoder.decode(""),"");

    public static StringItem stringItem13=new StringItem(StringDecoder.decode(""),"");

    public static StringItem stringItem14=new StringItem(StringDecoder.decode(""),"");

    public static StringItem stringItem15=new StringItem(StringDecoder.decode(""),"");

    /**
     * doubleItem1 defaults to 1.0d and floatItem4 to 1f. Both are exactly 1 in either type, so
     * these two defaults compare equal after widening.
     */
    public static DoubleConfigItem doubleItem1=new DoubleConfigItem(StringDecoder.decode(""),1.0d);

    public static DoubleConfigItem doubleItem2=new DoubleConfigItem(StringDecoder.decode(""),0.3d);

    public static BooleanConfigItem boolItem26=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static BooleanConfigItem boolItem27=new BooleanConfigItem(StringDecoder.decode(""),true);

    public static BooleanConfigItem boolItem28=new BooleanConfigItem(StringDecoder.decode(""),true);

    public static BooleanConfigItem boolItem29=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static BooleanConfigItem boolItem30=new BooleanConfigItem(StringDecoder.decode(""),true);

    public static BooleanConfigItem boolItem31=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static BooleanConfigItem boolItem32=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static IntConfigItem intItem63=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem64=new IntConfigItem(StringDecoder.decode(""),0);

    public static BooleanConfigItem boolItem33=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static BooleanConfigItem boolItem34=new BooleanConfigItem(StringDecoder.decode(""),false);

    public static StringItem stringItem16=new StringItem(StringDecoder.decode(""),"");

    public static IntConfigItem intItem65=new IntConfigItem(StringDecoder.decode(""),0);

    /**
     * A fourth list item, again with its own fresh empty ArrayList, separate from the three
     * declared near the top.
     */
    public static StringListConfigItem stringListItem4=new StringListConfigItem(StringDecoder.decode(""),new ArrayList<>(0));

    public static IntConfigItem intItem66=new IntConfigItem(StringDecoder.decode(""),1);

    public static IntConfigItem intItem67=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem68=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem69=new IntConfigItem(StringDecoder.decode(""),1);

    public static IntConfigItem intItem70=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem intItem71=new IntConfigItem(StringDecoder.decode(""),1);

    public static StringItem stringItem17=new StringItem(StringDecoder.decode(""),"");

    public static StringItem stringItem18=new StringItem(StringDecoder.decode(""),"");

    /**
     * From here on, several items, including every switch read by the named boolean getters below,
     * are built with a key only. Their starting state does not appear in this file.
     */
    public static JsonConfigItem jsonConfig=new JsonConfigItem(StringDecoder.decode(""));

    public static BooleanConfigItem boolItem35=new BooleanConfigItem(StringDecoder.decode(""));

    public static BooleanConfigItem jsCallbackAsync=new BooleanConfigItem(StringDecoder.decode(""));

    // Whether a JS bridge result is serialized off the caller thread.
    public static boolean isJsCallbackAsync(){
        // Reads the item on each call and keeps no copy here. A value the item takes on after a
        // config arrives is returned by the next call without any refresh.
        return jsCallbackAsync.getBooleanValue();
    }

    /**
     * Both show items start at 0. How a zero interval or zero daily limit is applied is left to
     * callers of the two getters below.
     */
    public static IntConfigItem showIntervalHour=new IntConfigItem(StringDecoder.decode(""),0);

    public static IntConfigItem showDayLimit=new IntConfigItem(StringDecoder.decode(""),0);

    public static BooleanConfigItem hybridLoad=new BooleanConfigItem(StringDecoder.decode(""));

    public static BooleanConfigItem preload=new BooleanConfigItem(StringDecoder.decode(""));

    // Hours that must pass between two shows on the same day.
    public static int getShowIntervalHour(){
        // Delegates to getIntValue on every call, so changing the item changes the next result.
        return showIntervalHour.getIntValue();
    }

    // Shows allowed per day.
    public static int getShowDayLimit(){
        // Same pattern as getShowIntervalHour: a fresh read of showDayLimit on each call.
        return showDayLimit.getIntValue();
    }

    // Whether web views may answer requests from the preloaded H5 cache.
    public static boolean isHybridLoadEnabled(){
        // Reads hybridLoad on every call. It is independent of preload, so each of the two H5
        // switches can be on while the other is off.
        return hybridLoad.getBooleanValue();
    }

    // Whether H5 packages are preloaded.
    public static boolean isPreloadEnabled(){
        // Reads preload on every call, with no link to hybridLoad in this class.
        return preload.getBooleanValue();
    }

    public static BooleanConfigItem asyncOaid=new BooleanConfigItem(StringDecoder.decode(""));

    // Whether the OAID may be fetched in the background when asked for.
    public static boolean isAsyncOaidAllowed(){
        // Returns asyncOaid's current boolean; nothing here triggers the OAID fetch itself.
        return asyncOaid.getBooleanValue();
    }

    public static BooleanConfigItem delayedAction=new BooleanConfigItem(StringDecoder.decode(""));

    // Whether a playable's error action is handed to the reward page after a delay.
    public static boolean isDelayedActionEnabled(){
        // Returns delayedAction's current boolean; the delay length is not held in this item.
        return delayedAction.getBooleanValue();
    }

    /**
     * Both download URLs start as empty strings. Each getter returns only its own item, so
     * choosing between the 64-bit and 32-bit URL is up to the caller.
     */
    public static StringItem arm64SoDownloadUrl=new StringItem(StringDecoder.decode(""),"");

    public static StringItem armSoDownloadUrl=new StringItem(StringDecoder.decode(""),"");

    // Where the 64-bit Tachikoma so package is downloaded from.
    public static String getArm64SoDownloadUrl(){
        // A read of arm64SoDownloadUrl's current value through getValue.
        return arm64SoDownloadUrl.getValue();
    }

    // Where the 32-bit Tachikoma so package is downloaded from.
    public static String getArmSoDownloadUrl(){
        // A read of armSoDownloadUrl's current value through getValue.
        return armSoDownloadUrl.getValue();
    }

    // The value a config item holds: its default until a config sets another.
    public static <T> T getConfig(ConfigItem<T> item) {
        // T is inferred from the item, so the result needs no cast at the call site. A null item
        // throws NullPointerException here.
        return item.getValue();
    }

    // The whole config the SDK last received (its H5 preload scenes among it); null until a config sets it.
    public static SdkConfigData sdkConfigData;

    /**
     * Returns the field's reference itself, with no copy and no null check. Callers must test for
     * null before using it.
     */
    public static SdkConfigData getSdkConfigData(){
        return sdkConfigData;
    }

    // Whether a switch item is on.
    public static boolean isEnabled(BooleanConfigItem item){
        // Generic form of the named switch getters. For example, isEnabled(jsCallbackAsync)
        // returns the same value as isJsCallbackAsync(). A null item throws NullPointerException.
        return item.getBooleanValue();
    }

    // Calling this forces the static items above to be created.
    public static void init(){

    }
}
