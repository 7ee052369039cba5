/*
 * Logs each HTTP exchange passing through the OkHttp chain. It times the call, then writes one
 * Log.i entry under the "netlog" tag with method, status code, URL, elapsed milliseconds, request
 * headers, request body and response body. The entry is framed by begin/end lines that carry the
 * ACID query value when one is present. The response is returned unchanged, so later stages can
 * still read its body.
 */
package com.galsavex.wkjc.android.net.Retrofit;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 网络日志打印
 */

public class LogInterceptor implements Interceptor {

  private static final Charset UTF8 = Charset.forName("UTF-8");
  private static final String TAG = "LogInterceptor";
  @Override
  public Response intercept(Chain chain) throws IOException {
    Log.d(TAG,"before chain,request()");
    Request request = chain.request();
    // Timing wraps only chain.proceed, so it covers the network round trip plus any later
    // interceptors; for example, 250,000,000 ns between t1 and t2 is logged as 250.0.
    long t1 = System.nanoTime();
    Response response = chain.proceed(request);
    long t2 = System.nanoTime();
    try {
      double time = (double) (t2 - t1) / 1e6d;
      String orderId=request.url().queryParameter("ACID");
      String userId=request.url().queryParameter("userId");
      String method;
      if (request.method().equals("GET")) {
        method = "GET";
      } else if (request.method().equals("POST")) {
        method = "POST";
      } else if (request.method().equals("PUT")) {
        method = "PUT";
      } else if (request.method().equals("DELETE")) {
        method = "DELETE";
      } else {
        // Methods other than these four, such as HEAD or PATCH, print an empty method line.
        method = "";
      }
      ResponseBody responseBody = response.body();
      BufferedSource source = responseBody.source();
      source.request(Long.MAX_VALUE); // Buffer the entire body.
      Buffer buffer = source.buffer();
      // Reading from a clone of the buffer leaves the original bytes in place, so logging does not
      // consume the caller's ResponseBody.
      Log.i("netlog",  "\n--------------------"
          + (TextUtils.isEmpty(orderId)?"":orderId) + "  begin--------------------" + "\n"
          + method + "" + "\n"
          + "network code->" + response.code() + "" + "\n"
          + "url->" + request.url() + "" + "\n"
          + "time->" + time + "" + "\n"
          + "request headers->" + request.headers() + "" + "\n"
          + "request->" + bodyToString(request.body()) + "" + "\n"
          + "body->" + buffer.clone().readString(UTF8) + ""+"\n"
          +   "--------------------"
          + (TextUtils.isEmpty(orderId)?"":orderId) + "  end--------------------" + "\n");
    } catch (Exception e) {
      throw e;
    }
    return response;
  }

  /**
   * 请求参数类型转为string
   *
   * @param request 请求参数
   * @return string
   */
  private static String bodyToString(RequestBody request) {
    // A request without a body, as with GET, logs this fixed text instead of content; a writeTo
    // failure logs "did not work".
    if (request == null) return "GET_request为null";
    try {
      Buffer buffer = new Buffer();
      request.writeTo(buffer);
      return buffer.readUtf8();
    } catch (IOException e) {
      return "did not work";
    }
  }
}
