/*
 * Sends the mining-list and app-version requests through OkGo and reports each parsed reply to a
 * CommonInterface1 listener. A reply status of 1 counts as success; any other status calls failed
 * and shows the server's message as a short toast. Any exception the listener throws inside a
 * callback is caught and printed, so it never reaches OkGo. The two requests differ in what they
 * hand the listener: the list call passes the MillData object on success but only its list on
 * failure.
 */
package com.example.administrator.yidiankuang.model;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.MyApplication;
import com.example.administrator.yidiankuang.bean.mill.MillJson;
import com.example.administrator.yidiankuang.bean.version.VersionInfoJson;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.JsonCallback;
import com.example.administrator.yidiankuang.util.ToastFactory;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class MiningModel {
    Context context;

    public MiningModel(Context context) {
        this.context = context;
    }

    /**
     * page is sent as given, with a fixed page size of 5, so a caller asking for page 3 gets items
     * 11 to 15 if the server pages from 1.
     */
    public void getMinigList(final CommonInterface1 codeInterface1, String page) {
            Log.d("tag", page);
            OkGo.<MillJson>post(AdressUtil.MiningList)
                    .params("page", page)
                    .params("limit", 5)
                    .execute(new JsonCallback<MillJson>(MillJson.class) {
                        @Override
                        public void onSuccess(Response<MillJson> response) {
                            try {
                                if (response.body().getStatus() == 1) {
                                    // Success passes the whole MillData, not just its list, unlike
                                    // the failure branch below.
                                    codeInterface1.sucess(response.body().getData());
                                } else {
                                    // Failure passes the item list, or null when the reply has no
                                    // data, so the listener gets a different type here than on
                                    // success.
                                    codeInterface1.failed(response.body().getData() == null ? null : response.body().getData().getList());
                                    ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        @Override
                        public void onError(Response<MillJson> response) {
                            // The parent callback's error handling runs first, then the listener
                            // is told with null so it can stop a refresh or load-more state.
                            super.onError(response);
                            try {
                                codeInterface1.failed(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    /**
     * Requests the version record with type fixed to "1". There is no onError override, so when
     * the request fails neither listener method is called.
     */
    public void getVersionCode(final CommonInterface1 codeInterface1) {
            OkGo.<VersionInfoJson>get(AdressUtil.getAppVersion)
                    .params("type", "1")
                    .execute(new JsonCallback<VersionInfoJson>(VersionInfoJson.class) {
                        @Override
                        public void onSuccess(Response<VersionInfoJson> response) {
                            try {
                                if (response.body().getStatus() == 1) {
                                    codeInterface1.sucess(response.body().getData());
                                } else {
                                    // Failure passes the whole VersionInfoJson, while success
                                    // passes only its data.
                                    codeInterface1.failed(response.body());
                                    ToastUtils.showShort(response.body().getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
    }
}
