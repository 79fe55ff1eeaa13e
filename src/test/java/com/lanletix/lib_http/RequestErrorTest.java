package com.lanletix.lib_http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.Response;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.ota.R;
import com.lanletix.ota.mvp.account.view.LoginActivity;
import com.lanletix.ota.net.RetrofitServiceManager;
import com.lanletix.ota.support.AppTest;
import com.lanletix.ota.tools.MMKVTools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** How a request's outcome reaches a presenter: payload, server error, missing payload, no network. */
public class RequestErrorTest extends AppTest {

    @Before
    public void english() {
        MMKVTools.saveLanguage("en");
    }

    private static List<Object> deliver(String json) {
        Response<String> response = new Gson().fromJson(json, new TypeToken<Response<String>>() { }.getType());
        final List<Object> seen = new ArrayList<>();
        Observable.just(response)
                .compose(ResponseTransformer.<String>handleResult())
                .subscribeWith(new CustomResourceSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        seen.add(e);
                    }

                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        seen.add(s == null ? "(null)" : s);
                    }
                });
        return seen;
    }

    @Test
    public void envelopeCodeDecidesBetweenPayloadAndError() {
        assertEquals("[abc]", deliver("{\"code\":200,\"msg\":\"ok\",\"data\":\"abc\"}").toString());
        // RxJava cannot carry null: a success without payload still reaches onNext, once.
        assertEquals("[(null)]", deliver("{\"code\":200,\"msg\":\"ok\"}").toString());
        List<Object> failed = deliver("{\"code\":400,\"msg\":\"密码错误\",\"data\":\"ignored\"}");
        assertEquals(1, failed.size());
        ApiException e = (ApiException) failed.get(0);
        assertEquals(400, e.getCode());
        assertEquals("密码错误", e.getDisplayMessage());
    }

    @Test
    public void unreachableServerShowsANetworkMessage() {
        StubServer gone = StubServer.start(0);
        gone.stop();
        System.setProperty(RetrofitServiceManager.BASE_URL_PROPERTY, gone.baseUrl());
        RetrofitServiceManager.initialize(RuntimeEnvironment.getApplication());
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.account_edit_text, "13800138000");
        type(login, R.id.password_edit_text, "abc12345");
        tap(login, R.id.submit_button);
        waitUntil("the error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Network error, please check the connection", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
