/*
 * Persists the fields of a V3_userConfig to one private SharedPreferences file and loads them
 * back. readUserConfig and saveUserConfig both open the file through the same helper and use the
 * same key for each field, so a key or value type changed in one must be changed in the other. If
 * a stored value has a different type from the one the getter asks for, the getter throws
 * ClassCastException. Reading mutates the passed config in place, and clearUserConfig empties the
 * whole file.
 */
package com.telrevio.healthy.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;

/**
 * Holds no state of its own. Every call reopens the preferences file through
 * getDefaultSharedPreferences, so callers pass in the config object that is read into or written
 * from.
 */
public class V3_UserConfigDAO {

	/**
	 * Every method here works on this one file name; renaming it would leave previously saved
	 * values unread.
	 */
	private static final String PREFERENCE_FILE_NAME = "V3_UserConfig_Preferences_iwown";

	/**
	 * MODE_PRIVATE keeps the file to this app. The context is used only to locate the file, so any
	 * Context of the app reaches the same data.
	 */
	private static SharedPreferences getDefaultSharedPreferences( Context context) {
		return context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Loads each stored field into config, using the field's current value as the default, so a
	 * key absent from the file leaves that field unchanged. For example, with no
	 * last_sync_data_time entry, getLong returns config.getLastSyncDataTime() and the setter
	 * writes that same value back. The config must be non-null.
	 */
	public static void readUserConfig( Context context, V3_userConfig config) {
		SharedPreferences dataHolder = getDefaultSharedPreferences( context);
		config.setLast_epo_time(dataHolder.getLong("com.telrevio.healthy.iwownfit_pro.LAST_EPO_SUECESS_TIME", config.getLast_epo_time()));
		config.setPullView_timeStamp(dataHolder.getString("com.telrevio.healthy.lingyi.v3.PULLVIEW_LAST_TIMESTAMP", config.getPullView_timeStamp()));
		config.setIndex(dataHolder.getInt("com.telrevio.healthy.DATA_0X28_INDEX", config.getIndex()));
		config.setSameDevice(dataHolder.getBoolean("com.telrevio.healthy.IS_SAME_DEVICE", config.isSameDevice()));
		config.setMac(dataHolder.getString("com.telrevio.healthy.DEVICE_MAC", config.getMac()));
		config.setUserExist(dataHolder.getBoolean("com.telrevio.healthy.USER_EXIST", config.isUserExist()));
		config.setTagetWeight(dataHolder.getString("com.telrevio.healthy.TAGET_WEIGHT", config.getTagetWeight()));
		config.setHeartrateStr(dataHolder.getString("com.telrevio.healthy.HEARTRATE_PARAMS_JSON", config.getHeartrateStr()));
		config.setIsWx(dataHolder.getInt("com.telrevio.healthy.WX_LOGIN_ACTION", config.getIsWx()));
		config.setTicker(dataHolder.getString("com.telrevio.healthy.TICKER_URL", config.getTicker()));
		config.setWxLoingOrBind(dataHolder.getInt("com.telrevio.healthy.WX_BIND_OR_LOGIN", config.getWxLoingOrBind()));
		config.setWechatOpenId(dataHolder.getString("com.telrevio.healthy.WX_OPEND_ID", config.getWechatOpenId()));
		config.setDate(dataHolder.getString("com.telrevio.healthy.DATE_SOFT_PUSH", config.getDate()));
		config.setBleFlag(dataHolder.getBoolean("com.telrevio.healthy.DEV_BLE_LOG", config.isBleFlag() ));
		config.setAppFlag(dataHolder.getBoolean("com.telrevio.healthy.DEV_APP_LOG", config.isAppFlag() ));
		config.setAdsFlag(dataHolder.getBoolean("com.telrevio.healthy.ADS_URL_CHANGE", config.isAdsFlag() ));
		config.setFm_mac(dataHolder.getString("com.telrevio.healthy.FM_UPDATE_MAC", config.getFm_mac()));
		config.setLoginName(dataHolder.getString("com.telrevio.healthy.LOGIN_NAME", config.getLoginName()));
		config.setIsUpdate(dataHolder.getBoolean("com.telrevio.healthy.IS_UPDATE", config.isUpdate()));
		config.setLoginType(dataHolder.getString("com.telrevio.healthy.LOGIN_TYPE", config.getLoginType()));
		config.setToLogin(dataHolder.getBoolean("com.telrevio.healthy.TO_LOGIN", config.isToLogin()));
		config.setSaveDataDate(dataHolder.getString("com.telrevio.healthy.CONTROLLOR_SAVE_ONECE", config.getSaveDataDate() ));
		config.setIcon(dataHolder.getString("com.telrevio.healthy.ICON_SERVICE", config.getIcon()));
		config.setRelationUrl(dataHolder.getString("com.telrevio.healthy.RELATION_RUL", config.getRelationUrl()));
		config.setClubLogoTime(dataHolder.getString("com.telrevio.healthy.CLUB_LOGO_SAVE_TIME", config.getClubLogoTime()));
		config.setMessagePush(dataHolder.getBoolean("com.telrevio.healthy.Message_Push", config.isMessagePush()));
		config.setDisplay_flag(dataHolder.getBoolean("com.telrevio.healthy.Help_Web_Display", config.isDisplay_flag()));
		config.setShow_flag(dataHolder.getBoolean("com.telrevio.healthy.ShowNotification", config.isShow_flag()));
		config.setLogin(dataHolder.getBoolean("com.telrevio.healthy.is_login", config.isLogin()));

		config.setLastSyncDataTime(dataHolder.getLong("last_sync_data_time", config.getLastSyncDataTime()));
		config.setLastDeviceAddress(dataHolder.getString("last_device_address", config.getLastDeviceAddress()));
		config.setNewProtocol(dataHolder.getBoolean("new_protocol", config.isNewProtocol()));
		config.setUpdateUnlimited(dataHolder.getBoolean("update_unlimited", config.isUpdateUnlimited()));
		config.setWxbindAddress(dataHolder.getString("wxbind_device_address", config.getWxbindAddress()));

		config.setWechatToken(dataHolder.getString("wechat_token", config.getWechatToken()));
		config.setIsRegisterWechat(dataHolder.getBoolean("is_register_wechat", config.getIsRegisterWechat()));
		// This is the choose-info flag that UI.startInitWristband tests to decide between the main
		// screen and the wristband setup screen.
		config.setChooseInfo(dataHolder.getBoolean("is_choose_info", config.isChooseInfo()));
		config.setNotificationSync(dataHolder.getString("notification_sync", config.getNotificationSync()));
		config.setMessageBackgroundSetting(dataHolder.getInt("Message_Push_Background_Setting",config.getMessageBackgroundSetting()));

		config.setDiscuzBind(dataHolder.getInt("com.kunetk.health.BindBBS", config.getDiscuzBind()));
		config.setBbsAccount(dataHolder.getString("com.kunetk.health.BindBBS_Account", config.getBbsAccount()));
		config.setErrorIndex(dataHolder.getInt("com.kunetk.health.Home_View_Error_Tag", config.getErrorIndex()));
		config.setRequestDeviceNameList(dataHolder.getLong("com.kunetk.health.Request_Device_List", config.getRequestDeviceNameList()));
		config.setStatisticsUpTime(dataHolder.getLong("com.kunetk.health.StatisticsBiz_Upload_Time",config.getStatisticsUpTime()));

		config.setAutoWeight(dataHolder.getBoolean("com.kunetk.health.App_AutoWeight",config.isAutoWeight()));
		// The auto-heart start and end times are two independent ints, and no range or ordering
		// check is made between them here.
		config.setAutoHeartStartTime(dataHolder.getInt("com.kunetk.health.App_AutoHeartStartTime",config.getAutoHeartStartTime()));
		config.setAutoHeartEndTime(dataHolder.getInt("com.kunetk.health.App_AutoHeartEndTime",config.getAutoHeartEndTime()));

	}

	/**
	 * Writes every field under the key readUserConfig reads it from, batching all puts in one
	 * editor so the file changes only when commit runs. A null String field passed to putString
	 * removes that key rather than storing null, so the next read keeps whatever value the config
	 * already holds for it.
	 */
	public static void saveUserConfig( Context context, V3_userConfig config) {

		// Nothing reaches the file until the commit at the end, so an exception thrown by any
		// getter here leaves the stored data untouched.
		SharedPreferences.Editor editor = getDefaultSharedPreferences( context).edit();
		editor.putLong("com.telrevio.healthy.iwownfit_pro.LAST_EPO_SUECESS_TIME", config.getLast_epo_time());
		editor.putString("com.telrevio.healthy.lingyi.v3.PULLVIEW_LAST_TIMESTAMP", config.getPullView_timeStamp());
		editor.putInt("com.telrevio.healthy.DATA_0X28_INDEX", config.getIndex());
		editor.putBoolean("com.telrevio.healthy.IS_SAME_DEVICE", config.isSameDevice());
		editor.putString("com.telrevio.healthy.DEVICE_MAC", config.getMac());
		editor.putBoolean("com.telrevio.healthy.USER_EXIST", config.isUserExist());
		editor.putString("com.telrevio.healthy.TAGET_WEIGHT", config.getTagetWeight());
		editor.putString("com.telrevio.healthy.HEARTRATE_PARAMS_JSON", config.getHeartrateStr());
		editor.putInt("com.telrevio.healthy.WX_LOGIN_ACTION", config.getIsWx());
		editor.putString("com.telrevio.healthy.TICKER_URL", config.getTicker());
		editor.putInt("com.telrevio.healthy.WX_BIND_OR_LOGIN", config.getWxLoingOrBind());
		editor.putString("com.telrevio.healthy.WX_OPEND_ID", config.getWechatOpenId());
		editor.putString("com.telrevio.healthy.DATE_SOFT_PUSH", config.getDate());
		editor.putBoolean("com.telrevio.healthy.DEV_BLE_LOG", config.isBleFlag() );
		editor.putBoolean("com.telrevio.healthy.DEV_APP_LOG", config.isAppFlag() );
		editor.putBoolean("com.telrevio.healthy.ADS_URL_CHANGE", config.isAdsFlag() );
		editor.putString("com.telrevio.healthy.FM_UPDATE_MAC", config.getFm_mac());
		editor.putString("com.telrevio.healthy.LOGIN_NAME", config.getLoginName());
		editor.putBoolean("com.telrevio.healthy.IS_UPDATE", config.isUpdate() );
		editor.putString("com.telrevio.healthy.LOGIN_TYPE", config.getLoginType());
		editor.putBoolean("com.telrevio.healthy.TO_LOGIN", config.isToLogin());
		editor.putString("com.telrevio.healthy.CONTROLLOR_SAVE_ONECE", config.getSaveDataDate());
		editor.putString("com.telrevio.healthy.ICON_SERVICE", config.getIcon());
		editor.putString("com.telrevio.healthy.RELATION_RUL", config.getRelationUrl());
		editor.putString("com.telrevio.healthy.CLUB_LOGO_SAVE_TIME", config.getClubLogoTime());
		editor.putBoolean("com.telrevio.healthy.Message_Push", config.isMessagePush());
		editor.putBoolean("com.telrevio.healthy.Help_Web_Display", config.isDisplay_flag() );
		editor.putBoolean("com.telrevio.healthy.ShowNotification", config.isShow_flag() );
		editor.putBoolean("com.telrevio.healthy.is_login", config.isLogin() );

		editor.putLong("last_sync_data_time", config.getLastSyncDataTime());
		editor.putString("last_device_address", config.getLastDeviceAddress());
		editor.putBoolean("new_protocol", config.isNewProtocol());
		editor.putBoolean("update_unlimited", config.isUpdateUnlimited());
		editor.putString("wxbind_device_address", config.getWxbindAddress());

		editor.putString("wechat_token", config.getWechatToken());
		editor.putBoolean("is_register_wechat", config.getIsRegisterWechat());
		editor.putBoolean("is_choose_info", config.isChooseInfo());
		editor.putString("notification_sync", config.getNotificationSync());
		editor.putInt("Message_Push_Background_Setting",config.getMessageBackgroundSetting());

		editor.putInt("com.kunetk.health.BindBBS", config.getDiscuzBind());
		editor.putString("com.kunetk.health.BindBBS_Account", config.getBbsAccount());
		editor.putInt("com.kunetk.health.Home_View_Error_Tag", config.getErrorIndex());
		editor.putLong("com.kunetk.health.Request_Device_List", config.getRequestDeviceNameList());
		editor.putLong("com.kunetk.health.StatisticsBiz_Upload_Time",config.getStatisticsUpTime());

		editor.putBoolean("com.kunetk.health.App_AutoWeight",config.isAutoWeight());
		editor.putInt("com.kunetk.health.App_AutoHeartStartTime",config.getAutoHeartStartTime());
		editor.putInt("com.kunetk.health.App_AutoHeartEndTime",config.getAutoHeartEndTime());
		// commit writes to disk synchronously on the calling thread and returns only when done, so
		// the saved values are readable as soon as this method returns.
		editor.commit();
	}

	/**
	 * Removes every key in the file, including the ones readUserConfig looks for. After this,
	 * reading leaves each field of the passed config at its current value.
	 */
	public static void clearUserConfig( Context context) {
		SharedPreferences.Editor editor = getDefaultSharedPreferences( context).edit();
		// clear drops all entries that existed before this editor was opened, and the commit below
		// makes that removal take effect.
		editor.clear();
		editor.commit();
	}

}
