/*
 * Adapts an ApsCore to an Android Service's lifecycle: onCreate prepares and starts it, onBind
 * passes it the intent and returns a Messenger on its Handler, getStartMode reads its self-start
 * option, and onDestroy posts message 11 to its Handler.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

/**
 * 服务内核
 */
public final class ApsServiceCore {
	public ApsCore core = null;
	public Context context = null;
	public Messenger messenger = null;

	public ApsServiceCore(Context context) {
		this.context = context.getApplicationContext();
		this.core = new ApsCore(this.context);
	}

	/**
	 * 将 intent 交给内核处理，返回绑定到内核 Handler 的 Messenger
	 */
	public final IBinder onBind(Intent intent) {
		this.core.parseIntent(intent);
		this.core.handleIntent(intent);
		messenger = new Messenger(core.getHandler());
		return messenger.getBinder();
	}

	public final int getStartMode() {
		// A null core falls through to redelivering the last intent.
		if (core != null && !core.option.isSelfStartServiceEnable()) {
			//不允许自启动时，service不自启动
			return Service.START_NOT_STICKY;
		}
		return Service.START_REDELIVER_INTENT;
	}

	public final void onDestroy() {
		// Any Throwable is caught here and passed to c.a with the class and method names.
		try {
			if (core != null) {
				this.core.getHandler().sendEmptyMessage(11);
			}
		} catch (Throwable e) {
			com.autonavi.aps.amapapi.utils.c.a(e, "ApsServiceCore", "onDestroy");
		}
	}
	
	public final void onCreate() {
		try {
			ApsCore.prepare();
			this.core.createStamp = com.autonavi.aps.amapapi.utils.k.b();
			this.core.createTime = com.autonavi.aps.amapapi.utils.k.a();
			this.core.start();
		} catch (Throwable e) {
			com.autonavi.aps.amapapi.utils.c.a(e, "ApsServiceCore", "onCreate");
		}
	}
}
