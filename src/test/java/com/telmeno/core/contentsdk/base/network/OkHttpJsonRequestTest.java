package com.telmeno.core.contentsdk.base.network;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OkHttpJsonRequestTest {

    /** A content request's extra params join the signed header only where the common params have no such key. */
    @Test
    public void extraParamsFillOnlyMissingHeaderKeys() throws Exception {
        RequestBuilder2 builder = RequestBuilder2.create(RuntimeEnvironment.getApplication())
                .setUrl("http://127.0.0.1:1/c")
                .addParam("contentPos", "p1")
                .addParam("os", "other");
        JSONObject header = new JSONObject(new OkHttpJsonRequest(builder).buildHeaderJson(false));
        assertEquals("p1", header.getString("contentPos"));
        assertEquals("android", header.getString("os"));
    }
}
