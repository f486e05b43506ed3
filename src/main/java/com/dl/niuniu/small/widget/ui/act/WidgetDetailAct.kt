/*
 * Shows a detail screen where one home-screen widget is previewed, edited and then bound, pinned
 * or stored. prepareViews reads the tab item, the firstLaunch flag and the appWidgetId from the
 * intent. initData copies the flag and id into the WidgetPinPresenter and sends a config request.
 * bindConfig, the ConfigCallback entry point, takes the config, picks a widget view and a list of
 * editing modules by layout type, and wires each module's listener to the shared `widget` preview.
 * updateButtons then chooses between the use button and an unlock panel. Image picks go through
 * onActivityResult to ImageCropAct, and a receiver registered in initData is unregistered in
 * onDestroy.
 */
package com.dl.niuniu.small.widget.ui.act

import app.widget.core.AdConfig
import app.widget.core.AppHelper
import app.widget.core.AdManager
import app.widget.core.AppInitializer
import app.widget.core.AppLog2
import app.widget.core.AppUtils
import app.widget.core.BasePresenter
import app.widget.core.ClickTrackHandler
import app.widget.core.ConfigCallback
import app.widget.core.DetailImageReceiver
import app.widget.core.ErrorLogger
import app.widget.core.EventBus2
import app.widget.core.NetClient
import app.widget.core.IdGenerator
import com.bumptech.glide.request.RequestOptions as ImageLoadCallback2
import app.widget.core.InterstitialAdLoader2
import app.widget.core.MessageBuilder
import app.widget.core.StringBuilderUtil
import app.widget.core.PinConfirmListener
import app.widget.core.PinWidgetManager
import app.widget.core.ClickFilter
import app.widget.core.ToastUtils
import app.widget.core.PresenterRequestCallback
import app.widget.core.PrefsHelper
import app.widget.core.ShortcutPermissionDialog
import app.widget.core.StringDecoder
import app.widget.core.TimeSetListener
import app.widget.core.WidgetColors
import app.widget.core.WidgetConfigClickListener
import app.widget.core.WidgetConfigs
import app.widget.core.WidgetPinPresenter

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dl.common.base.BaseActivity
import com.dl.common.ui.act.WebViewActivity
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.WidgetBgColorDetailBean
import com.dl.niuniu.small.widget.bean.WidgetEvent
import com.dl.niuniu.small.widget.bean.WidgetTabListBean
import com.dl.niuniu.small.widget.bean.WidgetTextColorDetailBean
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.ui.view.widget.module.AlphaView
import com.dl.niuniu.small.widget.ui.view.widget.module.BackGroundView
import com.dl.niuniu.small.widget.ui.view.widget.module.BaseModule
import com.dl.niuniu.small.widget.ui.view.widget.module.PhotoView
import com.dl.niuniu.small.widget.ui.view.widget.module.TextColorView
import com.dl.niuniu.small.widget.ui.view.widget.module.TimeSetView
import com.dl.niuniu.small.widget.ui.view.widget.module.TitleSetView
import com.dl.niuniu.small.widget.widget.config.BaseConfig
import com.dl.niuniu.small.widget.widget.config.BearVoiceConfig
import com.dl.niuniu.small.widget.widget.config.DianZiBaJiConfig
import com.dl.niuniu.small.widget.widget.config.FeiTianLingDongConfig
import com.dl.niuniu.small.widget.widget.config.MemorialDayConfig
import com.dl.niuniu.small.widget.widget.config.NotePadConfig
import com.dl.niuniu.small.widget.widget.config.PengZhangBatteryConfig
import com.dl.niuniu.small.widget.widget.config.PhotoWallConfig
import com.dl.niuniu.small.widget.widget.config.QuickStartConfig
import com.dl.niuniu.small.widget.widget.config.XBoardConfig
import com.dl.niuniu.small.widget.widget.config.YaoYaoLeConfig
import com.dl.niuniu.small.widget.widget.config.ZhanPaiConfig
import com.dl.niuniu.small.widget.widget.view.BearVoiceWidget
import com.dl.niuniu.small.widget.widget.view.DianZiBaJiWidget
import com.dl.niuniu.small.widget.widget.view.FeiTianLingDongWidget22
import com.dl.niuniu.small.widget.widget.view.FeiTianLingDongWidget42
import com.dl.niuniu.small.widget.widget.view.MemorialDayWidget
import com.dl.niuniu.small.widget.widget.view.NotePadWidget22
import com.dl.niuniu.small.widget.widget.view.NotePadWidget42
import com.dl.niuniu.small.widget.widget.view.PengZhangBatterWidgetWidget
import com.dl.niuniu.small.widget.widget.view.PhotoWallWidget22
import com.dl.niuniu.small.widget.widget.view.PhotoWallWidget42
import com.dl.niuniu.small.widget.widget.view.QuickStartWidget
import com.dl.niuniu.small.widget.widget.view.XBoardWidget22
import com.dl.niuniu.small.widget.widget.view.XBoardWidget42
import com.dl.niuniu.small.widget.widget.view.YaoYaoLeWidget
import com.dl.niuniu.small.widget.widget.view.ZhanPaiWidget

