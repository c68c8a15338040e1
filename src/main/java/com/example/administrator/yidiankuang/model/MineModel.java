/*
 * Wraps the account-related POST calls to the backend in one place. Covered are the profile, coin
 * withdrawal, sale and purchase lists, bank cards, earnings, assets, avatar upload, nickname,
 * trade password, identity check and coupons. Each method sends the user id and token as headers
 * and parses the reply into a bean through JsonCallback. A status of 1 goes to the caller's
 * sucess, and anything else goes to failed. Several methods share the one SVProgressHUD given to
 * the constructor. They show it before sending and hide it on reply. Some defer the caller's
 * callback to the HUD's dismiss listener, so the result arrives only once the HUD is gone.
 */
package com.example.administrator.yidiankuang.model;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bigkoo.svprogresshud.listener.OnDismissListener;
import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.MyApplication;
import com.example.administrator.yidiankuang.bean.CommonBean;
import com.example.administrator.yidiankuang.bean.asset.AssetJson;
import com.example.administrator.yidiankuang.bean.card.CardJson;
import com.example.administrator.yidiankuang.bean.coinhistory.CoinHistoryJson;
import com.example.administrator.yidiankuang.bean.earning.EarningJson;
import com.example.administrator.yidiankuang.bean.earning.EarningListJson;
import com.example.administrator.yidiankuang.bean.mine.CheckPayPwdData;
import com.example.administrator.yidiankuang.bean.mine.CouponData;
import com.example.administrator.yidiankuang.bean.mine.UserInfoJson;
import com.example.administrator.yidiankuang.bean.sale.GetJson;
import com.example.administrator.yidiankuang.bean.sale.SaleJson;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.ActivityLifecycleHelper;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.BaseStartActivity;
import com.example.administrator.yidiankuang.util.JsonCallback;
import com.example.administrator.yidiankuang.util.ToastFactory;
import com.example.administrator.yidiankuang.view.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

/**
 * Holds no per-request state besides the context and the shared HUD, so one instance can issue any
 * number of these calls. Any listener set on the HUD stays with that HUD object until another call
 * sets or clears it.
 */
public class MineModel {

    /**
     * Used only by getUserInfo, as the starting context for the login screen when the server
     * answers with status -1.
     */
    Context context;
    /**
     * Shared by every method that shows progress. getCoin, getCode, saleCoin, addCard and
     * getCardList both show it and set or clear its dismiss listener. setNickName, setTradePwd,
     * userCertification and listCoupons show and dismiss it without touching the listener.
     */
    private SVProgressHUD svProgressHUD;

    /**
     * Stores both references as given. The HUD must be non-null before any method that calls
     * showWithStatus or dismiss is used.
     */
    public MineModel(Context context,SVProgressHUD svProgressHUD) {
        this.context=context;
        this.svProgressHUD=svProgressHUD;
    }

