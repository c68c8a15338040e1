/*
 * Builds one POST to AdressUtil.getBankList. The nickname goes as a form parameter, and the token
 * and user id go as the x-access-user-token and x-access-user-id headers. JsonCallback is told to
 * parse the reply as a plain String.
 */
package com.example.administrator.yidiankuang.model;

import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class BankModel {
    public void getBankList(CommonInterface1 codeInterface, String nickname,
                            String token, String userId){
        OkGo.<String>post( AdressUtil.getBankList)
                .headers("x-access-user-token", token)
                .headers("x-access-user-id", userId)
                .params("nickname", nickname)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }
}
