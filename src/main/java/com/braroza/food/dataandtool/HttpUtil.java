package com.braroza.food.dataandtool;

import G3.u4_2;
import G3.x4_2;

import V5.e_2;
import V5.l_2;
import V5.r_2;
import V5.t_2;
import V5.u_2;
import V5.w_2;
import V5.x;
import V5.z_2;

import i6.h;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Every request method builds a fresh u_2 and request. The singleton holds no state between calls.
 */
public final class HttpUtil {
	public static final int $stable = 0;	
	public static final HttpUtil INSTANCE=new HttpUtil();
	
	private HttpUtil(){}

	// post请求，没有返回值
	public final void post(String address, Map<String, ? extends Object> map, e_2 callback){
		final u_2 client=new u_2();

		// 表单字段名和值按表单编码规则转义后分别存放
		final ArrayList names=new ArrayList<>();
		final ArrayList values=new ArrayList<>();
		for(Map.Entry<String, ? extends Object> e : map.entrySet()){
			String key=e.getKey();
			Object o=e.getValue();
			String value=o.toString();
			names.add(V5.b_2.b(0, key, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 0, 91));
			values.add(V5.b_2.b(0, value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 0, 91));
		}
		final l_2 formBody=new l_2(names, values);

		A.e_2 requestBuilder=new A.e_2(8);
		requestBuilder.F(address);
		requestBuilder.u("POST", formBody);
		F2.c_2 request=requestBuilder.b();

		final Z5.i call=new Z5.i(client, request);
		call.e(callback);
	}

	// post请求
	public final z_2 postSync(String address, Map<String, ? extends Object> map){
		final u_2 client=new u_2();

		// 表单字段名和值按表单编码规则转义后分别存放
		final ArrayList names=new ArrayList<>();
		final ArrayList values=new ArrayList<>();
		for(Map.Entry<String, ? extends Object> e : map.entrySet()){
			String key=e.getKey();
			Object o=e.getValue();
			String value=o.toString();
			names.add(V5.b_2.b(0, key, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 0, 91));
			values.add(V5.b_2.b(0, value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 0, 91));
		}
		final l_2 formBody=new l_2(names, values);

		A.e_2 requestBuilder=new A.e_2(8);
		requestBuilder.F(address);
		requestBuilder.u("POST", formBody);
		F2.c_2 request=requestBuilder.b();

		final Z5.i call=new Z5.i(client, request);
		try{
			return call.f();
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	// get请求，没有返回值
	public final void get(String address, e_2 callback){
		final u_2 client=new u_2();
		A.e_2 requestBuilder=new A.e_2(8);
		requestBuilder.F(address);
		F2.c_2 request=requestBuilder.b();

		final Z5.i call=new Z5.i(client, request);
		call.e(callback);
	}

	//multipart post请求，没有返回值
	public final void multipartUpload(String address, Map<String, ? extends Object> map, e_2 callback){
		final u_2 client=new u_2();

		// 以随机UUID作为分隔符，把map中的文件和文本逐项加入multipart的各部分
		String boundary=UUID.randomUUID().toString();
		h boundaryBytes=K4.a_2.i(boundary);
		r_2 type=t_2.e;
		ArrayList parts=new ArrayList<>();
		// Rejects t_2.e before any part is built unless its b is "multipart".
		if(!type.b.equals("multipart")){
			throw new IllegalArgumentException("multipart != "+type);
		}
		for(Map.Entry<String, ? extends Object> entry : map.entrySet()){
			String key=entry.getKey();
			Object value=entry.getValue();
			if(value instanceof File){
				File file=(File)value;
				String mimeType;
				// Extensions are lowercased with Locale.ROOT, so "JPG" and "jpg" both give
				// image/jpeg. Anything unmatched falls back to application/octet-stream.
				switch(L5.e_2.C(file.getName(),"").toLowerCase(Locale.ROOT)){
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
				w_2 fileBody=new w_2(
					u4_2.a(mimeType),
					file
				);
				parts.add(x4_2.a(key,fileName,fileBody));
			}else if(value instanceof String){
				String textValue=(String)value;
				// The part length is the encoded byte count, which differs from textValue.length()
				// when characters take more than one byte.
				byte[] bytes=textValue.getBytes(L5.a_2.a);
				int length=bytes.length;
				W5.b_2.b(bytes.length,0,length);
				parts.add(x4_2.a(key,null,new x(null,length,bytes)));
			}else{
				throw new IllegalArgumentException("Unsupported type: "+value.getClass());
			}
		}
		if(parts.isEmpty()){
			throw new IllegalStateException("Multipart body must have at least one part.");
		}
		t_2 requestBody=new t_2(boundaryBytes,type,W5.b_2.w(parts));

		A.e_2 requestBuilder=new A.e_2(8);
		requestBuilder.F(address);
		requestBuilder.u("POST", requestBody);
		F2.c_2 request=requestBuilder.b();

		final Z5.i call=new Z5.i(client, request);
		call.e(callback);
	}
}
