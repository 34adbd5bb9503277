/*
 * Sends HTTP requests through OkHttp: form-encoded POST either asynchronously or blocking, plain
 * GET, and multipart POST of files and text. The asynchronous methods pass the callback to enqueue
 * and return at once, so results arrive on an OkHttp worker thread. postSync blocks the calling
 * thread until a response or a failure. Form posts turn each map value into a field with toString,
 * while multipart picks the part kind from the value's type.
 */
package com.braroza.food.dataandtool;

import kotlin.io.FilesKt;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Every request method builds a fresh OkHttpClient and request. The methods are static so that Kotlin
 * callers (HttpUtil.post) and Java callers (HttpUtil.INSTANCE.post) share them. The singleton holds no state between calls.
 */
public final class HttpUtil {
	public static final int $stable = 0;	
	/**
	 * Shared instance for Java callers. The private constructor prevents any other instance.
	 */
	public static final HttpUtil INSTANCE=new HttpUtil();
	
	private HttpUtil(){}

	// post请求，没有返回值
	public static void post(String address, Map<String, ? extends Object> map, Callback callback){
		final OkHttpClient client=new OkHttpClient();

		// 表单字段名和值按表单编码规则转义后分别存放
		final FormBody.Builder form=new FormBody.Builder();
		for(Map.Entry<String, ? extends Object> e : map.entrySet()){
			String key=e.getKey();
			Object o=e.getValue();
			// Any value type is accepted here, so an Integer 5 is sent as "5".
			String value=o.toString();
			form.add(key, value);
		}
		final FormBody formBody=form.build();

		Request.Builder requestBuilder=new Request.Builder();
		requestBuilder.url(address);
		requestBuilder.method("POST", formBody);
		Request request=requestBuilder.build();

		final okhttp3.Call call=client.newCall(request);
		// enqueue returns immediately, and success or failure is reported only through callback.
		call.enqueue(callback);
	}

	// post请求
	public static Response postSync(String address, Map<String, ? extends Object> map){
		final OkHttpClient client=new OkHttpClient();

		// 表单字段名和值按表单编码规则转义后分别存放
		final FormBody.Builder form=new FormBody.Builder();
		for(Map.Entry<String, ? extends Object> e : map.entrySet()){
			String key=e.getKey();
			Object o=e.getValue();
			String value=o.toString();
			form.add(key, value);
		}
		final FormBody formBody=form.build();

		Request.Builder requestBuilder=new Request.Builder();
		requestBuilder.url(address);
		requestBuilder.method("POST", formBody);
		Request request=requestBuilder.build();

		final okhttp3.Call call=client.newCall(request);
		try{
			// The caller owns the returned Response and must close it. On any exception, including
			// a network failure, the trace is printed and null is returned, so callers must check
			// for null.
			return call.execute();
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	// get请求，没有返回值
	public static void get(String address, Callback callback){
		final OkHttpClient client=new OkHttpClient();
		Request.Builder requestBuilder=new Request.Builder();
		requestBuilder.url(address);
		Request request=requestBuilder.build();

		final okhttp3.Call call=client.newCall(request);
		// No method is set, so the builder defaults to GET.
		call.enqueue(callback);
	}

	//multipart post请求，没有返回值
	public static void multipartUpload(String address, Map<String, ? extends Object> map, Callback callback){
		final OkHttpClient client=new OkHttpClient();

		// 以随机UUID作为分隔符，把map中的文件和文本逐项加入multipart的各部分
		String boundary=UUID.randomUUID().toString();
		MultipartBody.Builder parts=new MultipartBody.Builder(boundary).setType(MultipartBody.FORM);
		boolean empty=true;
		for(Map.Entry<String, ? extends Object> entry : map.entrySet()){
			String key=entry.getKey();
			Object value=entry.getValue();
			if(value instanceof File){
				File file=(File)value;
				String mimeType;
				// The lowercased extension picks the MIME type. "photo.JPG" gives "jpg" and
				// image/jpeg, while "a.tar.gz" gives "gz" and falls to application/octet-stream,
				// as does a name with no dot.
				switch(FilesKt.getExtension(file).toLowerCase(Locale.ROOT)){
					case"jpg":
					case"jpeg":
						mimeType="image/jpeg";
						break;
					case"png":
						mimeType="image/png";
						break;
					case"pdf":
						mimeType="application/pdf";
						break;
					case"mp4":
						mimeType="video/mp4";
						break;
					default:
						mimeType="application/octet-stream";
						break;
				}
				String fileName=file.getName();
				RequestBody fileBody=RequestBody.create(
					file,
					MediaType.get(mimeType)
				);
				parts.addFormDataPart(key,fileName,fileBody);
				empty=false;
			}else if(value instanceof String){
				String textValue=(String)value;
				byte[] bytes=textValue.getBytes(StandardCharsets.UTF_8);
				int length=bytes.length;
				// The text is sent as UTF-8 bytes with no media type, so this part carries no
				// Content-Type header. For example, "héllo" becomes 6 bytes.
				parts.addFormDataPart(key,null,RequestBody.create(bytes,null,0,length));
				empty=false;
			}else{
				// Only File and String values are allowed, and any other type aborts before a
				// request is built.
				throw new IllegalArgumentException("Unsupported type: "+value.getClass());
			}
		}
		// An empty map leaves no parts, so the request is refused here instead of being sent.
		if(empty){
			throw new IllegalStateException("Multipart body must have at least one part.");
		}
		MultipartBody requestBody=parts.build();

		Request.Builder requestBuilder=new Request.Builder();
		requestBuilder.url(address);
		requestBuilder.method("POST", requestBody);
		Request request=requestBuilder.build();

		final okhttp3.Call call=client.newCall(request);
		call.enqueue(callback);
	}
}
