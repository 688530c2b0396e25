/*
 * Sends POST requests with Apache HttpClient. post sends a raw byte body and returns an
 * HttpResult, while uploadImage sends a multipart form and reports through an UploadCallback. Each
 * call builds its own client with a 10-second connect timeout and shuts its connection manager
 * down after a handled response. Only status 200 counts as success; other statuses and any
 * exception become failure results rather than being thrown.
 */
package com.talrelor.ad.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import com.talrelor.ad.task.UploadCallback;

/**
 * 封装的httpClient请求
 * */
public final class HttpUtil {

	/**
	 * 以post方式请求，有返回值
	 * 
	 * @param url
	 *            请求路径
	 * @param bytes
	 *            字节数值
	 * @return 执行结果
	 * */
	public static HttpResult post(String url, byte[] bytes) {
		return executePost(url, bytes);
	}

	/**
	 * 上传图片
	 * 
	 * @param url
	 *            请求路径
	 * @param name
	 *            文件名称
	 * @param bytes
	 *            字节数值
	 * @param multipartEntity
	 *            多部分请求实体
	 * @param callback
	 *            回调
	 * */
	public static void uploadImage(String url, String name, byte[] bytes,
			MultipartEntity multipartEntity, UploadCallback callback) {
		HttpPost httpPost = new HttpPost(url);
		try {
			ByteArrayBody fileBody = new ByteArrayBody(bytes,
					"application/octet-stream", name);
			// The image is added as part "img_binary" to the caller's entity, so that entity is
			// changed, and any parts the caller put in first are sent with it.
			multipartEntity.addPart("img_binary", fileBody);
			httpPost.setEntity(multipartEntity);

			BasicHttpParams basicHttpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(basicHttpParams, 10000);
			// Reads here may wait 30 seconds between packets, three times the 10 seconds used in
			// executePost.
			HttpConnectionParams.setSoTimeout(basicHttpParams, 30000);
			HttpClient httpClient = new DefaultHttpClient(basicHttpParams);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			// Callback codes are 100 with the joined body on status 200, 101 with a fixed message
			// on any other status, and 101 with null data if an exception is thrown.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				BufferedReader bufferedReader = new BufferedReader(
						new InputStreamReader(httpResponse.getEntity()
								.getContent()));
				StringBuffer stringBuffer = new StringBuffer();
				String content;
				// readLine drops line endings, so a body "a\nb" reaches the callback as "ab".
				while ((content = bufferedReader.readLine()) != null) {
					stringBuffer.append(content);
				}
				bufferedReader.close();
				callback.onResponse(100, "请求成功", stringBuffer.toString());
			} else {
				callback.onResponse(101, "请求失败", "系统返回失败，请您再试。");
			}
			httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			e.printStackTrace();
			callback.onResponse(101, "请求失败，没有网络", null);
		}
	}

	/**
	 * 以post方式请求
	 * 
	 * @param url
	 *            请求路径
	 * @param bytes
	 *            字节数组
	 * @return 操作结果
	 * */
	private static HttpResult executePost(String url, byte[] bytes) {
		// Any Exception becomes a result instead of being thrown. The result is SUCCESS with the
		// whole body on status 200, FAILURE with the status prepended on other statuses (404 gives
		// a message starting "404--"), or FAILURE with a network message for exceptions, timeouts
		// included.
		HttpResult result;
		try {
			DefaultHttpClient client = new DefaultHttpClient();
			BasicHttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 10000);
			HttpConnectionParams.setSoTimeout(params, 10000);
			client.setParams(params);
			HttpPost post = new HttpPost(url);
			HttpEntity httpEntity = new ByteArrayEntity(bytes);
			post.setEntity(httpEntity);
			HttpResponse response = client.execute(post);
			if (response != null
					&& response.getStatusLine().getStatusCode() == 200) {
				String jString = EntityUtils.toString(response.getEntity());
				result = new HttpResult(ResultCode.SUCCESS, jString);
			} else {
				result = new HttpResult(ResultCode.FAILURE,
						response.getStatusLine().getStatusCode()
								+ "--" + "系统返回失败，请您稍后再试。");
			}
			client.getConnectionManager().shutdown();
		} catch (Exception e) {
			e.printStackTrace();
			result = new HttpResult(ResultCode.FAILURE, "请求出错，请检查是否有网络");
		}
		return result;
	}

}
