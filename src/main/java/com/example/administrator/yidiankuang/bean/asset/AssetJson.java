package com.example.administrator.yidiankuang.bean.asset;

/**
 * The asset answer: status 1 with the user's holdings in data.
 */
public class AssetJson {
    private int status;
    private AssetData data;

    public int getStatus() {
        return status;
    }

    public AssetData getData() {
        return data;
    }
}
