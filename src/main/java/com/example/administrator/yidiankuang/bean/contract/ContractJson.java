package com.example.administrator.yidiankuang.bean.contract;

/**
 * The contract list answer: status 1 with the user's contracts in data.
 */
public class ContractJson {
    private int status;
    private String message;
    private ContractData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ContractData getData() {
        return data;
    }
}
