package com.example.administrator.yidiankuang.bean.card;

/**
 * The user's bank cards (myBank): status 1 with the cards, another status with message.
 */
public class CardJson {
    private int status;
    private String message;
    private CardData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CardData getData() {
        return data;
    }
}