import java.util.ArrayList

class WidgetDetailAct : BaseActivity(), ConfigCallback, View.OnClickListener {
    /**
     * Request codes that route callbacks. 273 tags the permission request, and 274 to 276 tag
     * image picks for the photo, the background and the theme. onActivityResult and
     * onRequestPermissionsResult match on them.
     */
    private val TAG_REQUEST_PERMISSION_CODE_IMG: Int = 273
    private val TAG_REQUEST_IMG: Int = 274
    private val TAG_REQUEST_IMG_BG: Int = 275
    private val TAG_REQUEST_IMG_THEME: Int = 276

    /**
     * Read from the intent in prepareViews, which finishes the screen when it is missing. initData
     * dereferences it and its layoutType with !!, so a null item or a null layoutType throws
     * there.
     */
    var tabItem: WidgetTabListBean.WidgetTabItemBean? = null
    /**
     * Assigned only in bindConfig. Every module listener, the use button handler and getWidget
     * read it, and Kotlin throws UninitializedPropertyAccessException if any of them runs before
     * bindConfig has set it.
     */
    private lateinit var widget: BaseWidget
    /**
     * Created and registered on the application context in initData. onDestroy unregisters it from
     * the same application object.
     */
    var resultReceiver: BroadcastReceiver? = null
    @JvmField var photoModule: PhotoView? = null
    /**
     * Set by createBackgroundModule. Background pick results are ignored while it is null.
     */
    @JvmField var backgroundModule: BackGroundView? = null
    /**
     * Defaults to true when the intent does not carry the flag. initData copies it to the
     * presenter.
     */
    var firstLaunch: Boolean = true
    /**
     * -1 means no widget id was passed in. Elsewhere -1 selects the pin or store path, and any
     * other value binds the config to that id.
     */
    var appWidgetId: Int = -1
    /**
     * Keeps the order in which bindConfig adds modules. That order sets the order of the editing
     * panels under the preview and the order of saveData calls when the use button is pressed.
     */
    val modules: ArrayList<BaseModule> = ArrayList()

