/*
 * Wraps a BBHttpRequest. It is opened in m_HttpRequest_new2 and then sent with p_Send or p_Send2.
 * Sending registers the request as an async event source, and each poll checks whether it is still
 * running. Once it has finished, the request removes itself and passes itself to the completion
 * handler.
 */
package com.galdatix.perfecttree;

/**
 * The request runs in the background; its callback comes from bb_asyncevent.g_UpdateAsyncEvents,
 * on the game thread. Status 0 = no answer.
 */
class c_HttpRequest extends Object implements c_IAsyncEventSource{
	BBHttpRequest m__req=null;
	c_IOnHttpRequestComplete m__onComplete=null;
	public final c_HttpRequest m_HttpRequest_new2(String t_req,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m__onComplete=t_onComplete;
		m__req=new BBHttpRequest();
		m__req.Open(t_req,t_url);
		return this;
	}
	public final void p_Send(){
		// Registering before sending ensures the poll already knows about the request when it
		// starts.
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__req.Send();
	}
	public final void p_Send2(String t_data,String t_mimeType,String t_encoding){
		bb_asyncevent.g_AddAsyncEventSource(this);
		// The header is set before SendText so that it goes out with the body.
		m__req.SetHeader("Content-Type",t_mimeType);
		m__req.SendText(t_data,t_encoding);
	}
	public final String p_ResponseText(){
		return m__req.ResponseText();
	}
	public final int p_Status(){
		return m__req.Status();
	}
	public final void p_UpdateAsyncEvents(){
		if(m__req.IsRunning()){
			return;
		}
		// Removal comes before the callback, so the request is not polled again and the handler
		// runs once.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		m__onComplete.p_OnHttpRequestComplete(this);
	}
}
