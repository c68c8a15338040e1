/*
 * Parses an OkGo response body into T with Gson, reading the character stream against the Type or
 * Class given to the constructor.
 */
package com.example.administrator.yidiankuang.util;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Type type;
    private Class<T> clazz;
    public JsonCallback(Type type) {
        this.type=type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        T result = null;
        ResponseBody body = response.body();
        // A response without a body yields null and nothing is parsed.
        if(body==null){
            return null;
        }
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());

        // Each constructor sets only one target, so only one fromJson call reads the stream.
        if(type!=null)
            result = gson.fromJson(jsonReader, type);
        if(clazz!=null)
            result = gson.fromJson(jsonReader, clazz);
        return result;
    }

}
