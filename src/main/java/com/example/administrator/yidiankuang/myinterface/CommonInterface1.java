/*
 * Untyped result listener; each request decides what Object it passes.
 */
package com.example.administrator.yidiankuang.myinterface;

public interface CommonInterface1 {
    void sucess(Object data) throws Exception;

    void failed(Object data) throws Exception;
}
