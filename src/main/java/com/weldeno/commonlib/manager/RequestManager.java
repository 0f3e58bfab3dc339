/*
 * Holds one process-wide Volley RequestQueue, created on first use from the Context passed in.
 * Requests are added to it with an optional tag, which cancelAll later uses to cancel them as a
 * group.
 */
package com.weldeno.commonlib.manager;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.IllegalFormatException;

public class RequestManager {
	
	private static RequestQueue requestQueue;
	
	private RequestManager(){}
	
	private static RequestQueue getRequestQueue(Context context){
		
		// Double-checked creation: only the first caller's Context builds the queue, and Contexts
		// passed on later calls are not used.
		if(requestQueue == null){
			synchronized (RequestManager.class) {
				if(requestQueue == null){
					requestQueue = Volley.newRequestQueue(context);
					requestQueue.start();
				}
			}
		}
		return requestQueue;
	}
	
	public static void addRequest(Context context,Request<?> request, Object tag){
		if(tag != null){
			request.setTag(tag);
		}
		RequestManager.getRequestQueue(context).add(request);
		requestQueue.getCache().initialize();
	}
	
	public static void cancelAll(Object tag){
		if(requestQueue != null && tag != null){
			try{
				requestQueue.cancelAll(tag);
			}catch(IllegalFormatException e){
				
			}
		}
	}
}
