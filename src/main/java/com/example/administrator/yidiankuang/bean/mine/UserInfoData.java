package com.example.administrator.yidiankuang.bean.mine;

import java.io.Serializable;

/**
 * The logged-in user's profile and balances. Serializable, since screens hand it to each other
 * under "key_user_info_data". Amounts are text as the server sends them: user_money, total_money
 * and btb_nums_cny in yuan, etc_money, etc_accumulate_money and btb_nums in BTC.
 */
public class UserInfoData implements Serializable {
    private String mobile;
    private String nickname;
    /**
     * The address of the head picture, empty while none was set.
     */
    private String head_pic;
    private String user_money;
    private String total_money;
    private String etc_money;
    private String etc_accumulate_money;
    private String btb_nums;
    private String btb_nums_cny;
    private String btc_pay_point;
    private String debt_money;
    private String advisermb;
    /**
     * Both empty until the real-name identification is done.
     */
    private String real_name;
    private String idcard;

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getEtc_money() {
        return etc_money;
    }

    public String getEtc_accumulate_money() {
        return etc_accumulate_money;
    }

    public String getBtb_nums() {
        return btb_nums;
    }

    public String getBtb_nums_cny() {
        return btb_nums_cny;
    }

    public String getBtc_pay_point() {
        return btc_pay_point;
    }

    public String getDebt_money() {
        return debt_money;
    }

    public String getAdvisermb() {
        return advisermb;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getIdcard() {
        return idcard;
    }
}
