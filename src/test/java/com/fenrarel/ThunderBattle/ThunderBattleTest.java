/*
 * Drives the ThunderBattle activity under Robolectric against the stubbed billing and engine
 * classes. Each billing test builds the activity, calls the static onBilling entry with the stub's
 * paid flag set and drains the main looper. It then compares the messages logged under the
 * nativeBillingSucceed tag with an expected string.
 */
package com.fenrarel.ThunderBattle;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;

import com.putaolab.pdk.api.PtFacade;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ThunderBattleTest {

	/**
	 * Resets paid afterwards so later calls and tests see the stub's default failure answer;
	 * idling the looper first runs any work onBilling posted.
	 */
	private void bill(int i, boolean paid) {
		PtFacade.paid = paid;
		ThunderBattle.onBilling(i);
		ShadowLooper.idleMainLooper();
		PtFacade.paid = false;
	}

	/**
	 * Joins every logged message with a trailing space, so two messages give "2 10001 " and no
	 * messages give "".
	 */
	private String heard() {
		String s = "";
		for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("nativeBillingSucceed"))
			s += l.msg + " ";
		return s;
	}

	@Test
	public void launches() {
		Intent i = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.fenrarel.ThunderBattle");
		assertEquals(ThunderBattle.class.getName(), i.getComponent().getClassName());
		ThunderBattle a = Robolectric.buildActivity(ThunderBattle.class, i).setup().get();
		assertSame(a, ThunderBattle.context);
		assertTrue(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void buysCoins() {
		ThunderBattle a = Robolectric.buildActivity(ThunderBattle.class).setup().get();
		bill(2, true);
		bill(3, true);
		// The cancel callback on a fresh listener must log its own message after the two
		// purchases' messages.
		a.new CreateProductListener().onCancel();
		assertEquals("2 10001 10000 ", heard());
	}

	@Test
	public void closeShutsBillingDown() {
		Robolectric.buildActivity(ThunderBattle.class).setup().destroy();
		bill(1, true);
		assertEquals("10001 ", heard());
	}
}