    /**
     * Posts with headers only and no body parameters. Status 1 hands the whole UserInfoJson to
     * sucess, and status -1 sends the user to the login screen without calling the interface. Any
     * other status calls failed and shows the server message. No onError is overridden here, so a
     * network failure reaches the caller only through whatever JsonCallback does itself.
     */
    public  void getUserInfo(final CommonInterface1 codeInterface1,String token,String userId){
        OkGo.<UserInfoJson>post(AdressUtil.getUserInfo)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .execute(new JsonCallback<UserInfoJson>(UserInfoJson.class) {
                    @Override
                    public void onSuccess(Response<UserInfoJson> response) {
                        // A null body or an exception thrown by the caller's callback is caught
                        // here and printed, so the caller gets no second callback.
                        try {
                            if(response.body().getStatus()==1){

                                codeInterface1.sucess(response.body());
                            }
                            else if(response.body().getStatus()==-1){
                                // exit() runs before the login screen starts, so LoginActivity is
                                // left as the screen the user sees. A later -1 answer (the Mine tab
                                // asks twice) leaves a login screen that is already open as it is.
                                if (ActivityLifecycleHelper.getLatestActivity() instanceof LoginActivity) return;
                                MyApplication.getInstance().exit();
                                // Built from the stored context, which must be able to start an
                                // activity through BaseStartActivity.
                                Intent intent = new Intent(context,  LoginActivity.class);
                                BaseStartActivity.startActivity(context, intent);
                            }else{
                                codeInterface1.failed(response.body());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the HUD and posts a withdrawal. The account argument travels as the "address"
     * parameter and paypwd as "code", so callers must pass the destination first and the password
     * last.
     */
    public  void getCoin(final CommonInterface codeInterface,String token,String userId,String account, String num, String paypwd){
        svProgressHUD.showWithStatus("提币中");
        OkGo.<CommonBean>post(AdressUtil.getcoin)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("address",account)
                .params("num",num)
                .params("code",paypwd)
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    // Unlike getCode and saleCoin, the caller's callback here runs right away
                    // rather than from the dismiss listener.
                    @Override
                    public void onSuccess(Response<CommonBean> response) {
                        // Dismissed before branching, so the HUD is hidden whatever the status is;
                        // the listener an earlier request left on the HUD is dropped first.
                        svProgressHUD.setOnDismissListener(null);
                        svProgressHUD.dismiss();
                        try {
                            if(response.body().getStatus()==1){
                                // Status 1 alone counts as success, and every other status,
                                // including negative ones, goes to failed with the bean. No
                                // message toast is shown here, so the caller decides what to tell
                                // the user.
                                codeInterface.sucess(response.body());
                            }
                            else{
                                codeInterface.failed(response.body());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // On a transport failure the HUD is hidden and a fixed network-error toast is
                    // shown. The caller's interface is not called, so any screen waiting on sucess
                    // or failed gets nothing.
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
     * Parameter order here is userId then token, the reverse of most other methods in this class.
     * Swapping them would put the token in the user-id header. page and limit are passed through
     * as strings without checks.
     */
    public  void getCoinHistory(final CommonInterface1 codeInterface, String userId, String token, String page, String limit){
        OkGo.<CoinHistoryJson>post(AdressUtil.getcoinhistory)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("page",page)
                .params("limit",limit)
                .execute(new JsonCallback<CoinHistoryJson>(CoinHistoryJson.class) {
                    @Override
                    public void onSuccess(Response<CoinHistoryJson> response) {
                        try {
                            // Status 1 hands the whole CoinHistoryJson to sucess. Other statuses
                            // call failed with the bean and show the server message.
                            if(response.body().getStatus()==1){
                                codeInterface.sucess(response.body());

                            }
                            else{
                                codeInterface.failed(response.body());
                                ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Transport errors reach the caller as failed(null), so failed implementations
                    // must accept null.
                    @Override
                    public void onError(Response<CoinHistoryJson> response) {
                        super.onError(response);
                        try {
                            codeInterface.failed(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests a verification code with the scene parameter fixed at "3". The reply is delivered
     * only after the HUD has been dismissed.
     */
    public  void getCode(final CommonInterface codeInterface,String token,String userId){
        svProgressHUD.showWithStatus("获取中");
        OkGo.<CommonBean>post(AdressUtil.getCode)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("scene","3")
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    @Override
                    public void onSuccess(final Response<CommonBean> response) {
                        // The listener must be set before dismiss on the next line, or this
                        // dismissal would run the earlier listener or none at all. The response is
                        // captured as final so the listener can read it later.
                        svProgressHUD.setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(SVProgressHUD hud) throws Exception {
                                // A status of 1 gives sucess the CommonBean. Anything else gives
                                // failed the bean and a toast of the server's message.
                                if(response.body().getStatus()==1){
                                    codeInterface.sucess(response.body());
                                }
                                else{
                                    codeInterface.failed(response.body());
                                    ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                }
                            }
                        });
                        svProgressHUD.dismiss();

                    }
                    // Clears the listener before dismissing, so a listener left by an earlier
                    // request does not fire with that request's response. The caller is not
                    // notified of the failure, only the toast is shown.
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
     * Posts a sale with the product name fixed at "BTC". num is sent as onsale_count and price as
     * onsale_price, while the argument order is price then num. For example, saleCoin(cb, t, u,
     * "5", "2") offers a count of 2 at price 5.
     */
    public  void saleCoin(final CommonInterface codeInterface,String token,String userId,String price, String num){
        svProgressHUD.showWithStatus("代售中");
        OkGo.<CommonBean>post(AdressUtil.salecoin)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("product_name","BTC")
                .params("onsale_count",num)
                .params("onsale_price",price)
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    @Override
                    public void onSuccess(final Response<CommonBean> response) {
                        // Same deferred pattern as getCode, with the status check running inside
                        // the dismiss listener after the HUD hides.
                        svProgressHUD.setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(SVProgressHUD hud) throws Exception {
                                if(response.body().getStatus()==1){
                                    codeInterface.sucess(response.body());
                                }
                                else{
                                    codeInterface.failed(response.body());
                                    ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                }
                            }
                        });
                        svProgressHUD.dismiss();

                    }
                    // A transport error hides the HUD, clears the pending listener and shows the
                    // network toast. Nothing is passed back to the caller.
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
     * Fetches one page of the user's sales with limit fixed at "10". On success, sucess gets the
     * list from data rather than the whole bean. If status is 1 but data is null, the resulting
     * exception is caught below and the caller receives neither callback.
     */
    public  void getSaleList(final CommonInterface1 codeInterface,String token,String userId,String page){
        OkGo.<SaleJson>post(AdressUtil.getSaleList)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("page",page)
                .params("limit","10")
                .execute(new JsonCallback<SaleJson>(SaleJson.class) {
                    @Override
                    public void onSuccess(Response<SaleJson> response) {
                        try {
                            if(response.body().getStatus()==1){

                                codeInterface.sucess(response.body().getData().getList());
                            }
                            else{
                                // A failure without data hands null to failed.
                                codeInterface.failed(response.body().getData() == null ? null : response.body().getData().getList());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Transport errors give failed(null), the same value a failure reply without
                    // data produces. The caller therefore cannot tell the two apart by argument.
                    @Override
                    public void onError(Response<SaleJson> response) {
                        super.onError(response);
                        try {
                            codeInterface.failed(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same paging and delivery as getSaleList but against the getList endpoint and the GetJson
     * bean. The limit is fixed at "10" and sucess receives the inner list.
     */
    public  void getList(final CommonInterface1 codeInterface,String token,String userId,String page){
        OkGo.<GetJson>post(AdressUtil.getList)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("page",page)
                .params("limit","10")
                .execute(new JsonCallback<GetJson>(GetJson.class) {
                    @Override
                    public void onSuccess(Response<GetJson> response) {
                        try {
                            if(response.body().getStatus()==1){

                                codeInterface.sucess(response.body().getData().getList());
                            }
                            else{
                                // failed gets null when the reply has no data, otherwise the list
                                // that came with the failure.
                                codeInterface.failed(response.body().getData() == null ? null : response.body().getData().getList());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<GetJson> response) {
                        super.onError(response);
                        try {
                            codeInterface.failed(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the HUD and posts a new bank card. The arguments code and mobile map to the parameters
     * of the same names. Every outcome, including transport errors, reaches the caller only after
     * the HUD has been dismissed.
     */
    public  void addCard(final CommonInterface1 codeInterface,String token,String userId,String bank_username, String bank_card, String kai_hu_hang,String code,String mobile){
        svProgressHUD.showWithStatus("添加中");
        OkGo.<CommonBean>post(AdressUtil.addCard)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("bank_username",bank_username)
                .params("bank_card",bank_card)
                .params("kai_hu_hang",kai_hu_hang)
                .params("mobile",mobile)
                .params("code",code)
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    @Override
                    public void onSuccess(final Response<CommonBean> response) {
                        svProgressHUD.setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(SVProgressHUD hud) throws Exception {
                                // Both branches toast the server message, so a successful add also
                                // shows the server's text.
                                if(response.body().getStatus()==1){
                                    codeInterface.sucess(response.body());
                                    ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                }
                                else{
                                    codeInterface.failed(response.body());
                                    ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                }
                            }
                        });
                        svProgressHUD.dismiss();

                    }
                    // Instead of a network toast, the error path defers failed(null) to the
                    // dismiss listener. The caller sees the failure once the HUD is gone.
                    @Override
                    public void onError(Response<CommonBean> response) {
                        super.onError(response);
                        svProgressHUD.setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(SVProgressHUD hud) throws Exception {
                                codeInterface.failed(null);
                            }
                        });
                        svProgressHUD.dismiss();
                    }
                });
    }

    /**
     * Sends only the auth headers and delivers the card list from data after the HUD has been
     * dismissed. With status 1 but null data, getList throws inside onDismiss, which has no try
     * block here.
     */
    public  void getCardList(final CommonInterface1 codeInterface,String token,String userId){
        svProgressHUD.showWithStatus("获取中");
        OkGo.<CardJson>post(AdressUtil.getBankList)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .execute(new JsonCallback<CardJson>(CardJson.class) {
                    @Override
                    public void onSuccess(final Response<CardJson> response) {
                        svProgressHUD.setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(SVProgressHUD hud) throws Exception {
                                if(response.body().getStatus()==1){
                                    codeInterface.sucess(response.body().getData().getList());
                                }
                                else{
                                    // A failure without data hands null to failed.
                                    codeInterface.failed(response.body().getData() == null ? null : response.body().getData().getList());
                                    ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                }
                            }
                        });
                        svProgressHUD.dismiss();

                    }
                    // As in addCard, a transport error becomes failed(null) after the HUD hides,
                    // with no toast.
                    @Override
                    public void onError(Response<CardJson> response) {
                        super.onError(response);
                        svProgressHUD.setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(SVProgressHUD hud) throws Exception {
                                codeInterface.failed(null);
                            }
                        });
                        svProgressHUD.dismiss();
                    }
                });
    }

    /**
     * Posts to the earnings-list endpoint with page and limit. Both sucess and failed receive the
     * whole EarningListJson. No HUD is used and no toast is shown on a failure status.
     */
    public  void getEarningList(final CommonInterface1 codeInterface,String token,String userId,String page,String limit){
        OkGo.<EarningListJson>post(AdressUtil.myEarningList)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("page",page)
                .params("limit",limit)
                .execute(new JsonCallback<EarningListJson>(EarningListJson.class) {
                    @Override
                    public void onSuccess(Response<EarningListJson> response) {
                        // The catch block below is empty, so exceptions here, including those from
                        // the caller's callbacks, vanish without a trace.
                        try {
                            if(response.body().getStatus()==1){

                                codeInterface.sucess(response.body());
                            }
                            else{
                                codeInterface.failed(response.body());
                            }
                        } catch (Exception e) {

                        }
                    }
                    // Transport errors call failed(null).
                    @Override
                    public void onError(Response<EarningListJson> response) {
                        super.onError(response);
                        try {
                            codeInterface.failed(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Unlike most methods, both branches pass getData() rather than the whole bean. failed may
     * therefore receive null when a failure reply has no data. No onError is overridden, so
     * transport failures do not reach the caller from this class.
     */
    public  void getEarning(final CommonInterface1 codeInterface,String token,String userId){
        OkGo.<EarningJson>post(AdressUtil.myEarning)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .execute(new JsonCallback<EarningJson>(EarningJson.class) {
                    @Override
                    public void onSuccess(Response<EarningJson> response) {
                        try {
                            if(response.body().getStatus()==1){

                                codeInterface.sucess(response.body().getData());
                            }
                            else{
                                codeInterface.failed(response.body().getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Sends only the auth headers and hands the whole AssetJson to sucess or failed by status.
     * There is no HUD and no onError override.
     */
    public  void myAsset(final CommonInterface1 codeInterface,String token,String userId){
        OkGo.<AssetJson>post(AdressUtil.myAsset)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .execute(new JsonCallback<AssetJson>(AssetJson.class) {
                    @Override
                    public void onSuccess(Response<AssetJson> response) {
                        try {
                            if(response.body().getStatus()==1){

                                codeInterface.sucess(response.body());
                            }
                            else{
                                codeInterface.failed(response.body());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Uploads the file as a multipart form field named "file" and reads the reply as a raw string.
     * The int userId becomes its decimal string for the header, so 42 is sent as "42".
     */
    public void uploadPhoto(final CommonInterface1 codeInterface, File file,String token,int userId) {
        OkGo.<String>post(AdressUtil.SET_HEAD_PIC)
                .headers("x-access-user-id", userId+"")
                .headers("x-access-user-token", token)
                .params("file", file)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            codeInterface.sucess(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastUtils.showShort("头像设置成功！");
                    }

                    // failed also receives the Response object rather than a parsed bean, followed
                    // by a failure toast.
                    @Override
                    public void onError(Response<String> response) {
                        try {
                            codeInterface.failed(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastUtils.showShort("头像设置失败！");
                    }




                });
    }

    /**
     * Shows the HUD and posts the new nickname. The reply is parsed as UserInfoJson and the server
     * message is toasted on both success and failure.
     */
    public  void setNickName(final CommonInterface1 commonInterface, String nickName, String token, String userId){
        svProgressHUD.showWithStatus("修改中");
        OkGo.<UserInfoJson>post(AdressUtil.SET_NICK_NAME)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("nickname",nickName)
                .execute(new JsonCallback<UserInfoJson>(UserInfoJson.class) {
                    @Override
                    public void onSuccess(Response<UserInfoJson> response) {
                        // Dismissed before the status check, so the HUD hides for every parsed
                        // reply. The listener left by earlier calls is not cleared here.
                        svProgressHUD.dismiss();
                        try {
                            if(response.body().getStatus()==1){
                                commonInterface.sucess(response.body());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                            else{
                                commonInterface.failed(response.body());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A transport error only hides the HUD. The caller's interface is not called
                    // and no toast is shown.
                    @Override
                    public void onError(Response<UserInfoJson> response) {
                        super.onError(response);
                        svProgressHUD.dismiss();
                    }
                });
    }

    /**
     * Sends the one pwd value as both pay_pwd1 and pay_pwd2, so the two fields always match. The
     * server message is shown as a long toast on either outcome.
     */
    public  void setTradePwd(final CommonInterface1 commonInterface, String pwd, String token, String userId){
        svProgressHUD.showWithStatus("设置中");
        OkGo.<UserInfoJson>post(AdressUtil.SET_PAY_PWD)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("pay_pwd1",pwd)
                .params("pay_pwd2",pwd)
                .execute(new JsonCallback<UserInfoJson>(UserInfoJson.class) {
                    @Override
                    public void onSuccess(Response<UserInfoJson> response) {
                        svProgressHUD.dismiss();
                        try {
                            if(response.body().getStatus()==1){
                                commonInterface.sucess(response.body());
                                ToastUtils.showLong(response.body().getMessage());
                            }
                            else{
                                commonInterface.failed(response.body());
                                ToastUtils.showLong(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // As in setNickName, transport errors only dismiss the HUD.
                    @Override
                    public void onError(Response<UserInfoJson> response) {
                        super.onError(response);
                        svProgressHUD.dismiss();
                    }
                });
    }

    /**
     * realName and idCard must be non-null. toString is called on both while the request is being
     * built, after the HUD is already showing. The token and userId parameters are final but used
     * only for the headers.
     */
    public  void userCertification(final CommonInterface1 commonInterface, CharSequence realName, CharSequence idCard, final String token, final String userId){
        svProgressHUD.showWithStatus("认证中");
        OkGo.<CommonBean>post(AdressUtil.CERTIFICATION)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("real_name",realName.toString())
                .params("idcard",idCard.toString())
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    // Hides the HUD first, then routes the CommonBean by status and shows the
                    // server message as a long toast either way.
                    @Override
                    public void onSuccess(Response<CommonBean> response) {
                        svProgressHUD.dismiss();
                        try {
                            if(response.body().getStatus()==1){
                                commonInterface.sucess(response.body());
                                ToastUtils.showLong(response.body().getMessage());
                            }
                            else{
                                commonInterface.failed(response.body());
                                ToastUtils.showLong(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Transport errors only hide the HUD and leave the caller without a callback.
                    @Override
                    public void onError(Response<CommonBean> response) {
                        super.onError(response);
                        svProgressHUD.dismiss();
                    }
                });
    }

    /**
     * Shows the HUD, posts with the auth headers only, and delivers the coupon list from data on
     * status 1.
     */
    public void listCoupons(final CommonInterface1 codeInterface1,String token,String userId) {
        svProgressHUD.showWithStatus("加载中");
        OkGo.<CouponData>post(AdressUtil.LIST_COUPONS)
                .headers("x-access-user-id", userId)
                .headers("x-access-user-token", token)
                .execute(new JsonCallback<CouponData>(CouponData.class) {
                    @Override
                    public void onSuccess(Response<CouponData> response) {
                        svProgressHUD.dismiss();
                        try {
                            if(response.body().getStatus()==1){

                                codeInterface1.sucess(response.body().getData().getList());
                            }
                            else{
                                // A failure reply without data gives failed null, otherwise its
                                // list, and then a toast of the message.
                                codeInterface1.failed(response.body().getData() == null ? null : response.body().getData().getList());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A transport error only dismisses the HUD.
                    @Override
                    public void onError(Response<CouponData> response) {
                        super.onError(response);
                        svProgressHUD.dismiss();
                    }
                });
    }

    /**
     * Checks a trade password without a HUD. Success here is decided by the bean's isSuccess, and
     * the message comes from getMsg rather than getStatus and getMessage as elsewhere.
     */
    public  void checkTransPwd(final CommonInterface1 commonInterface,String token,String userId,String payPwd){
        OkGo.<CheckPayPwdData>post(AdressUtil.CHECK_PAY_PWD)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("paypwd",payPwd)
                .execute(new JsonCallback<CheckPayPwdData>(CheckPayPwdData.class) {
                    @Override
                    public void onSuccess(Response<CheckPayPwdData> response) {
                        // The body is read outside the try block, but a null body would only fail
                        // at data.isSuccess, which is inside the try and so is caught.
                        CheckPayPwdData data = response.body();
                        try {
                            if(data.isSuccess()){
                                commonInterface.sucess(response.body());
                            }
                            else{
                                commonInterface.failed(response.body());
                                ToastUtils.showShort(response.body().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uses the same endpoint and bean as getEarningList but filters by start_time and end_time. No
     * page or limit is sent, so the range the server returns is up to the server.
     */
    public  void getEarningListFromStartToEnd(final CommonInterface1 codeInterface,String token,String userId,String startTime,String endTime){
        OkGo.<EarningListJson>post(AdressUtil.myEarningList)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("start_time",startTime)
                .params("end_time",endTime)
                .execute(new JsonCallback<EarningListJson>(EarningListJson.class) {
                    @Override
                    public void onSuccess(Response<EarningListJson> response) {
                        // As in getEarningList, the whole bean goes to sucess or failed, and any
                        // exception is dropped by the empty catch.
                        try {
                            if(response.body().getStatus()==1){

                                codeInterface.sucess(response.body());
                            }
                            else{
                                codeInterface.failed(response.body());
                            }
                        } catch (Exception e) {

                        }
                    }
                    // Transport errors call failed(null).
                    @Override
                    public void onError(Response<EarningListJson> response) {
                        super.onError(response);
                        try {
                            codeInterface.failed(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Deletes a bank card by its numeric id, which is sent as its decimal string, so 7 becomes
     * "7". Parameter order is token, bankId, bankCardNumber, then userId last. There is no HUD,
     * and the server message is toasted on both outcomes.
     */
    public  void deleteBankCard(final CommonInterface1 codeInterface,String token,int bankId,String bankCardNumber,String userId){
        OkGo.<CommonBean>post(AdressUtil.DELETEE_BANK)
                .headers("x-access-user-id",userId)
                .headers("x-access-user-token",token)
                .params("bank_id",bankId+"")
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    @Override
                    public void onSuccess(Response<CommonBean> response) {
                        try {
                            if(response.body().getStatus()==1){
                                codeInterface.sucess(response.body());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                            else{
                                codeInterface.failed(response.body());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        } catch (Exception e) {

                        }
                    }
                    // A transport error shows the network toast only. The caller's interface is
                    // not called.
                    @Override
                    public void onError(Response<CommonBean> response) {
                        super.onError(response);
                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow("网络错误！", Toast.LENGTH_SHORT);
                    }
                });
    }

}
