/*
 * Extends the JPush JCommonService with no added fields and no overridden methods.
 */
package com.jalvivio.user.push;

import cn.jpush.android.service.JCommonService;

public class JiGuangCommonService extends JCommonService {
}
