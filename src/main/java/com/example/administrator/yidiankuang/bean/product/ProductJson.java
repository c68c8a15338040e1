package com.example.administrator.yidiankuang.bean.product;

/**
 * The answer to a product's details: status 1 with the product, another status with message.
 */
public class ProductJson {
    private int status;
    private String message;
    private ProductBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ProductBean getData() {
        return data;
    }
}
