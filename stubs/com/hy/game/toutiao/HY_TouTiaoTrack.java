package com.hy.game.toutiao;

import android.util.Log;

/**
 * 替身: 代替广告统计 SDK, 只把新建账号事件写进日志
 */
public class HY_TouTiaoTrack {
	public static void setTouTiaoCreate(String userId) {
		Log.d("HY_TouTiaoTrack", "新建账号: " + userId);
	}
}
