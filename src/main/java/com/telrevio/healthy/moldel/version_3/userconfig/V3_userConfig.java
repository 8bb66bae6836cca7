/*
 * Holds one process-wide set of account, device, sync and display settings as plain fields with
 * getters and setters. The first getInstance call builds the object and has V3_UserConfigDAO fill
 * it using the given context. Every later call returns that same object, whatever context it
 * passes. Setters only change fields in memory and do no checks, so any value, null strings
 * included, is accepted and seen at once by every holder of the instance. Nothing in this class
 * writes a changed value back to storage.
 */
package com.telrevio.healthy.moldel.version_3.userconfig;

import android.content.Context;

import com.telrevio.healthy.dao.V3_UserConfigDAO;

/**
 * The app's settings, read once from V3_UserConfigDAO's preferences. The repeat text is kept in
 * memory only.
 */
public class V3_userConfig {

    /**
     * Null until the first getInstance call; no code here resets it, so the settings object lives
     * as long as the process.
     */
    private static V3_userConfig instance;

    /**
     * Long fields default to 0 until the DAO fills them, and this class puts no unit or range on
     * them.
     */
    private long last_epo_time;
    private long lastSyncDataTime;
    private long requestDeviceNameList;
    private long statisticsUpTime;
    /**
     * Int fields default to 0; autoHeartStartTime and autoHeartEndTime are stored as given, with
     * no check that the start comes before the end.
     */
    private int index;
    /**
     * isWx and wxLoingOrBind are ints, so any int can be stored, and this class gives no meaning
     * to particular values.
     */
    private int isWx;
    private int wxLoingOrBind;
    private int messageBackgroundSetting;
    private int discuzBind;
    private int errorIndex;
    private int autoHeartStartTime;
    private int autoHeartEndTime;
    /**
     * String fields default to null, not to empty text, so a reader must handle null for any value
     * the DAO did not fill.
     */
    private String pullView_timeStamp;
    /**
     * mac, fm_mac, lastDeviceAddress and wxbindAddress are four separate strings, and updating one
     * leaves the others as they were.
     */
    private String mac;
    private String tagetWeight;
    private String heartrateStr;
    private String ticker;
    private String wechatOpenId;
    private String date;
    private String fm_mac;
    private String loginName;
    private String loginType;
    private String saveDataDate;
    private String icon;
    private String relationUrl;
    private String clubLogoTime;
    private String lastDeviceAddress;
    private String wxbindAddress;
    private String wechatToken;
    private String notificationSync;
    private String bbsAccount;
    private String strWeekrepeat;
    /**
     * Boolean fields default to false until filled.
     */
    private boolean sameDevice;
    private boolean userExist;
    private boolean bleFlag;
    private boolean appFlag;
    private boolean adsFlag;
    private boolean isUpdate;
    private boolean toLogin;
    private boolean messagePush;
    private boolean display_flag;
    private boolean show_flag;
    /**
     * login, toLogin and userExist are separate flags, and setting one here never changes the
     * others.
     */
    private boolean login;
    private boolean newProtocol;
    private boolean updateUnlimited;
    private boolean isRegisterWechat;
    private boolean chooseInfo;
    private boolean autoWeight;

    /**
     * The context is used only on the call that creates the instance; a later call with another
     * context gets the object filled on that first call.
     */
    public static V3_userConfig getInstance(Context context) {
        // Creation depends only on this null check; a null context on the first call is handed as
        // is to readUserConfig.
        if (instance == null) {
            instance = new V3_userConfig();
            // The instance is assigned before readUserConfig fills it, so if the read throws, the
            // field already holds the object, and later calls return it partly filled without
            // reading again.
            V3_UserConfigDAO.readUserConfig(context, instance);
        }
        return instance;
    }

