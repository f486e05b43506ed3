/*
 * Runs the login screen's account, register, guest and WeChat flows against user records fetched
 * by id from the configured storage host. Each flow starts with fetchUser, and its result or error
 * is routed to loginSucceed, uploadUser or failLogin. These all call notifyHost and then report to
 * the host only while isHostAlive holds. A successful login or upload goes through saveUser, which
 * replaces the current user in PaymentContext and writes it to preferences.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.net.HttpURLConnection;

/**
 * 登录页的逻辑：账号登录、注册、游客登录和微信登录。账号信息（含会员信息与密码）按账号存在服务端，
 * 登录成功后作为当前用户保存。
 */
public class WxLoginPresenter extends HostedComponent<PayView> {

    public WxLoginPresenter(PayView view) {
        super(view);
    }

    /**
     * 账号登录：取回账号的信息，密码相符则登录
     */
    public void verifyVip(String account, String pwd) {
        host.showLoading(true);
        fetchUser(account, new ApiCallback<UserInfo>() {
            @Override
            public void apply(UserInfo user) {
                // Logs in only when a record exists, has member info and its stored password
                // equals pwd; every other case fails with the account in the message.
                if (user != null && user.vipInfo != null && pwd.equals(user.vipInfo.getVipPwd())) {
                    loginSucceed(user);
                } else {
                    failLogin(WxLoginPresenter.this, StringDecoder.decode("") + account);
                }
            }

            @Override
            public void dispatch(ApiError error) {
                failLogin(WxLoginPresenter.this, StringDecoder.decode("") + error);
            }
        });
    }

    /**
     * 注册：账号已存在时提示，否则建立账号并登录
     */
    public void queryVip(String account, String pwd, boolean register) {
        host.showLoading(true);
        fetchUser(account, new ApiCallback<UserInfo>() {
            @Override
            public void apply(UserInfo user) {
                // A record with an id means the account is taken: the host gets its member info
                // through onVipUpgraded, and nothing is created.
                if (user != null && user.getUserId() != null) {
                    notifyHost();
                    if (isHostAlive()) {
                        host.onVipUpgraded(user.getVipInfo());
                    }
                } else if (register) {
                    createUser(account, pwd);
                } else {
                    failLogin(WxLoginPresenter.this, StringDecoder.decode("") + account);
                }
            }

            @Override
            public void dispatch(ApiError error) {
                // A 404 means no record exists, so registering creates one. Other errors while
                // registering, including the -1 from fetchUser, report onPayResult false; outside
                // registration they fail the login.
                if (register && error.errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    createUser(account, pwd);
                } else if (register) {
                    notifyHost();
                    if (isHostAlive()) {
                        host.onPayResult(account, pwd, false);
                    }
                } else {
                    failLogin(WxLoginPresenter.this, StringDecoder.decode("") + error);
                }
            }
        });
    }

    /**
     * 游客登录：以本机的安装id为账号，已有则登录，没有则建立
     */
    public void autoLogin() {
        host.showLoading(true);
        // The install id serves as the account, so repeated guest logins on one install look up
        // the same record.
        String userId = SessionStore.getInstallId();
        fetchUser(userId, new ApiCallback<UserInfo>() {
            @Override
            public void apply(UserInfo user) {
                if (user != null && user.getUserId() != null) {
                    loginSucceed(user);
                } else {
                    // A new guest record has no password and is uploaded with register false, so
                    // success ends in onVipExpired like a normal login.
                    uploadUser(newUser(userId, null), false);
                }
            }

            @Override
            public void dispatch(ApiError error) {
                failLogin(WxLoginPresenter.this, StringDecoder.decode("") + error);
            }
        });
    }

    /**
     * 微信登录：向微信发起授权，结果由微信回到应用
     */
    public void requestWxLogin() {
        IWXAPI api = PaymentContext.InstanceHolder.INSTANCE.wxApi;
        // A missing API object or an uninstalled WeChat fails at once, and no request is sent.
        if (api == null || !api.isWXAppInstalled()) {
            failLogin(this, StringDecoder.decode(""));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode("");
        req.state = SessionStore.getInstallId();
        // Only the request is sent here; the authorization result comes back to the app
        // separately.
        api.sendReq(req);
    }

    /**
     * Static, so callbacks outside this class such as VipInfoCallback can fail a login; the host
     * learns of the failure through onVipInfoLoaded(null).
     */
    public static void failLogin(WxLoginPresenter presenter, String message) {
        DebugLogger.logError(message);
        presenter.notifyHost();
        if (presenter.isHostAlive()) {
            presenter.host.onVipInfoLoaded(null);
        }
    }

    public final void fetchUser(String userId, ApiCallback<UserInfo> callback) {
        String url = PaymentContext.InstanceHolder.INSTANCE.config.getCosHost() + StringDecoder.decode("") + userId;
        // An address that subscribe rejects becomes an ApiError with code -1 and goes straight to
        // the same callback, so callers handle it like any other failure.
        try {
            SubscriptionRegistry.SingletonHolder.instance.subscribe(url, null, callback, UserInfo.class, true);
        } catch (IllegalArgumentException e) {
            // 地址不可用
            callback.dispatch(new ApiError(-1, e));
        }
    }

    public final UserInfo newUser(String userId, String pwd) {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        // The registration time is the current epoch milliseconds as a string; pwd may be null, as
        // for guest and WeChat-key users.
        user.setRegisterTime(String.valueOf(System.currentTimeMillis()));
        UserInfo.VipInfo vipInfo = new UserInfo.VipInfo();
        vipInfo.setVipPwd(pwd);
        user.setVipInfo(vipInfo);
        return user;
    }

    public final void createUser(String account, String pwd) {
        uploadUser(newUser(account, pwd), true);
    }

    public final void uploadUser(UserInfo user, boolean register) {
        // The password is read before the upload so it can be handed to the host after either
        // outcome.
        String pwd = user.getVipInfo().getVipPwd();
        CommonUtils.uploadFileToCos(StringDecoder.decode("") + user.getUserId(), AppHelper.toJson3(user), new ApiCallback<String>() {
            @Override
            public void apply(String result) {
                // The user becomes current only after the upload succeeds.
                saveUser(user);
                notifyHost();
                if (!isHostAlive()) {
                    return;
                }
                if (register) {
                    host.onPayResult(user.getUserId(), pwd, true);
                } else {
                    host.onVipExpired(user.getVipInfo());
                }
            }

            @Override
            public void dispatch(ApiError error) {
                // A failed registration is reported as onPayResult false; other failed uploads go
                // through failLogin.
                if (register) {
                    notifyHost();
                    if (isHostAlive()) {
                        host.onPayResult(user.getUserId(), pwd, false);
                    }
                } else {
                    failLogin(WxLoginPresenter.this, StringDecoder.decode("") + error);
                }
            }
        });
    }

    public final void loginSucceed(UserInfo user) {
        saveUser(user);
        notifyHost();
        if (isHostAlive()) {
            host.onVipExpired(user.getVipInfo());
        }
    }

    public static void saveUser(UserInfo user) {
        // The in-memory current user is replaced first, then the same user is written as JSON to
        // preferences.
        PaymentContext.InstanceHolder.INSTANCE.userInfo = user;
        CommonUtils.putStringPref(StringDecoder.decode(""), AppHelper.toJson3(user));
    }
}