    /**
     * Builds a TitleSetView on the resolved application context. Its listener forwards every title
     * and description pair to widget.onTextPairChanged, so the preview follows the typed text.
     */
    private fun createTitleModule(
        config: BaseConfig,
        title: String,
        defaultText: String,
        hint: String
    ): BaseModule {
        // The context is resolved from the application, not from this activity.
        val context: Context = StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application)
        return TitleSetView(config, title, defaultText, hint, context).apply {
            listener = object : TitleSetView.TitleListener {
                override fun onTitleChanged(title: String, desc: String) {
                    widget.onTextPairChanged(title, desc)
                }
            }
        }
    }

    /**
     * Builds the background editor and records it in backgroundModule, which lets background image
     * picks through in onActivityResult.
     */
    private fun createBackgroundModule(config: BaseConfig): BaseModule {
        val module = BackGroundView(config, this)
        module.listener = object : BackGroundView.Listener {
            // Picks the background in priority order: a local image path wins over a color, a
            // color wins over nothing, and with neither the widget falls back to its default
            // background. For example, a bean with both a path and a color shows the image and
            // hides the color view.
            override fun onColorSelected(bean: WidgetBgColorDetailBean) {
                widget.let { w ->
                    val bgGallery = w.widgetView.findViewById<ImageView>(R.id.item_widget_bg_gallery)!!
                    val bgImage = w.widgetView.findViewById<ImageView>(R.id.item_widget_bg_gallery_img)!!
                    AppLog2.debug(StringDecoder.a("") + bean)
                    if (!TextUtils.isEmpty(bean.bgLocalPath)) {
                        bgGallery.visibility = View.GONE
                        bgImage.visibility = View.VISIBLE
                        // Glide RequestOptions with defaults, imported under an alias.
                        val options = ImageLoadCallback2()
                        AppUtils.loadImageWithOptions(w.context, bean.bgLocalPath, bgImage, options)
                    } else if (!TextUtils.isEmpty(bean.color)) {
                        bgGallery.visibility = View.VISIBLE
                        bgImage.visibility = View.GONE
                        bgGallery.background = null
                        // The bean's colorType is mapped through WidgetColors.colorMap to a
                        // resource id. The color string is only checked for emptiness.
                        bgGallery.setBackgroundResource(WidgetColors.colorMap.getColorRes(bean.colorType))
                    } else {
                        w.showDefaultBackground()
                    }
                }
            }

            override fun onClear() {
                widget.showDefaultBackground()
            }
        }

        backgroundModule = module
        return module
    }

    /**
     * Builds the photo editor and stores it in photoModule, so that results for TAG_REQUEST_IMG
     * are accepted.
     */
    private fun createPhotoModule(config: BaseConfig): BaseModule {
        return PhotoView(this, config).apply {
            listener = object : PhotoView.PhotoViewListener {
                // Clearing the module also clears the photo shown in the preview, and every
                // selected path is passed straight to the widget.
                override fun onClear() {
                    widget.clearPhoto()
                }

                override fun onPhotoSelected(path: String) {
                    widget.onImageChanged(path)
                }
            }
            photoModule = this@apply
        }
    }

    /**
     * Builds the text color picker, which forwards each chosen color bean to
     * widget.onColorChanged.
     */
    private fun createTextColorModule(config: BaseConfig): BaseModule {
        return TextColorView(config, this).apply {
            listener = object : TextColorView.ColorListener {
                override fun onColorSelected(colorBean: WidgetTextColorDetailBean) {
                    widget.onColorChanged(colorBean)
                }
            }
        }
    }

    /**
     * Sets the bottom controls from the presenter's checkState result. In state 2 the ad counter
     * is shown. The stored unlocked count is clamped to the configured total and saved back. An ad
     * is preloaded only while unlocks remain. For example, a total of 3 with 5 stored clamps to 3,
     * loads no ad and shows 0/3, while 1 stored loads an ad and shows 2/3. Any other non-zero
     * state hides the ad unlock row but keeps the VIP row.
     */
    @SuppressLint("")
    fun updateButtons(config: BaseConfig) {
        val state = (presenter as WidgetPinPresenter).checkState(config)
        AppLog2.info(StringDecoder.a("") + state)
        AppLog2.info(StringDecoder.a("") + config)
        // 0: the widget can be used right away; 2: the ad unlock counter is shown
        if (state == 0) {
            findViewById<TextView>(R.id.act_widget_detail_use_btn).visibility = View.VISIBLE
            MessageBuilder.setVisibility("", findViewById<LinearLayout>(R.id.act_widget_detail_ad_root), View.GONE)
        } else {
            findViewById<TextView>(R.id.act_widget_detail_use_btn).visibility = View.GONE
            MessageBuilder.setVisibility("", findViewById<LinearLayout>(R.id.act_widget_detail_ad_root), View.VISIBLE)
            if (state == 2) {
                val adUnlockCount = AdConfig.getAdUnlockCount()
                var adUnlockedCount: Int = AppHelper.getIntPref(StringDecoder.a(""), 0)
                if (adUnlockedCount > adUnlockCount) {
                    // The pref is rewritten so that a later read agrees with the clamped value.
                    AppHelper.putIntPref(StringDecoder.a(""), adUnlockCount)
                    adUnlockedCount = adUnlockCount
                }
                if (adUnlockCount > adUnlockedCount) {
                    AdManager.getInstance().loadAd(StringDecoder.a(""))
                }
                AppLog2.debug(StringDecoder.a("") + adUnlockCount)
                AppLog2.debug(StringDecoder.a("") + adUnlockedCount)
                findViewById<TextView>(R.id.act_widget_detail_ad_unlock).text =
                    StringDecoder.a("") + (adUnlockCount - adUnlockedCount) + "/" + adUnlockCount + ")"
            } else {
                findViewById<RelativeLayout>(R.id.act_widget_detail_ad_unlock_root).visibility = View.GONE
            }
            // Both unlock listeners are attached in every non-zero state, even when the ad row is
            // hidden.
            val adUnlockListener = WidgetConfigClickListener(this, config)
            findViewById<RelativeLayout>(R.id.act_widget_detail_ad_unlock_root).setOnClickListener(adUnlockListener)
            val vipUnlockListener = ClickTrackHandler()
            findViewById<RelativeLayout>(R.id.act_widget_detail_vip_unlock_root).setOnClickListener(vipUnlockListener)
        }
    }

    /**
     * Every cast of `presenter` in this class assumes it is the WidgetPinPresenter created here.
     */
    override fun createPresenter(): BasePresenter<*> {
        return WidgetPinPresenter(this)
    }

    /**
     * Sends the config request for the tab item. The config class is looked up from the layout
     * type, and the cache key is built by formatting the item id. firstLaunch and appWidgetId are
     * copied to the presenter before the request goes out. When no presenter exists, the request
     * is skipped but the button label and the receiver are still set up.
     */
    override fun initData() {
        logInfo(StringDecoder.a("") + tabItem)
        val layoutType: Int? = tabItem?.layoutType
        val p = presenter as WidgetPinPresenter?
        if (p != null) {
            val item = tabItem!!
            val configClass = WidgetConfigs.getConfigClass(layoutType!!)
            p.firstLaunch = firstLaunch
            p.appWidgetId = appWidgetId
            val cacheKey = String.format(StringDecoder.a(""), *arrayOf<Any?>(item.id))
            p.log(StringDecoder.a("") + cacheKey + StringDecoder.a("") + configClass)
            NetClient.getInstance().sendRequest(cacheKey, null, PresenterRequestCallback(p, item), configClass, true)
        }
        val useBtn: TextView
        val text: String
        // The label is chosen for three cases: a bound widget id, pin support without a bound id,
        // or neither.
        if (appWidgetId != -1) {
            useBtn = findViewById(R.id.act_widget_detail_use_btn)
            text = ""
        } else if (PinWidgetManager.isPinSupported()) {
            useBtn = findViewById(R.id.act_widget_detail_use_btn)
            text = ""
        } else {
            useBtn = findViewById(R.id.act_widget_detail_use_btn)
            text = ""
        }

        useBtn.text = StringDecoder.a(text)
        // Registered on the application context, not on the activity, which is why onDestroy
        // unregisters it through the application.
        resultReceiver = DetailImageReceiver(this)
        StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application).registerReceiver(
            resultReceiver,
            IntentFilter(StringDecoder.a(""))
        )
    }

    /**
     * Handles only RESULT_OK. For each pick code the image Uri is turned into a file path. An
     * empty or null path logs an error and stops. Otherwise ImageCropAct opens with the path and a
     * tag for the case. Photo and background picks also stop when their module is absent, while
     * theme picks have no module check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == TAG_REQUEST_IMG) {
                if (photoModule == null) {
                    return
                }
                val context: Context = StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application)
                val path: String? = if (data != null) {
                    AppHelper.getPathFromUri(context, data.data)
                } else null
                if (TextUtils.isEmpty(path)) {
                    ErrorLogger.error(StringDecoder.a(""))
                    return
                } else {
                    // Resets the photo module's cleared flag before cropping starts.
                    photoModule?.cleared = false
                    AppLog2.debug(StringDecoder.a("") + photoModule?.imagePath)
                    ImageCropAct.start(path!!, StringDecoder.a(""))
                }
            } else if (requestCode == TAG_REQUEST_IMG_BG) {
                if (backgroundModule == null) {
                    return
                }
                val context: Context = StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application)
                val path: String? = if (data != null) {
                    AppHelper.getPathFromUri(context, data.data)
                } else null
                if (TextUtils.isEmpty(path)) {
                    ErrorLogger.error(StringDecoder.a(""))
                    return
                } else {
                    AppLog2.debug(StringDecoder.a("") + path)
                    ImageCropAct.start(path!!, StringDecoder.a(""))
                }
            } else if (requestCode == TAG_REQUEST_IMG_THEME) {
                val context: Context = StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application)
                val path: String? = if (data != null) {
                    AppHelper.getPathFromUri(context, data.data)
                } else null
                if (TextUtils.isEmpty(path)) {
                    ErrorLogger.error(StringDecoder.a(""))
                    return
                } else {
                    AppLog2.debug(StringDecoder.a("") + path)
                    ImageCropAct.start(path!!, StringDecoder.a(""))
                }
            }
        }
    }

    /**
     * Routes clicks for the tutorial link, the back icon and the use button.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.act_widget_detail_jiaocheng -> {
                // The tutorial page is chosen by passing the device ROM name.
                WebViewActivity.start(
                    this, PinWidgetManager.getRomName(), StringDecoder.a(""))
            }
            R.id.view_common_title_bar_iv -> finish()
            // The use button first checks that a config exists and that checkState returns 0. It
            // then saves the widget config and each module's data, in list order. With pin
            // support, a bound id yields an event at once. Otherwise it either requests a pin
            // directly or first shows the permission dialog, depending on a stored boolean.
            // Without pin support the add guide is shown.
            R.id.act_widget_detail_use_btn -> {
                val p = presenter as WidgetPinPresenter?
                if (p != null) {
                    val currentWidget = widget
                    val moduleList: Iterable<BaseModule> = modules
                    val current = p.config
                    if (current == null) {
                        ErrorLogger.error(StringDecoder.a(""))
                    } else if (p.checkState(current) != 0) {
                        ToastUtils.showShortToast(StringDecoder.a(""))
                    } else {
                        currentWidget.saveConfig()
                        for (module in moduleList) {
                            module.saveData()
                        }
                        val needPermissionDialog = AppHelper.getBooleanPref(StringDecoder.a(""))
                        var event: WidgetEvent? = null
                        if (PinWidgetManager.isPinSupported()) {
                            val boundId = p.appWidgetId
                            if (boundId != -1) {
                                event = WidgetEvent.create(p.config, boundId)
                            } else if (!needPermissionDialog) {
                                p.requestPinWidget()
                            } else if (PinWidgetManager.isPinSupported()) {
                                ShortcutPermissionDialog.show(
                                    (p.handler as ConfigCallback).activity, PinConfirmListener(p))
                            } else {
                                p.showAddGuide()
                            }
                        } else {
                            p.showAddGuide()
                        }
                        // With no event and no bound id, the config is stored as JSON under keys
                        // built from its type and session id, and its type is posted on the event
                        // bus. The method then returns without finishing. For example, appWidgetId
                        // 12 with pin support skips this block and finishes with an event for id
                        // 12.
                        if (event == null) {
                            val boundId = p.appWidgetId
                            if (boundId == -1) {
                                // no widget is bound yet: store the config and report it
                                WidgetConfigs.getInstance()
                                val saved = p.config!!
                                val data = AppUtils.toJson2(saved)
                                val type = saved.type
                                val sessionId = saved.sessionId
                                if (TextUtils.isEmpty(sessionId)) {
                                    // A missing session id is replaced by a 16-character generated
                                    // id on the config object.
                                    saved.sessionId = IdGenerator.generate(16)
                                }
                                val typeText = MessageBuilder.appendInt("", StringBuilder(), type)
                                val sessionText = MessageBuilder.appendString("", StringBuilder(), sessionId)
                                PrefsHelper.putString(
                                    AppInitializer.Holder.INSTANCE.application, typeText, sessionText, data)
                                val eventBus = EventBus2.Holder.INSTANCE
                                val eventKey = StringDecoder.a("")
                                val eventPrefix = StringDecoder.a("")
                                eventBus.post(eventKey, eventPrefix + p.config!!.type)
                                return
                            }
                            event = WidgetEvent.create(p.config, boundId)
                        }
                        // Reached only with a non-null event, built either above or just before
                        // this line from a bound id.
                        p.finishWithEvent(event!!, true)
                    }
                }
            }
        }
    }

    /**
     * Chooses the preview widget and its editing modules from the config's layout type. Each
     * branch casts the config to its own subclass, so a config of the wrong class throws
     * ClassCastException. For example, 10210008 adds a time setter, text color, background and
     * alpha, in that order, before creating MemorialDayWidget. 10210002 adds no modules, so only
     * the preview is shown.
     */
    override fun bindConfig(config: BaseConfig) {
        val layoutType = config.layoutType
        logInfo(StringDecoder.a("") + config)
        val configuredWidget: BaseWidget? = when (layoutType) {
            10110001 -> {
                modules.add(createAlphaModule(config))
                QuickStartWidget(this,
                    config as QuickStartConfig)
            }

            10210001 -> {
                modules.add(createPhotoModule(config))
                modules.add(createBackgroundModule(config))
                modules.add(createAlphaModule(config))
                YaoYaoLeWidget(
                    this, config as YaoYaoLeConfig)
            }

            10210002 -> {
                PengZhangBatterWidgetWidget(this,
                    config as PengZhangBatteryConfig )
            }

            10210003 -> {
                modules.add(createTitleModule(
                    config,
                    StringDecoder.a(""),
                    (config as ZhanPaiConfig).zhanPaiTitle,
                    StringDecoder.a("")
                ))
                modules.add(createTitleModule(
                    config,
                    StringDecoder.a(""),
                    config.zhanPaiDesc,
                    StringDecoder.a("")
                ))
                modules.add(createAlphaModule(config))
                ZhanPaiWidget(this,
                    config)
            }

            10210004 -> {
                modules.add(createPhotoModule(config))
                modules.add(createBackgroundModule(config))
                modules.add(createAlphaModule(config))
                DianZiBaJiWidget(
                    this, config as DianZiBaJiConfig )
            }

            10210005 -> {
                modules.add(createTextColorModule(config))
                modules.add(createBackgroundModule(config))
                modules.add(createAlphaModule(config))
                FeiTianLingDongWidget22(
                    this, config as FeiTianLingDongConfig )
            }

            10210006 -> {
                modules.add(createTextColorModule(config))
                modules.add(createBackgroundModule(config))
                modules.add(createAlphaModule(config))
                XBoardWidget22(
                    this, config as XBoardConfig )
            }

            10210007 -> {
                modules.add(createPhotoModule(config))
                modules.add(createBackgroundModule(config))
                modules.add(createAlphaModule(config))
                BearVoiceWidget(
                    this, config as BearVoiceConfig )
            }

            10210008 -> {
                // Built inline rather than through a helper, so its listener is a TimeSetListener
                // that holds this activity.
                modules.add(TimeSetView(config,
                    StringDecoder.a(""),
                    MemorialDayWidget.defaultText,
                    StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application)).apply {
                    listener =
                        TimeSetListener(this@WidgetDetailAct)
                })
                modules.add(createTextColorModule(config))
                modules.add(createBackgroundModule(config))
                modules.add(createAlphaModule(config))
                MemorialDayWidget(this,
                    config as MemorialDayConfig)
            }

            10210009 -> {
                modules.add(createBackgroundModule(config))
                modules.add(createAlphaModule(config))
                PhotoWallWidget22(
                    this, config as PhotoWallConfig)
            }

            10210010 -> {
                modules.add(createTitleModule(
                    config,
                    StringDecoder.a(""),
                    StringDecoder.a(""),
                    StringDecoder.a("")
                ))
                modules.add(createTextColorModule(config))
                modules.add(createBackgroundModule(config))
                modules.add(createAlphaModule(config))
                NotePadWidget22(
                    this, config as NotePadConfig)
            }

            10310001 -> {
                modules.add(createTextColorModule(config))
                modules.add(createBackgroundModule(config))
                modules.add(createAlphaModule(config))
                FeiTianLingDongWidget42(
                    this, config as FeiTianLingDongConfig )
            }

            10310002 -> {
                modules.add(createTextColorModule(config))
                modules.add(createBackgroundModule(config))
                modules.add(createAlphaModule(config))
                XBoardWidget42(
                    this, config as XBoardConfig )
            }

            10310003 -> {
                modules.add(createBackgroundModule(config))
                modules.add(createAlphaModule(config))
                PhotoWallWidget42(
                    this, config as PhotoWallConfig)
            }

            10310004 -> {
                modules.add(createTitleModule(
                    config,
                    StringDecoder.a(""),
                    StringDecoder.a(""),
                    StringDecoder.a("")
                ))
                modules.add(createTextColorModule(config))
                modules.add(createBackgroundModule(config))
                modules.add(createAlphaModule(config))
                NotePadWidget42(
                    this,
                    config as NotePadConfig
                )
            }
            else -> null
        }
        // build runs only for a recognized widget. The placeholder gets a layout id of 0 and empty
        // hooks.
        if (configuredWidget != null) {
            configuredWidget.build()
            widget = configuredWidget
        } else {
            // unknown layout type: an empty placeholder widget that is never started
            val context: Context = StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application)
            widget = object : BaseWidget(context, config) {
                override fun getLayoutId(): Int {
                    return 0
                }

                override fun bindViews(view: View) {}
                override fun initListeners() {}

                override fun onHide() {}
            }
        }
        logInfo(StringDecoder.a("") + widget)
        // The preview is added to the container before any module, so it stays above every editing
        // panel.
        val container: LinearLayout = findViewById(R.id.act_widget_detail_container)
        container.addView(
            widget, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            })
        if (modules.isNotEmpty()) {
            for (module in modules) {
                // Each module looks up its views, loads data into them, then attaches listeners,
                // in that order, and only then joins the container.
                val moduleView = module.mainView
                module.findViews(moduleView)
                module.loadData()
                module.setListeners()
                findViewById<LinearLayout>(R.id.act_widget_detail_container).addView(module)
            }
        }
        // Runs last, after `widget` is assigned, because the buttons it configures start the save
        // flow, which reads the widget.
        updateButtons(config)
    }

    /**
     * Registers this activity as the click handler for the tutorial link, the use button and the
     * title bar icon.
     */
    override fun initViews() {
        findViewById<TextView>(R.id.act_widget_detail_jiaocheng).setOnClickListener(this)
        findViewById<TextView>(R.id.act_widget_detail_use_btn).setOnClickListener(this)
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
    }

    override fun getLayoutResId() = R.layout.act_widget_detail

    /**
     * Only logs an error.
     */
    override fun refresh2() {
        ErrorLogger.error(StringDecoder.a(""))
    }

    /**
     * Reads the tab item, the firstLaunch flag (default true) and the widget id (default -1) from
     * the intent. A missing tab item finishes the screen and returns before the title is set or
     * the interstitial ad is requested.
     */
    override fun prepareViews() {
        val intent = getIntent()
        if (intent != null) {
            tabItem = intent.getSerializableExtra(StringDecoder.a("")) as WidgetTabListBean.WidgetTabItemBean?
            firstLaunch = intent.getBooleanExtra(StringDecoder.a(""), true)
            appWidgetId = intent.getIntExtra(
                StringDecoder.a(""), -1)
        }
        logInfo(StringDecoder.a("") + tabItem)
        logInfo(StringDecoder.a("") + firstLaunch)
        logInfo(StringDecoder.a("") + appWidgetId)
        if (tabItem == null) {
            finish()
            ErrorLogger.error(StringDecoder.a(""))
            return
        }
        findViewById<TextView>(R.id.view_common_title_bar_tv).text = tabItem!!.title

        // Requests an interstitial ad, passing the show interval returned by
        // InterstitialAdLoader2.
        InterstitialAdLoader2.loadInterstitialAd(
            StringDecoder.a(""), InterstitialAdLoader2.getShowIntervalSeconds())
    }

    /**
     * Checks whether the permission is held now, whatever the grant array says. When held and the
     * code is 273, the photo picker opens with TAG_REQUEST_IMG. When not held, a TAG_REQUEST_IMG
     * code opens the picker with TAG_REQUEST_IMG_BG, and every other code returns.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (ContextCompat.checkSelfPermission(
                this,
                StringDecoder.a("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (requestCode == TAG_REQUEST_PERMISSION_CODE_IMG) {
                AppUtils.requestPickImage(this, TAG_REQUEST_IMG)
            }
        } else {
            val code: Int
            if (requestCode == TAG_REQUEST_IMG) {
                code = TAG_REQUEST_IMG_BG
            } else if (requestCode == TAG_REQUEST_IMG) {
                code = TAG_REQUEST_IMG_THEME
            } else {
                return
            }
            AppUtils.requestPickImage(this, code)
        }
    }

    /**
     * Unregisters the receiver from the application it was registered on in initData. Nothing
     * happens if initData never created it.
     */
    override fun onDestroy() {
        super.onDestroy()
        val receiver = resultReceiver
        if (receiver != null) {
            AppInitializer.Holder.INSTANCE.application.unregisterReceiver(receiver)
        }
    }

    companion object {
        @JvmStatic
        fun getPresenter(act: WidgetDetailAct): WidgetPinPresenter? {
            return act.presenter as WidgetPinPresenter?
        }

        @JvmStatic
        fun launch(bean: WidgetTabListBean.WidgetTabItemBean) {
            if (!ClickFilter.INSTANCE.isClickAllowed()) return
            val context: Context = StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application)
            val intent = Intent(context, WidgetDetailAct::class.java)
            intent.putExtra(StringDecoder.a(""), bean)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun getWidget(act: WidgetDetailAct): BaseWidget {
            return act.widget
        }
    }

    /**
     * Builds the opacity slider. Each change is applied to both background views, so the chosen
     * alpha holds whether the color or the image view is visible. Safe calls skip layouts that
     * lack either view.
     */
    fun createAlphaModule(config: BaseConfig): BaseModule {
        return AlphaView(config, this).apply {
            listener = object : AlphaView.AlphaChangeListener {
                override fun onAlphaChanged(alpha: Float) {
                    widget.let { w ->
                        w.widgetView.findViewById<View>(R.id.item_widget_bg_gallery)?.alpha = alpha
                        w.widgetView.findViewById<View>(R.id.item_widget_bg_gallery_img)?.alpha = alpha
                    }
                }
            }
        }
    }
}
