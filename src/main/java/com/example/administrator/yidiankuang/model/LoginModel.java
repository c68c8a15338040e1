/*
 * Runs the account requests (sign-in, verification code, registration, password and payment
 * password reset, and the recent login device list) as OkGo form POSTs whose JSON replies
 * JsonCallback turns into beans. Every request shows the shared SVProgressHUD with a status text
 * and hides it when the reply arrives. On a parsed reply, status 1 goes to the caller's sucess and
 * any other status goes to failed, with the server message toasted. In most methods these
 * callbacks run from the HUD's dismiss listener, so they fire once the HUD closes. A network error
 * only clears the listener, hides the HUD and toasts a fixed error text, and the caller's
 * callbacks are not called.
 */
package com.example.administrator.yidiankuang.model;

import android.content.Context;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bigkoo.svprogresshud.listener.OnDismissListener;
import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.MyApplication;
import com.example.administrator.yidiankuang.bean.CommonBean;
import com.example.administrator.yidiankuang.bean.login.LoginJson;
import com.example.administrator.yidiankuang.bean.mine.UserLoginDeviceData;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.JsonCallback;
import com.example.administrator.yidiankuang.util.ToastFactory;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class LoginModel {
    /**
     * One HUD serves every request of this model and holds one dismiss listener, so each onSuccess
     * and onError sets or clears that listener right before dismissing.
     */
    private SVProgressHUD svProgressHUD;
    private Context context;

    /**
     * The HUD must not be null, since every method calls showWithStatus on it before sending its
     * request.
     */
    public LoginModel(Context context, SVProgressHUD svProgressHUD) {
        this.context = context;
        this.svProgressHUD = svProgressHUD;
    }

    //用户登录
    public void login(CommonInterface1 codeInterface1, String mobile, String pwd, String deviceManufacturer, String deviceUUID) {
        // Shown before the POST is queued, so the HUD stays up for the whole round trip; both
        // callback paths below end by dismissing it.
        svProgressHUD.showWithStatus("登录中");
        // The number, password, device maker and device UUID go as form fields; the reply is
        // parsed into LoginJson and the whole bean is handed to the caller on either status.
        OkGo.<LoginJson>post(AdressUtil.login)
                .params("mobile",mobile)
                .params("pwd",pwd)
                .params("deviceManufacturer",deviceManufacturer)
                .params("deviceUUID",deviceUUID)
                .execute(new JsonCallback<LoginJson>(LoginJson.class) {
                    @Override
                    public void onSuccess(Response<LoginJson> response) {
                        try {
                            // The listener is installed before dismiss so that this dismissal runs
                            // it; the caller's sucess or failed thus fires as the HUD goes away,
                            // not while it is still shown.
                            svProgressHUD.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(SVProgressHUD hud) throws Exception {
                                    // Status 1 is the only success value; a reply with status 0,
                                    // for example, goes to failed and then its message is toasted.
                                    if (response.body().getStatus()==1){
                                        codeInterface1.sucess(response.body());
                                    }else {
                                        codeInterface1.failed(response.body());
                                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                    }
                                }
                            });
                            svProgressHUD.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<LoginJson> response) {
                        super.onError(response);
                        // Clearing first means a listener left on the shared HUD by an earlier
                        // successful request does not run its callbacks again on this dismissal;
                        // the caller gets no callback for a network error.
                        svProgressHUD.setOnDismissListener(null);
                        svProgressHUD.dismiss();
                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow("网络错误！", Toast.LENGTH_SHORT);
                    }
                });
    }
    //获取验证码
    public void getCode(CommonInterface codeInterface,String mobile){
        svProgressHUD.showWithStatus("获取中");
        // scene is always sent as "1"; the reply is the generic CommonBean, passed whole to the
        // caller.
        OkGo.<CommonBean>post(AdressUtil.getCode)
                .params("mobile",mobile)
                .params("scene","1")
        .execute(new JsonCallback<CommonBean>(CommonBean.class) {
            @Override
            public void onSuccess(Response<CommonBean> response) {
                svProgressHUD.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(SVProgressHUD hud) throws Exception {
                        if (response.body().getStatus()==1){
                            codeInterface.sucess(response.body());
                        }else {
                            codeInterface.failed(response.body());
                            // The toast shows the server's message after the caller's failed has
                            // already run.
                            ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);

                        }
                    }
                });
                svProgressHUD.dismiss();
            }
            @Override
            public void onError(Response<CommonBean> response) {
                super.onError(response);
                svProgressHUD.setOnDismissListener(null);
                svProgressHUD.dismiss();
                ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow("网络错误！", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Posts the number, password, code and agreement flag (as is_agreement) and, like login, runs
     * the caller's callbacks from the HUD's dismiss listener with the whole CommonBean.
     */
    public void register(CommonInterface commonInterface, String mobile, String pwd, String code, boolean isAgreement){
        svProgressHUD.showWithStatus("注册中");
        OkGo.<CommonBean>post(AdressUtil.register)
                .params("mobile",mobile)
                .params("pwd",pwd)
                .params("code",code)
                .params("is_agreement",isAgreement)
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    @Override
                    public void onSuccess(Response<CommonBean> response) {
                        try {
                            svProgressHUD.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(SVProgressHUD hud) throws Exception {
                                    if (response.body().getStatus()==1){
                                        commonInterface.sucess(response.body());
                                    }else {
                                        commonInterface.failed(response.body());
                                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                    }
                                }
                            });
                            svProgressHUD.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<CommonBean> response) {
                        super.onError(response);
                        svProgressHUD.setOnDismissListener(null);
                        svProgressHUD.dismiss();
                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow("网络错误！", Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Same flow as register without the agreement flag, but onSuccess has no try here, so an
     * exception from setting the listener or dismissing propagates out of onSuccess.
     */
    public void resetPwd(CommonInterface commonInterface, String mobile, String pwd, String code){
        svProgressHUD.showWithStatus("重置中");
        OkGo.<CommonBean>post(AdressUtil.RESET_PWD)
                .params("mobile",mobile)
                .params("pwd",pwd)
                .params("code",code)
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    @Override
                    public void onSuccess(Response<CommonBean> response) {
                        svProgressHUD.setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(SVProgressHUD hud) throws Exception {
                                if (response.body().getStatus()==1){
                                    commonInterface.sucess(response.body());
                                }else {
                                    commonInterface.failed(response.body());
                                    ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                }
                            }
                        });
                        svProgressHUD.dismiss();
                    }
                    @Override
                    public void onError(Response<CommonBean> response) {
                        super.onError(response);
                        svProgressHUD.setOnDismissListener(null);
                        svProgressHUD.dismiss();
                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow("网络错误！", Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * The user is identified by the x-access-user-id and x-access-user-token headers rather than
     * form fields; only the new password and the code are posted.
     */
    public void resetPayPwd(CommonInterface commonInterface, String pwd, String code,String userToken,String userId){
        svProgressHUD.showWithStatus("重置中");
        OkGo.<CommonBean>post(AdressUtil.RESET_PAYPWD)
                .headers("x-access-user-id", userId)
                .headers("x-access-user-token", userToken)
                .params("pwd",pwd)
                .params("code",code)
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    @Override
                    public void onSuccess(Response<CommonBean> response) {
                        svProgressHUD.setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(SVProgressHUD hud) throws Exception {
                                if (response.body().getStatus()==1){
                                    commonInterface.sucess(response.body());
                                }else {
                                    commonInterface.failed(response.body());
                                    ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                }
                            }
                        });
                        svProgressHUD.dismiss();
                    }
                    @Override
                    public void onError(Response<CommonBean> response) {
                        super.onError(response);
                        svProgressHUD.setOnDismissListener(null);
                        svProgressHUD.dismiss();
                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow("网络错误！", Toast.LENGTH_SHORT);
                    }
                });
    }
    //获取最近登陆设备
    public void getLatestDevices(CommonInterface1 commonInterface1,String userToken,String userId){
        svProgressHUD.showWithStatus("获取中");
        // Sends no form fields, only the user headers; the reply's data list, not the whole bean,
        // goes to the caller.
        OkGo.<UserLoginDeviceData> post(AdressUtil.GET_USER_DEVICE)
                .headers("x-access-user-id", userId)
                .headers("x-access-user-token", userToken)
                .execute(new JsonCallback<UserLoginDeviceData>(UserLoginDeviceData.class) {
                    @Override
                    public void onSuccess(Response<UserLoginDeviceData> response) {
                        try {
                            // Unlike the other calls, the HUD is dismissed first and the callbacks
                            // run right away, not from a dismiss listener; the listener an earlier
                            // request left on the HUD is dropped first.
                            svProgressHUD.setOnDismissListener(null);
                            svProgressHUD.dismiss();
                            if (response.body().getStatus()==1){
                                // If a status 1 reply has no data, getData().getList() throws, the
                                // catch prints it and neither callback runs.
                                commonInterface1.sucess(response.body().getData().getList());
                            }else {
                                // A failure body without data hands null to failed.
                                commonInterface1.failed(response.body().getData() == null ? null : response.body().getData().getList());
                                // This path toasts through ToastUtils, where the other requests
                                // use ToastFactory.
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<UserLoginDeviceData> response) {
                        super.onError(response);
                        svProgressHUD.setOnDismissListener(null);
                        svProgressHUD.dismiss();
                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow("网络错误！", Toast.LENGTH_SHORT);
                    }
                });
    }
}