    /**
     * Each getter returns its field as stored, and each setter overwrites it with no check,
     * conversion or notification.
     */
    public long getLast_epo_time() { return last_epo_time; }
    public void setLast_epo_time(long last_epo_time) { this.last_epo_time = last_epo_time; }
    public long getLastSyncDataTime() { return lastSyncDataTime; }
    public void setLastSyncDataTime(long lastSyncDataTime) { this.lastSyncDataTime = lastSyncDataTime; }
    public long getRequestDeviceNameList() { return requestDeviceNameList; }
    public void setRequestDeviceNameList(long requestDeviceNameList) { this.requestDeviceNameList = requestDeviceNameList; }
    public long getStatisticsUpTime() { return statisticsUpTime; }
    public void setStatisticsUpTime(long statisticsUpTime) { this.statisticsUpTime = statisticsUpTime; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getIsWx() { return isWx; }
    public void setIsWx(int isWx) { this.isWx = isWx; }
    public int getWxLoingOrBind() { return wxLoingOrBind; }
    public void setWxLoingOrBind(int wxLoingOrBind) { this.wxLoingOrBind = wxLoingOrBind; }
    public int getMessageBackgroundSetting() { return messageBackgroundSetting; }
    public void setMessageBackgroundSetting(int messageBackgroundSetting) { this.messageBackgroundSetting = messageBackgroundSetting; }
    public int getDiscuzBind() { return discuzBind; }
    public void setDiscuzBind(int discuzBind) { this.discuzBind = discuzBind; }
    public int getErrorIndex() { return errorIndex; }
    public void setErrorIndex(int errorIndex) { this.errorIndex = errorIndex; }
    public int getAutoHeartStartTime() { return autoHeartStartTime; }
    public void setAutoHeartStartTime(int autoHeartStartTime) { this.autoHeartStartTime = autoHeartStartTime; }
    public int getAutoHeartEndTime() { return autoHeartEndTime; }
    public void setAutoHeartEndTime(int autoHeartEndTime) { this.autoHeartEndTime = autoHeartEndTime; }
    /**
     * pullView_timeStamp, tagetWeight and the other text fields keep whatever format the DAO read,
     * and nothing here parses them.
     */
    public String getPullView_timeStamp() { return pullView_timeStamp; }
    public void setPullView_timeStamp(String pullView_timeStamp) { this.pullView_timeStamp = pullView_timeStamp; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getTagetWeight() { return tagetWeight; }
    public void setTagetWeight(String tagetWeight) { this.tagetWeight = tagetWeight; }
    public String getHeartrateStr() { return heartrateStr; }
    public void setHeartrateStr(String heartrateStr) { this.heartrateStr = heartrateStr; }
    public String getTicker() { return ticker; }
    public void setTicker(String ticker) { this.ticker = ticker; }
    public String getWechatOpenId() { return wechatOpenId; }
    public void setWechatOpenId(String wechatOpenId) { this.wechatOpenId = wechatOpenId; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getFm_mac() { return fm_mac; }
    public void setFm_mac(String fm_mac) { this.fm_mac = fm_mac; }
    public String getLoginName() { return loginName; }
    public void setLoginName(String loginName) { this.loginName = loginName; }
    public String getLoginType() { return loginType; }
    public void setLoginType(String loginType) { this.loginType = loginType; }
    public String getSaveDataDate() { return saveDataDate; }
    public void setSaveDataDate(String saveDataDate) { this.saveDataDate = saveDataDate; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getRelationUrl() { return relationUrl; }
    public void setRelationUrl(String relationUrl) { this.relationUrl = relationUrl; }
    public String getClubLogoTime() { return clubLogoTime; }
    public void setClubLogoTime(String clubLogoTime) { this.clubLogoTime = clubLogoTime; }
    public String getLastDeviceAddress() { return lastDeviceAddress; }
    public void setLastDeviceAddress(String lastDeviceAddress) { this.lastDeviceAddress = lastDeviceAddress; }
    public String getWxbindAddress() { return wxbindAddress; }
    public void setWxbindAddress(String wxbindAddress) { this.wxbindAddress = wxbindAddress; }
    public String getWechatToken() { return wechatToken; }
    public void setWechatToken(String wechatToken) { this.wechatToken = wechatToken; }
    public String getNotificationSync() { return notificationSync; }
    public void setNotificationSync(String notificationSync) { this.notificationSync = notificationSync; }
    public String getBbsAccount() { return bbsAccount; }
    public void setBbsAccount(String bbsAccount) { this.bbsAccount = bbsAccount; }
    public String getStrWeekrepeat() { return strWeekrepeat; }
    public void setStrWeekrepeat(String strWeekrepeat) { this.strWeekrepeat = strWeekrepeat; }
    public boolean isSameDevice() { return sameDevice; }
    public void setSameDevice(boolean sameDevice) { this.sameDevice = sameDevice; }
    public boolean isUserExist() { return userExist; }
    public void setUserExist(boolean userExist) { this.userExist = userExist; }
    public boolean isBleFlag() { return bleFlag; }
    public void setBleFlag(boolean bleFlag) { this.bleFlag = bleFlag; }
    public boolean isAppFlag() { return appFlag; }
    public void setAppFlag(boolean appFlag) { this.appFlag = appFlag; }
    public boolean isAdsFlag() { return adsFlag; }
    public void setAdsFlag(boolean adsFlag) { this.adsFlag = adsFlag; }
    public boolean isUpdate() { return isUpdate; }
    public void setIsUpdate(boolean isUpdate) { this.isUpdate = isUpdate; }
    public boolean isToLogin() { return toLogin; }
    public void setToLogin(boolean toLogin) { this.toLogin = toLogin; }
    public boolean isMessagePush() { return messagePush; }
    public void setMessagePush(boolean messagePush) { this.messagePush = messagePush; }
    public boolean isDisplay_flag() { return display_flag; }
    public void setDisplay_flag(boolean display_flag) { this.display_flag = display_flag; }
    public boolean isShow_flag() { return show_flag; }
    public void setShow_flag(boolean show_flag) { this.show_flag = show_flag; }
    public boolean isLogin() { return login; }
    public void setLogin(boolean login) { this.login = login; }
    public boolean isNewProtocol() { return newProtocol; }
    public void setNewProtocol(boolean newProtocol) { this.newProtocol = newProtocol; }
    public boolean isUpdateUnlimited() { return updateUnlimited; }
    public void setUpdateUnlimited(boolean updateUnlimited) { this.updateUnlimited = updateUnlimited; }
    /**
     * This getter uses a get prefix although it returns a boolean, so callers must use
     * getIsRegisterWechat, not isRegisterWechat.
     */
    public boolean getIsRegisterWechat() { return isRegisterWechat; }
    public void setIsRegisterWechat(boolean isRegisterWechat) { this.isRegisterWechat = isRegisterWechat; }
    public boolean isChooseInfo() { return chooseInfo; }
    public void setChooseInfo(boolean chooseInfo) { this.chooseInfo = chooseInfo; }
    public boolean isAutoWeight() { return autoWeight; }
    public void setAutoWeight(boolean autoWeight) { this.autoWeight = autoWeight; }
}
