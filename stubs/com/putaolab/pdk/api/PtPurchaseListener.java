// Stand-in for the PutaoLab PDK's purchase listener.
package com.putaolab.pdk.api;

public interface PtPurchaseListener<T> {
	void onSuccess(T receipt);

	void onFailure(int errorCode, String msg);

	void onCancel();
}
