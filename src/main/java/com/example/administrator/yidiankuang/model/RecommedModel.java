/*
 * Requests home-page data with OkGo: the slideshow, and a typed goods list that can be fetched
 * whole or one page at a time. Each reply's status decides between the CommonInterface1 listener's
 * sucess and failed. On failure the server message is shown as a toast. Any exception thrown
 * inside a callback, including one from the listener, is caught and printed. The three calls
 * differ in what they pass on: the slideshow passes the whole SlideJson reply, while both goods
 * calls pass only the item list.
 */
package com.example.administrator.yidiankuang.model;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.MyApplication;
import com.example.administrator.yidiankuang.bean.mill.MillData;
import com.example.administrator.yidiankuang.bean.mill.MillJson;
import com.example.administrator.yidiankuang.bean.slideshow.SlideJson;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.JsonCallback;
import com.example.administrator.yidiankuang.util.ToastFactory;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class RecommedModel {

    Context context;

    public RecommedModel(Context context) {
        this.context = context;
    }

    public void getSlideShow(final CommonInterface1 commonInterface1, String type) {
            OkGo.<SlideJson>get(AdressUtil.slideShow)
                    .params("type", type)
                    .execute(new JsonCallback<SlideJson>(SlideJson.class) {
                        @Override
                        public void onSuccess(Response<SlideJson> response) {
                            try {
                                if (response.body().getStatus() == 1) {

                                    // Both branches pass the full SlideJson, not just its data.
                                    commonInterface1.sucess(response.body());
                                } else {
                                    commonInterface1.failed(response.body());
                                    ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    });
        }

    /**
     * Sends only the type with no paging parameters, so the page size is left to the server.
     */
    public void getGreenhand(final CommonInterface1 commonInterface1, String type) {
            OkGo.<MillJson>get(AdressUtil.getKuangType)
                    .params("type", type)
                    .execute(new JsonCallback<MillJson>(MillJson.class) {
                        @Override
                        public void onSuccess(Response<MillJson> response) {

                            try {
                                if (response.body().getStatus() == 1) {
                                    commonInterface1.sucess(response.body().getData().getList());
                                } else {
                                    // On failure the list is passed when present, and null when
                                    // the reply carries no data.
                                    commonInterface1.failed(response.body().getData() == null ? null : response.body().getData().getList());
                                    ToastUtils.showShort(response.body().getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    });
    }

    /**
     * Paged version of the request, with 10 items per page; for page 2 the server is asked for
     * items 11 to 20 if it counts pages from 1.
     */
    public void getGreenhand(final CommonInterface1 commonInterface1, String type, int page) {
            OkGo.<MillJson>get(AdressUtil.getKuangType)
                    .params("type", type)
                    .params("page", page)
                    .params("limit", 10)
                    .execute(new JsonCallback<MillJson>(MillJson.class) {
                        @Override
                        public void onSuccess(Response<MillJson> response) {

                            try {

                                // Read once before the status check so both branches share the
                                // same null test.
                                MillData data = response.body().getData();
                                if (response.body().getStatus() == 1) {
                                    if (data == null) {
                                        // A successful reply with no data is given to the listener
                                        // as an empty list, so it never receives null on success.
                                        commonInterface1.sucess(new ArrayList<>());
                                    } else {

                                        commonInterface1.sucess(data.getList());
                                    }
                                } else {
                                    commonInterface1.failed(data == null ? null : data.getList());
                                    ToastUtils.showShort(response.body().getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        @Override
                        public void onError(Response<MillJson> response) {
                            super.onError(response);
                            try {
                                // On a request error the listener gets null, the same value as a
                                // failed reply without data.
                                commonInterface1.failed(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
}
