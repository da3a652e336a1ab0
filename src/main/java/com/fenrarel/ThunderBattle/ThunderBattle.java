/*
 * Runs the game's native engine inside an Android activity and links it to the PtFacade in-app
 * purchase service. A purchase starts when the static onBilling is called with an item index.
 * onBilling records the index and posts it to the handler built in onCreate, so onCreate must run
 * first. The handler calls onPurchase, which builds the matching product and passes it to
 * requestPurchase along with a new CreateProductListener. The listener reports the result back
 * through nativeBillingSucceed.
 */
package com.fenrarel.ThunderBattle;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.putaolab.pdk.api.PtFacade;
import com.putaolab.pdk.api.PtProduct;
import com.putaolab.pdk.api.PtPurchaseListener;
import com.putaolab.pdk.api.PtReceipt;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ThunderBattle extends Cocos2dxActivity {

	public static Activity context = null;
	public static Handler handler = null;
	/**
	 * Shared between onBilling, which writes it, and the listener's onSuccess, which reads it. A
	 * second onBilling call before the first purchase succeeds changes the index that success
	 * reports.
	 */
	public static int billingIndex = 0;
	private static int flag = 0;
	private static final String TAG = "tag";
	public static final String DEVELOPER_ID = "ThunderBattle";
	public static final String signKey = "YOUR_SIGN_KEY";
	public static final String verifyKey="YOUR_VERIFY_KEY";
    private PtFacade facadeInstance;
	static {
		System.loadLibrary("cocos2dcpp");
	}


	private Map<String,PtProduct> priceMap = null;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		priceMap = new HashMap<String,PtProduct>();
	

		//1.获取单例类facadeInstance
		facadeInstance = PtFacade.getInstance();
		
		//2.初始化PtFacade
		facadeInstance.init(this, DEVELOPER_ID, signKey, verifyKey);
		
		context = this;
		// The Handler is created on the thread running onCreate, so onPurchase runs there even
		// when onBilling is called from another thread.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				onPurchase(msg.what);
			}
		};
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// ThunderBattle should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
	
	/************************************************************** onPurchase *******************************************/
	public void onPurchase(int i) {
		CreateProductListener Listener = new CreateProductListener();
		PtProduct product = null;
		Log.d("onPurchase", i + "");
				String itemId = "";
		String name = "";
		String description = "";
		String currency = "CNY";
		int price = 0;
		// Indexes 0, 1 and 2 select items jf001, jf002 and jf003; the same price value is passed
		// twice to the PtProduct constructor.
		switch (i) {
		
		case 0:{			
				 itemId = "jf001";
				 price = 600;
				 name = "金币60";
				 description = "购买金币60";
				 product = new PtProduct(itemId, name, description, currency, price, price, 0.00, 1);
			 
		}
			break;
		case 1:{
			 itemId = "jf002";
			 price = 3000;
			 name = "金币300";
			 description = "购买金币300";
			 product = new PtProduct(itemId, name, description, currency, price, price, 0.00, 1);
		 
	}
		break;
		case 2:{
			 itemId = "jf003";
			 price = 6000;
			 name = "金币750";
			 description = "购买金币750";
			 product = new PtProduct(itemId, name, description, currency, price, price, 0.00, 1);
		 
	}
		break;	
		}
		// Quantity is always 1, and each request gets its own listener instance.
		facadeInstance.requestPurchase(product, 1 ,  Listener);		
	}
	
	
	protected void onDestroy()
	{
		PtFacade.getInstance().shutdown();
		super.onDestroy();
	}

	public static void exitGame() {
	}

	/**
	 * Sends the index as Message.what so that the purchase starts on the handler's thread.
	 */
	public static void onBilling(int i) {
		Log.d("onBilling", i+"");
		 billingIndex = i;
		Message msg = new Message();
		msg.what = i;
		handler.sendMessage(msg);
	}

	class CreateProductListener implements PtPurchaseListener<PtReceipt> {
		
        public void onReady(int status) {
            if(2 == status) {
               Log.i(TAG, "CreateProductListener  onReady ready 2:");

            }
        }

        /**
         * 购买成功
         * @param receipt 购买完成后返回的票据 
         */		
        public void onSuccess(PtReceipt receipt) {
            // Reports the stored billingIndex, not anything read from the receipt.
            nativeBillingSucceed(billingIndex);
           
        }

        /**
         * 购买失败
         */
        public void onFailure(int errorCode, String msg){
        	
        	// Failure sends 10001 and cancel sends 10000, so native code can tell them apart;
        	// errorCode and msg are not passed on.
        	nativeBillingSucceed(10001);
        	
        }
           

        
        /**
         * 购买取消，回调函数
         */
		@Override
		public void onCancel() {
			nativeBillingSucceed(10000);
		}
		
        
		
    }	
	
	public static void onLogin() {
	}

	/**
	 * Implemented in the loaded cocos2dcpp library, which receives the item index or a failure or
	 * cancel code.
	 */
	public static native void nativeBillingSucceed(int index);
}
