/*
 * Result listener whose success and failure both receive a CommonBean reply.
 */
package com.example.administrator.yidiankuang.myinterface;

import com.example.administrator.yidiankuang.bean.CommonBean;

public interface CommonInterface {
    void sucess(CommonBean data) throws Exception;

    void failed(CommonBean data) throws Exception;
}
