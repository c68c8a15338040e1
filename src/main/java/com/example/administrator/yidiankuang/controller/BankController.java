/*
 * Declares getBankList, whose body is empty, so calling it makes no request and never invokes its
 * callback.
 */
package com.example.administrator.yidiankuang.controller;

import com.example.administrator.yidiankuang.myinterface.CommonInterface1;

public class BankController {
    public BankController() {
    }

    public void getBankList(CommonInterface1 c,String userId,String token,String accessToken){
    }
}
