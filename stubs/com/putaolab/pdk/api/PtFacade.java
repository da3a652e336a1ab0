// Stand-in for the PutaoLab billing service: it answers unpaid unless a test sets paid.
package com.putaolab.pdk.api;

import android.content.Context;

public class PtFacade {
	public static boolean paid = false;
	private static PtFacade instance = new PtFacade();
	private boolean ready;

	public static PtFacade getInstance() {
		return instance;
	}

	public void init(Context context, String developerId, String signKey, String verifyKey) {
		ready = true;
	}

	public void shutdown() {
		ready = false;
	}

	public void requestPurchase(PtProduct product, int count, PtPurchaseListener<PtReceipt> listener) {
		if (ready && product != null && paid)
			listener.onSuccess(new PtReceipt());
		else
			listener.onFailure(1, "unpaid");
	}
}
