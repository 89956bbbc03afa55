/*
 * Wraps a BBMonkeyStore together with a local list of known products, keeping the code of the
 * pending operation in one field and registering itself for async polling while that operation
 * runs. When the native store stops running, the stored callback for that operation gets the
 * result.
 */
package com.galdatix.perfecttree;

/**
 * In-app store. Each *Async call answers later through its callback, from
 * bb_asyncevent.g_UpdateAsyncEvents; result 0 = ok, 1 = cancelled, -1 = error.
 */
class MonkeyStore extends Object implements c_IAsyncEventSource{
	BBMonkeyStore m__store=null;
	ProductStack m__prods=null;
	boolean m__open=false;
	int m__running=0;
	IOnOpenStoreComplete m__onOpen=null;
	IOnBuyProductComplete m__onBuy=null;
	Product m__buying=null;
	IOnGetOwnedProductsComplete m__onGetOwned=null;
	public final MonkeyStore m_MonkeyStore_new(){
		m__store=new BBMonkeyStore();
		m__prods=(new ProductStack()).m_Stack_new();
		return this;
	}
	public final void p_AddProducts(String[] t_ids,int t_type){
		for(int t_i=0;t_i<bb_std_lang.length(t_ids);t_i++){
			m__prods.p_Push((new Product()).m_Product_new(t_ids[t_i],t_type));
		}
	}
	public final boolean p_IsOpen(){
		return m__open;
	}
	public final boolean p_IsBusy(){
		return m__running!=0;
	}
	/**
	 * Codes are 1 open, 2 buy, 3 owned; registering makes p_UpdateAsyncEvents get polled.
	 */
	public final void p_BeginOp(int t_op){
		m__running=t_op;
		bb_asyncevent.g_AddAsyncEventSource(this);
	}
	public final void p_OpenStoreAsync(IOnOpenStoreComplete t_onComplete){
		m__onOpen=t_onComplete;
		m__store.OpenStoreAsync();
		p_BeginOp(1);
	}
	/**
	 * Linear search for an exact identifier match that returns the first hit, or null when none
	 * matches.
	 */
	public final Product p_GetProduct(String t_id){
		for(int t_i=0;t_i<m__prods.p_Length2();t_i++){
			if(m__prods.p_Get(t_i).m__identifier.compareTo(t_id)==0){
				return m__prods.p_Get(t_i);
			}
		}
		return null;
	}
	public final void p_BuyProductAsync(Product t_product,IOnBuyProductComplete t_onComplete){
		m__onBuy=t_onComplete;
		m__buying=t_product;
		m__store.BuyProductAsync(t_product.m__identifier);
		p_BeginOp(2);
	}
	public final void p_GetOwnedProductsAsync(IOnGetOwnedProductsComplete t_onComplete){
		m__onGetOwned=t_onComplete;
		m__store.GetOwnedProductsAsync();
		p_BeginOp(3);
	}
	/**
	 * The source is unregistered and m__running cleared before any callback runs, so a callback
	 * can start a new operation.
	 */
	public final void p_UpdateAsyncEvents(){
		if(m__store.IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		int t_op=m__running;
		m__running=0;
		int t_result=m__store.GetResult();
		if(t_op==1){
			// The store counts as open only when the open result is 0.
			m__open=t_result==0;
			m__onOpen.OnOpenStoreComplete(t_result,m__prods.p_ToArray());
		}else{
			if(t_op==2){
				m__onBuy.OnBuyProductComplete(t_result,m__buying);
			}else{
				// Any code other than 1 or 2 is handled as the owned-products query, and ids
				// missing from the local list are dropped.
				ProductStack t_owned=(new ProductStack()).m_Stack_new();
				String[] t_ids=m__store.GetOwnedProducts();
				for(int t_i=0;t_i<bb_std_lang.length(t_ids);t_i++){
					if(p_GetProduct(t_ids[t_i])!=null){
						t_owned.p_Push(p_GetProduct(t_ids[t_i]));
					}
				}
				m__onGetOwned.OnGetOwnedProductsComplete(t_result,t_owned.p_ToArray());
			}
		}
	}
}
