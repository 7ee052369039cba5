/*
 * Rewrites outgoing POST bodies before they continue down the OkHttp chain. Form bodies are
 * rebuilt with the stored token appended as a "token" field. Multipart bodies are rebuilt with
 * three extra parts: a millisecond timestamp, the stored token as app_token, and an MD5 sign over
 * URL, timestamp and a fixed suffix. Other methods and body types pass through untouched.
 */
package com.galsavex.wkjc.android.net.Retrofit;

import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.util.Utils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ParameterInterceptor implements Interceptor {

  @Override public Response intercept(Chain chain) throws IOException {
    Request originalRequest = chain.request();
    // 只处理post 请求
    if (originalRequest.method().equals("POST")) {
      //  只处理RequestBody为FormBody类型的 FormBody 不支持上传文件
      if (originalRequest.body() instanceof FormBody) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        FormBody formBody = (FormBody) originalRequest.body();

        // 把原来的参数添加到新的构造器，（因为没找到直接添加，所以就new新的）
        for (int i = 0; i < formBody.size(); i++) {
          // Pairs are copied in their already-encoded form via addEncoded, so values are not
          // percent-encoded a second time.
          bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
        }
        // 添加额外参数
        try {
          // If reading the token throws, formBody keeps the original instance and the request is
          // rebuilt with its fields unchanged.
          formBody = bodyBuilder.addEncoded("token", SpHelper.getToken()).build();
        } catch (Exception e) {
          e.printStackTrace();
        }
        originalRequest = originalRequest.newBuilder().post(formBody).build();
      }else if(originalRequest.body() instanceof MultipartBody){
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        MultipartBody multipartBody = (MultipartBody) originalRequest.body();

          if (SpHelper.getToken() == null){
           SpHelper.cleanToken();
          }

        // 把原来的参数添加到新的构造器，（因为没找到直接添加，所以就new新的）
        for (int i = 0; i < multipartBody.size(); i++) {
          bodyBuilder.addPart(multipartBody.part(i));
        }

        try {
           String milliseconds = String.valueOf(System.currentTimeMillis());
           String token = SpHelper.getToken();
           String params = originalRequest.url().toString();
           // The sign input is the full request URL, including any query, followed by the
           // timestamp and a fixed suffix; the same milliseconds value is sent as time_stamp so
           // the two match.
           String param1= params +milliseconds +"blktv";
           String md5Param = Utils.md5(param1);

          RequestBody timeTamp = RequestBody.create(MediaType.parse("multipart/form-data"),milliseconds);
          RequestBody sign = RequestBody.create(MediaType.parse("multipart/form-data"),md5Param);
          RequestBody appToken = RequestBody.create(MediaType.parse("multipart/form-data"),token);

          MultipartBody.Part timeStampPart = MultipartBody.Part.create(Headers.of("Content-Disposition", "form-data; name=\"time_stamp\"", "Content-Transfer-Encoding", "binary"), timeTamp);
          MultipartBody.Part signPart = MultipartBody.Part.create(Headers.of("Content-Disposition", "form-data; name=\"sign\"", "Content-Transfer-Encoding", "binary"), sign);
          MultipartBody.Part appTokenPart = MultipartBody.Part.create(Headers.of("Content-Disposition", "form-data; name=\"app_token\"", "Content-Transfer-Encoding", "binary"), appToken);
          // Parts are appended after the copied originals in the order time_stamp, app_token,
          // sign; an exception before this point leaves all three out.
          bodyBuilder.addPart(timeStampPart)
              .addPart(appTokenPart)
              .addPart(signPart);

        } catch (Exception e) {
          e.printStackTrace();
        }
        // Setting FORM gives the rebuilt body a multipart/form-data content type, since a new
        // builder defaults to multipart/mixed.
        bodyBuilder.setType(MultipartBody.FORM);
        MultipartBody uploadBody = bodyBuilder.build();
        originalRequest = originalRequest.newBuilder().post(uploadBody).build();
      }
    }
    return chain.proceed(originalRequest);
  }
}
