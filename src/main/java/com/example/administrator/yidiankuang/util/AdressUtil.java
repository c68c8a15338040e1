package com.example.administrator.yidiankuang.util;

/**
 * 存放各种接口地址
 */

public class AdressUtil {
    /**
     * These fields are not final, but every endpoint below is built once, when the class loads.
     * Changing BASE_URL or API later does not change them. The system property
     * yidiankuang.base_url, when set before this class loads, points them at another server.
     */
    public static  String BASE_URL =System.getProperty("yidiankuang.base_url", "https://api.sample-host.example");
    public static String API = BASE_URL + "/api";

    public static String getCode = API + "/user/getSms";//验证码
    public static String register = API + "/user/register";//注册
    public static String login = API + "/user/app_login";//登录
    public static final String RESET_PWD =API+"/user/resetPwd";//重置密码
    public static final String RESET_PAYPWD =API+"/user/changePayPwd";//重置交易密码
    public static String slideShow = API + "/banner/getSlide";//获取轮播图
    public static String getKuangType = API + "/goods/getKuangType";//获取新手项目
    public static String MiningList = API + "/goods/index";//获取挖矿列表
    public static String getUserInfo = API + "/user/getUserInfo";//获取用户信息
    public static String getContractList = API + "/user/getContract";//合同列表
    public static String getProductDetails = API + "/goods/detail";//根据商品id获取详情
    public static String postLeaseOrder = API + "/goods/leaseOrder";//生成租赁订单
    public static String postPaymeent = API + "/order/payment";//下单支付
    public static String postRecharge = API + "/user/recharge";//充值
    public static String getRechargeList = API + "/user/getRechargeList";//充值列表
    public static String getWithDraw = API + "/user/getDepositList";//获取提币列表
    /**
     * Same path as getcoinhistory.
     */
    public static String getTBList = API + "/user/getTbList";//提币
    /**
     * Same path as saleList.
     */
    public static String getSaleList = API + "/user/myOnsale";
    public static String getBankList = API + "/user/myBank";//获取银行卡列表
    public static String getcoin = API + "/user/btcTb";//查询btc账户余额
    public static String getcoinhistory = API + "/user/getTbList";//btc提币列表
    public static String salecoin = API + "/user/consignmentSale";//提交提币申请
    public static String saleList = API + "/user/myOnsale";//提币订单列表
    public static String getList = API + "/user/myTurnover";//成交记录
    public static String getNewsList = API + "/news/index";  //获取新闻列表
    public static String getNewsDetails = API + "/news/detail";//获取新闻详情
    public static String getNewsCommentList = API + "/news/getComment";//获取当前文章评论列表
    public static String postComment = API + "/news/comment";//提交评论
    public static String postComment2 = API + "/news/comment2";//提交二级评论
    public static String postDianZan = API + "/news/dianZan";//文章点赞
    public static String postDianZan2 = API + "/news/dianZan2";//二级评论点赞
    public static String postArticle = API + "/user/scArticle";//收藏文章
    public static String postUnArticle = API + "/user/unscArticle";//取消收藏
    public static String postMyArticle = API + "/user/myArticle";//我的文章
    public static String addCard = API + "/user/addBank";//添加银行卡
    public static String myEarning = API + "/user/getEarnings";//我的收益
    public static String myEarningList = API + "/user/getEarningsList";//收益记录
    public static String myAsset =  API + "/user/myProperty";//我的资产记录
    public static String getMarketList = API + "/symbol/index";//获取行情列表
    public static String getMarketDetails = API + "/quotation/index";//获取某一个行情详情
    public static String SET_HEAD_PIC = API + "/user/setHeadPic";//设置头像
    public static String SET_NICK_NAME = API + "/user/setNickName";//设置昵称
    public static String SET_PAY_PWD = API + "/user/setPayPwd";//设置交易密码
    public static final String GET_USER_DEVICE = API+ "/user/getUserDevice";//获取用户设备
    public static final String CERTIFICATION = API + "/user/certification";//实名认证
    public static final String LIST_COUPONS = API + "/coupon/getUserCoupon";//优惠券列表
    public static final String GET_K_LINE = API + "/symbol/getKline";//获取Ｋ线数据
    /**
     * Built on BASE_URL, not API, so there is no /api prefix.
     */
    public static final String DECLEARATION = BASE_URL+ "/front/agreement/getApiAgreement";//法律声明
    /**
     * Also built on BASE_URL without the /api prefix.
     */
    public static final String S_HELP_CENTER = BASE_URL+ "/front/help/lists.html ";//帮助中心
    public static final String CHECK_PAY_PWD = API+"/user/checkPayPwd";//检验支付密码
    public static final String DEPOSIT =API + "/user/deposit";//提币申请
    public static final String SYMBOL_DETAILS = API + "/symbol/detail";//查看币详情
    public static final String DELETEE_BANK = API + "/user/delBank";//解绑银行卡
    public static String getAppVersion = API + "/user/getAppVersion";//获取app版本
}
