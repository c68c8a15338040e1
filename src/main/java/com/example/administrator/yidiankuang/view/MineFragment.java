/*
 * Shows the signed-in user's account page: avatar, nickname, money figures and a grid of entries
 * that open other screens. onCreate reads the token and user id from the "user" preferences and
 * builds the MineController. onCreateView binds views, registers clicks and loads data, and
 * onResume and pull-to-refresh load it again. getUserinfo stores the result in userInfoData, which
 * the show/hide toggle, recharge and withdraw handlers then read. onActivityResult passes every
 * result to the share SDK, then reloads or switches tabs for the codes this fragment used.
 */
package com.example.administrator.yidiankuang.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.mine.UserInfoData;
import com.example.administrator.yidiankuang.bean.mine.UserInfoJson;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.BaseStartActivity;
import com.example.administrator.yidiankuang.util.IToast;
import com.example.administrator.yidiankuang.util.ToastFactory;
import com.example.administrator.yidiankuang.util.glide.GlideProxyHandler;
import com.example.administrator.yidiankuang.util.glide.GlideWith;
import com.example.administrator.yidiankuang.util.glide.GlideWithImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Proxy;
import java.util.List;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; only
     * RESULT_OK replies with these codes trigger work.
     */
    private static final int REQUEST_MODIFY_USER_INFO = 1;
    private static final int REQUEST_MINE_COUPON = 2;
    private static final int REQUEST_CHARGE = 3;
    @BindView(R.id.mine_adator)
    ImageView iv_advator;
    @BindView(R.id.mine_invite)
    RelativeLayout mine_invite;
    @BindView(R.id.mining_smartRe)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.show_money)
    ImageView showMoney;
    /**
     * Order fixes the indices used below: 0 nickname, 1 total money, 2 etc money, 3 etc
     * accumulated money, 4 balance line.
     */
    @BindViews({R.id.mine_name, R.id.mine_value, R.id.mine_btc, R.id.mine_earning, R.id.mine_balance})
    List<TextView> tv_list;
    @BindViews({R.id.mine_rlearning,R.id.mine_rlasset,R.id.mine_rlbill,R.id.mine_rlcontract})
    List<View> al_tab;
    @BindViews({R.id.mine_getcoin,R.id.mine_sale,R.id.mine_collect,R.id.mine_bank,R.id.mine_help})
    List<View> list;
    /**
     * Starts false, so figures are masked until the eye icon is tapped; kept only in this field,
     * so a new fragment instance starts masked again.
     */
    private boolean isShowMoney = false;
    MineController mineController;
    /**
     * Read once in onCreate and sent with every user-info request; later changes to the
     * preferences are not seen until the fragment is created again.
     */
    String token;
    int user_id;
    SharedPreferences sharedPreferences;
    /**
     * Stays null until the first successful fetch; the recharge and withdraw handlers check for
     * that before using it.
     */
    private UserInfoData userInfoData;
    private IToast iToast;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iToast = ToastFactory.getInstance(getActivity());
        sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        // With no saved values, the token falls back to a fixed default string and user_id to 0,
        // and the request is still sent with them.
        token = sharedPreferences.getString("token", "???");
        user_id = sharedPreferences.getInt("user_id", 0);
        // The controller gets an SVProgressHUD bound to the host activity to show progress while
        // it loads.
        mineController=new MineController(getContext(),new SVProgressHUD(getActivity()));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent with attachToRoot false gives back the bare layout; the fragment manager
        // attaches it.
        View inflate = inflater.inflate(R.layout.fragment_mine, null, false);
        // Must run before initView and initData, which read the bound fields; binding fails if any
        // required id is absent from fragment_mine.
        ButterKnife.bind(this, inflate);
        initView(inflate);
        initData();
        // Each pull reloads the data; both callbacks of getUserinfo call finishRefresh, so the
        // spinner stops on success and on failure.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

        return inflate;
    }

    public void initView(View inflate) {
        al_tab.get(0).setOnClickListener(this);
        al_tab.get(1).setOnClickListener(this);
        al_tab.get(2).setOnClickListener(this);
        al_tab.get(3).setOnClickListener(this);
        list.get(0).setOnClickListener(this);
        list.get(1).setOnClickListener(this);
        list.get(2).setOnClickListener(this);
        list.get(3).setOnClickListener(this);
        list.get(4).setOnClickListener(this);
        iv_advator.setOnClickListener(this);
        mine_invite.setOnClickListener(this);
        tv_list.get(0).setOnClickListener(this);
        showMoney.setOnClickListener(this);

        // These three views are not bound by ButterKnife and are looked up straight from the
        // inflated layout.
        inflate.findViewById(R.id.mine_coupon).setOnClickListener(this);
        inflate.findViewById(R.id.mine_recharge).setOnClickListener(this);
        inflate.findViewById(R.id.mine_embody).setOnClickListener(this);
    }

    public void initData() {
        getUserinfo();

    }
    /**
     * Asks the controller for the user's data with the token and id, then draws the avatar and
     * text in the callback.
     */
    public void getUserinfo(){
        mineController.getUserInfo(new CommonInterface1() {
            @Override
            public void sucess(Object o) {
                // The success payload is taken to be a UserInfoJson; its data is kept for the
                // click handlers.
                userInfoData = ((UserInfoJson)o).getData();
                // Builds a java.lang.reflect.Proxy for GlideWith, so each call on with goes
                // through GlideProxyHandler.invoke before reaching GlideWithImpl.
                GlideWith with=(GlideWith)Proxy.newProxyInstance(GlideWith.class.getClassLoader(),new Class<?>[]{GlideWith.class},new GlideProxyHandler(new GlideWithImpl()));
                // Corners rounded with radius 16; the same mipmap is shown while loading and when
                // the load fails.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
                options.placeholder(R.mipmap.invite);
                options.error(R.mipmap.invite);

                with.setGlideBuilder(getContext(),userInfoData.getHead_pic(),0,iv_advator,options);
                // Follows the current mask state, so a refresh never reveals figures the user hid.
                if (isShowMoney) {
                    tv_list.get(0).setText(userInfoData.getNickname());
                    tv_list.get(1).setText(String.valueOf(userInfoData.getTotal_money()));
                    tv_list.get(2).setText(String.valueOf(userInfoData.getEtc_money()));
                    tv_list.get(3).setText(String.valueOf(userInfoData.getEtc_accumulate_money()));
                    // The balance gets a label and currency sign, e.g. user money 12.5 gives
                    // "可用余额：￥12.5".
                    tv_list.get(4).setText("可用余额：￥" + userInfoData.getUser_money());
                } else {
                    tv_list.get(0).setText(userInfoData.getNickname());
                    tv_list.get(1).setText("*****");
                    tv_list.get(2).setText("*****");
                    tv_list.get(3).setText("*****");
                    tv_list.get(4).setText("可用余额：*****");
                }

                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void failed(Object o) {
                // On failure the earlier text and userInfoData are kept; only the refresh spinner
                // is stopped.
                smartRefreshLayout.finishRefresh();
            }
        },token, user_id+ "");
    }

    /**
     * Dispatches on view id; the try around the switch means any exception in a handler is printed
     * and that tap does nothing more.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // Avatar and nickname open the same settings screen; a RESULT_OK reply reloads
                // user info through REQUEST_MODIFY_USER_INFO.
                case R.id.mine_adator:
                case R.id.mine_name:
                    startActivityForResult(new Intent(getActivity(), SetingActivity.class), REQUEST_MODIFY_USER_INFO);
                    break;
                case R.id.mine_rlasset:
                    Intent intent = new Intent(getActivity(), AssetActivity.class);
                    // These entries start through BaseStartActivity with no result expected, so
                    // they are refreshed only by onResume.
                    BaseStartActivity.startActivity(getActivity(),intent);
                    break;
                case R.id.mine_rlearning:
                    intent = new Intent(getActivity(), EarningActivity.class);
                    BaseStartActivity.startActivity(getActivity(),intent);
                    break;
                case R.id.mine_rlcontract:
                    intent = new Intent(getActivity(), ContractActivity.class);
                    BaseStartActivity.startActivity(getActivity(),intent);
                    break;
                case R.id.mine_rlbill:
                    intent = new Intent(getActivity(), BillActivity.class);
                    BaseStartActivity.startActivity(getActivity(),intent);
                    break;
                case R.id.mine_getcoin:
                    intent = new Intent(getActivity(), CoinActivity.class);
                    BaseStartActivity.startActivity(getActivity(),intent);
                    break;
                case R.id.mine_sale:
                    intent = new Intent(getActivity(), SaleActivity.class);
                    BaseStartActivity.startActivity(getActivity(),intent);
                    break;
                case R.id.mine_collect:
                    intent = new Intent(getActivity(), CollectActivity.class);
                    BaseStartActivity.startActivity(getActivity(),intent);
                    break;
                case R.id.mine_bank:
                    intent = new Intent(getActivity(), BankCardActivity.class);
                    BaseStartActivity.startActivity(getActivity(),intent);
                    break;
                case R.id.mine_help:
                    // Help opens the web view at the address kept in AdressUtil.
                    toWebView(AdressUtil.S_HELP_CENTER);
                    break;
                case R.id.mine_invite:
                    //执行邀请
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);

                    // With user_id 42 the link is BASE_URL + "/front/user/share/uid/42".
                    UMWeb web = new UMWeb(AdressUtil.BASE_URL + "/front/user/share/uid/" + sharedPreferences.getInt("user_id", 0));
                    web.setTitle("一点矿");//标题
                    UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
                    web.setThumb(image);  //缩略图
                    web.setDescription("一点矿是一款基于区块链、互联网经济共享技术所研发的算力租赁应用，旨在为客户提供最方便快捷的区块链投资理财通道，用户通过本产品直接共享【蚂蚁矿池】算力，帮助广大非专业人士快速实现数字货币的零成本积累和零风险管理。配合该App实时跟新的最新财经资讯更是让你的投资理财之路一帆风顺。");//描述

                    // Opens the share panel with only three platforms; the listener turns the
                    // outcome into a toast, and the share SDK needs onActivityResult forwarding to
                    // finish.
                    new ShareAction(getActivity())
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    iToast.makeTextShow("分享成功", Toast.LENGTH_SHORT);
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    iToast.makeTextShow(throwable.getMessage(), Toast.LENGTH_SHORT);
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    iToast.makeTextShow("分享取消", Toast.LENGTH_SHORT);
                                }
                            })
                            .open();
                    break;
                case R.id.show_money:
                    // Switches the mask and redraws the same five fields as getUserinfo. It needs
                    // userInfoData: before the first successful load the getter call throws, the
                    // catch takes it, and isShowMoney stays as it was.
                    if (!isShowMoney) {
                        //更改状态为可显示
                        tv_list.get(0).setText(userInfoData.getNickname());
                        tv_list.get(1).setText(String.valueOf(userInfoData.getTotal_money()));
                        tv_list.get(2).setText(String.valueOf(userInfoData.getEtc_money()));
                        tv_list.get(3).setText(String.valueOf(userInfoData.getEtc_accumulate_money()));
                        tv_list.get(4).setText("可用余额：￥" + userInfoData.getUser_money());
                        showMoney.setImageResource(R.mipmap.ic_pass_open);
                        isShowMoney = true;
                    } else {
                        //更改状态为不可显示
                        tv_list.get(0).setText(userInfoData.getNickname());
                        tv_list.get(1).setText("*****");
                        tv_list.get(2).setText("*****");
                        tv_list.get(3).setText("*****");
                        tv_list.get(4).setText("可用余额：*****");
                        showMoney.setImageResource(R.mipmap.ic_pass_close);
                        isShowMoney = false;
                    }
                    break;
                case R.id.mine_recharge:
                    // Recharge waits until data has loaded; the data goes along as an extra, and
                    // REQUEST_CHARGE reloads the balance when the screen returns RESULT_OK.
                    if(userInfoData==null) return;
                    intent = new Intent(getActivity(), RechargeDetailsActivity.class);
                    intent.putExtra("key_user_info_data", userInfoData);
                    startActivityForResult(intent, REQUEST_CHARGE);
                    break;
                case R.id.mine_coupon:
                    //我的优惠券
                    startActivityForResult(new Intent(getActivity(), MyCouponActivity.class), REQUEST_MINE_COUPON);
                    break;
                case R.id.mine_embody:
                    intent = new Intent(getActivity(), WithDrawCashActivity.class);
                    // Unlike recharge, a missing userInfoData shows a toast here; withdraw starts
                    // without a request code, so only onResume reloads afterwards.
                    if (userInfoData == null) {
                        ToastUtils.showShort("数据异常");
                        return;
                    }
                    intent.putExtra("key_user_info_data", userInfoData);
                    startActivity(intent);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result code before the RESULT_OK check, so share callbacks are delivered
        // even when the reply was canceled.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_MODIFY_USER_INFO:
                    //修改用户信息成功，刷新用户信息
                    try {
                        getUserinfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_MINE_COUPON:
                    //从优惠劵页面回来，切换页面
                    try {
                        ((MainActivity) getActivity()).switchFragmentSilent(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case  REQUEST_CHARGE:
                    try {
                        // After a successful recharge the data is fetched again so the new balance
                        // shows.
                        getUserinfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so user info is fetched again after returning from any screen
        // opened here, including ones started without a result code.
        initData();
    }
}
