/*
 * Talks to a newsletter web service: p_CheckSubscriptionStatus sends a GET with the stored id as
 * the aid parameter, and p_SingUp posts name, e-mail, id, list and a fixed true flag as multipart
 * form data. The same object listens to both requests, and p_OnHttpRequestComplete routes each
 * completion by comparing it with the stored request. p_Init3 has to run first, since the id and
 * both URLs start as empty strings.
 */
package com.galdatix.perfecttree;

class c_TNewsletterHelper extends Object implements c_IOnHttpRequestComplete{
	/**
	 * Stays 0 until p_OnGetRequestComplete reads the first status reply.
	 */
	int	m_subscriptionStatus;
	/**
	 * Separates the parts of the POST body and must match the boundary named in the Content-Type
	 * header, which p_SingUp builds from this same field.
	 */
	String	m_boundary;
	String	m_udid;
	String	m_getUrl;
	String	m_postUrl;
	c_HttpRequest	m_getRequest;
	c_IOnSingUpRequestComplete	m_onPostRequestComplete;
	c_HttpRequest	m_postRequest;
	public final c_TNewsletterHelper m_TNewsletterHelper_new(){
		m_subscriptionStatus=0;
		m_boundary="-----------------------------23281168279961";
		return this;
	}
	public final int p_Init3(String t_aUdid,String t_aGetUrl,String t_aPostUrl){
		this.m_udid=t_aUdid;
		this.m_getUrl=t_aGetUrl;
		this.m_postUrl=t_aPostUrl;
		return 0;
	}
	public final int p_CheckSubscriptionStatus(){
		this.m_getRequest=new c_HttpRequest().m_HttpRequest_new2("GET",this.m_getUrl+"?aid="+this.m_udid,this);
		this.m_getRequest.p_Send();
		return 0;
	}
	public final int p_GetSubscriptionStatus(){
		return m_subscriptionStatus;
	}
	public final int p_SingUp(String t_aName,String t_aEmail,String t_aList,c_IOnSingUpRequestComplete t_aOnComplete){
		// The listener is kept for the reply; a second sign-up before the first completes replaces
		// both the listener and m_postRequest.
		this.m_onPostRequestComplete=t_aOnComplete;
		String t_formData="";
		t_formData=t_formData+("--"+this.m_boundary+"\r\n");
		t_formData=t_formData+("Content-Disposition: form-data; name=\"name\"\r\n");
		t_formData=t_formData+("\r\n");
		t_formData=t_formData+(t_aName+"\r\n");
		t_formData=t_formData+("--"+this.m_boundary+"\r\n");
		t_formData=t_formData+("Content-Disposition: form-data; name=\"email\"\r\n");
		t_formData=t_formData+("\r\n");
		t_formData=t_formData+(t_aEmail+"\r\n");
		t_formData=t_formData+("--"+this.m_boundary+"\r\n");
		t_formData=t_formData+("Content-Disposition: form-data; name=\"AdvertisingID\"\r\n");
		t_formData=t_formData+("\r\n");
		t_formData=t_formData+(this.m_udid+"\r\n");
		t_formData=t_formData+("--"+this.m_boundary+"\r\n");
		t_formData=t_formData+("Content-Disposition: form-data; name=\"list\"\r\n");
		t_formData=t_formData+("\r\n");
		t_formData=t_formData+(t_aList+"\r\n");
		t_formData=t_formData+("--"+this.m_boundary+"\r\n");
		t_formData=t_formData+("Content-Disposition: form-data; name=\"boolean\"\r\n");
		t_formData=t_formData+("\r\n");
		t_formData=t_formData+("true\r\n");
		// The boundary followed by -- closes the multipart body.
		t_formData=t_formData+("--"+this.m_boundary+"--\r\n");
		t_formData=t_formData+("\r\n");
		this.m_postRequest=new c_HttpRequest().m_HttpRequest_new2("POST",this.m_postUrl,this);
		this.m_postRequest.p_Send2(t_formData,"multipart/form-data; boundary="+this.m_boundary,"utf8");
		return 0;
	}
	public final int p_OnGetRequestComplete(){
		// 1 = registered, 2 = not registered, 3 = unexpected response
		String t_code=this.m_getRequest.p_ResponseText();
		if(t_code.compareTo("registered")==0){
			this.m_subscriptionStatus=1;
		}else{
			if(t_code.compareTo("not_registered")==0){
				this.m_subscriptionStatus=2;
			}else{
				this.m_subscriptionStatus=3;
			}
		}
		return 0;
	}
	/**
	 * Maps the reply body to a listener code: "1" gives 1, the invalid address message 2, the
	 * already-subscribed message 4, and any other body or a zero status gives 3.
	 */
	public final int p_OnPostRequestComplete(){
		bb_std_lang.print(this.m_postRequest.p_ResponseText());
		if(this.m_postRequest.p_Status()!=0){
			String t_code=this.m_postRequest.p_ResponseText();
			if(t_code.compareTo("Invalid email address.")==0){
				this.m_onPostRequestComplete.p_OnSingUpRequestComplete(2);
			}else{
				if(t_code.compareTo("1")==0){
					this.m_onPostRequestComplete.p_OnSingUpRequestComplete(1);
				}else{
					if(t_code.compareTo("Already subscribed.")==0){
						this.m_onPostRequestComplete.p_OnSingUpRequestComplete(4);
					}else{
						this.m_onPostRequestComplete.p_OnSingUpRequestComplete(3);
					}
				}
			}
		}else{
			this.m_onPostRequestComplete.p_OnSingUpRequestComplete(3);
		}
		return 0;
	}
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_aRequest){
		// Both checks run, so whichever stored request matches gets its handler and any other
		// request is ignored.
		if(t_aRequest==this.m_getRequest){
			p_OnGetRequestComplete();
		}
		if(t_aRequest==this.m_postRequest){
			p_OnPostRequestComplete();
		}
	}
	static c_TNewsletterHelper m_instance;
	public c_TNewsletterHelper(){
		m_boundary="";
		m_udid="";
		m_getUrl="";
		m_postUrl="";
	}
}
