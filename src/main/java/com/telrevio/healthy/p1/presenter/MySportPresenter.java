/*
 * Builds one day's sport summary for a user and hands it to the view. getSportData records the
 * requested date, then either reads local data at once or starts a download. The download's
 * callback, downEndListener, rebuilds from local data when the call ends. setData merges the day's
 * sport records into segments, spreads each segment's calories over the hours of the day, and adds
 * an extra entry for steps and calories the records do not account for. It then reconciles the
 * daily totals before calling refreshView. The date fields are shared between request and
 * callback, so the callback uses whichever date was requested last.
 */
package com.telrevio.healthy.p1.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.homepage_4.utils.DNetDataUtils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.Detail_data;
import com.telrevio.healthy.p1.NewRetrofitSportUtil;
import com.telrevio.healthy.p1.biz.SportBiz;
import com.telrevio.healthy.p1.contract.SportContract;
import com.telrevio.healthy.p1.model.SportAllData;
import com.telrevio.healthy.p1.model.SportDetailsData;
import com.telrevio.healthy.p1.model.SportDownSend;
import com.telrevio.healthy.util.DataUtil;
import com.telrevio.healthy.util.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class MySportPresenter implements SportContract.SportPresenter{
    private SportContract.SportView sportView;
    private Context mContext;
    private NewRetrofitSportUtil sportUtil;

    private SportBiz sportBiz;
    /**
     * Formats calorie strings with one decimal, e.g. 12.36 becomes "12.4".
     */
    DecimalFormat decimalFormat2;

    long uid;
    private boolean isSend;
    /**
     * The date last requested. The download callback reads these to rebuild the same day once the
     * network call ends.
     */
    int mYear;
    int mMonth;
    int mDay;
    String dateTime;
    public MySportPresenter(Context context, SportContract.SportView sportView, long uid) {
        this.mContext = context;
        this.sportView = sportView;
        // downEndListener is already assigned here, because field initializers run before the
        // constructor body.
        this.sportUtil = new NewRetrofitSportUtil(mContext,downEndListener,true);
        sportBiz = new SportBiz();
        decimalFormat2 = new DecimalFormat("0.0");
        this.uid = uid;
        isSend = true;

    }

    /**
     * If DataUtil reports the month as downloaded for this uid and the "sport" key, the day is
     * built right away. Otherwise the download starts, and setData runs only from downEndListener.
     */
    @Override
    public void getSportData(long uid, int year, int month, int day, String dateTime) {
        mYear = year;
        mMonth = month;
        mDay = day;
        this.dateTime = dateTime;
        // The local path uses this uid argument, while the callback path uses the uid field set in
        // the constructor.
        if (DataUtil.isDownload(uid, "sport", year, month)){
            setData(uid, year, month, day);
        }else {
            SportDownSend sportDownSend = new SportDownSend(uid, 31, dateTime);
            sportUtil.downloadSportData(sportDownSend);
        }

    }

    private NewRetrofitSportUtil.onWorkEndListener downEndListener = new NewRetrofitSportUtil.onWorkEndListener(){

        @Override
        public void onNetWorkEnd(int result, int loadType) {
            // On result 0 the month is marked downloaded; on 0 and 10404 the page is rebuilt. Any
            // other result closes the dialog and shows whatever is stored locally.
            if (result == 0||result == 10404){//成功
                if(result == 0){//有数据更新完再刷新,无数据刷新页面就可以了
                    DataUtil.updataMonth(uid, "sport", mYear, mMonth);
                }
                setData(uid, mYear, mMonth, mDay);
            }else {
                sportUtil.dissMissDialog();
                setData(uid, mYear, mMonth, mDay);
            }
        }
    };
    private NewRetrofitSportUtil.onWorkEndListener upEndListener = new NewRetrofitSportUtil.onWorkEndListener(){

        @Override
        public void onNetWorkEnd(int result, int loadType) {

        }
    };
    /**
     * Turns minutes since midnight into zero-padded "HH:MM", e.g. 605 gives "10:05" and 65 gives
     * "01:05". Values of 1440 or more give hours past 23: 1500 gives "25:00".
     */
    private String getTime(int time){
        String mTime = "";
        int shour = time/60;
        if (shour >= 10){
            mTime = String.valueOf(shour);
        }else{
            mTime = "0" + shour;
        }
        shour = time%60;
        if (shour >= 10){
            mTime = mTime + ":" + String.valueOf(shour);
        }else{
            mTime = mTime + ":" + "0" + shour;
        }
        return mTime;
    }
    /**
     * The uid argument is not used; the upload goes out for UserConfig's new UID, with null as the
     * second argument.
     */
    @Override
    public void uploadSport(long uid){
        DNetDataUtils.uploadSportData(UserConfig.getInstance().getNewUID(),null);
    }

    /**
     * Reads only local storage. The daily walk summary gives the headline steps and calories, and
     * the day's sport records supply the entry list, the totals and the hourly calorie array.
     */
    private void setData(long uid,int year, int month, int day){

        SportAllData allData = new SportAllData();

        String walkDate = new DateUtil(year,month,day).getY_M_D();
        // The device number, as a string, selects which source's rows both queries read.
        String dataFrom = "" + UserConfig.getInstance().getDerviceTwo();
        rn_Walking_data walk = DataUtil.queryWalks(uid, walkDate, dataFrom);
        allData.setSteps(walk.getStep());
        allData.setCalorie(walk.getCalorie());

        float totalCal = 0.0f;
        int totalWalk = 0;
        float totalDistance = 0.0f;


        List<TB_v3_sport_data> sportData = sportBiz.getDaySport(uid, year,month,day,dataFrom);
        // mSTime and mETime are minutes of the day, as getTime formats them. These accumulators
        // hold one run of merged records and are reset after each emitted entry.
        int mStep = 0;//步数
        int mSTime = 0;//开始时间
        int mETime = 0;//结束时间
        float mDis = 0.0f;
        int mAct = 0;//活动量
        double mCals = 0;
        int mNum = 0;
        int count = sportData.size();

        // Unix-second start and end of the current run. The merge gaps compare them with 60 * 60
        // and 60 * 10.
        long stUTime = 0;//开始时间记录
        long edUTime = 0;//结束时间记录

        Gson gson = new Gson();
        Detail_data detail_data,detail_data1;
        for (int i = 0;i < count;i++){

            detail_data = gson.fromJson(sportData.get(i).getDetail_data(),Detail_data.class);
            // The last record gets an empty Detail_data. The merge tests never read it, because
            // they first check i < count - 1.
            if (i < count - 1)
            detail_data1 = gson.fromJson(sportData.get(i + 1).getDetail_data(),Detail_data.class);
            else
                detail_data1 = new Detail_data();
            // Type 256 is rewritten to 1 on the record itself, and the next record gets the same
            // rewrite before the comparison, so a 256 next to a 1 merges as walking.
            if (sportData.get(i).getSport_type() == 256){//有些类型暂不对应 单独处理
                sportData.get(i).setSport_type(1);
            }
            if (i  < count - 1){
                if (sportData.get(i+ 1).getSport_type() == 256){//有些类型暂不对应 单独处理
                    sportData.get(i + 1).setSport_type(1);
                }
            }

            // Record i is compared with i+1 as i's start minus i+1's end. A run keeps its end from
            // the first record and its start from the last, which fits a list ordered latest
            // first. A merging record only adds to the run and emits nothing. Steps take the
            // larger of step and count, e.g. step 120 and count 150 add 150.
            if (i  < count - 1
                    && sportData.get(i).getSport_type() == 1
                    && sportData.get(i).getSport_type() == sportData.get(i + 1).getSport_type()
                    && detail_data.getActivity() <= 5 && detail_data1.getActivity() <= 5
                    && sportData.get(i).getStart_uxtime() - sportData.get(i+1).getEnd_uxtime()<= 60 * 60){//走路连着的算一段合并步数  活动量连续 不大于5  时间相差不能大于1小时
                    mStep += detail_data.getStep() > detail_data.getCount() ? detail_data.getStep() : detail_data.getCount();
                mDis += detail_data.getDistance();
                mAct += detail_data.getActivity();
                mSTime = sportData.get(i).getStart_time();
                stUTime = sportData.get(i).getStart_uxtime();
                if (mNum == 0){//记录第一次结束
                    mETime = sportData.get(i).getEnd_time();
                    edUTime = sportData.get(i).getEnd_uxtime();
                }
                mNum += 1;

                    mCals += sportData.get(i).getCalorie();
            }
            //相邻相同运动时间小于10分钟的也合并成一段
            else if (i < count - 1
                    && sportData.get(i).getSport_type() != 1
                    && sportData.get(i).getSport_type() == sportData.get(i + 1).getSport_type()
                    && sportData.get(i).getStart_uxtime() - sportData.get(i + 1).getEnd_uxtime() < 60 * 10){

                // Other types merge when the gap is under 600 seconds, with no activity limit;
                // they accumulate the same way as walking.
                mStep += detail_data.getStep() > detail_data.getCount() ? detail_data.getStep() : detail_data.getCount();
                mDis += detail_data.getDistance();
                mAct += detail_data.getActivity();
                mSTime = sportData.get(i).getStart_time();
                stUTime = sportData.get(i).getStart_uxtime();
                if (mNum == 0){//记录第一次结束
                    mETime = sportData.get(i).getEnd_time();
                    edUTime = sportData.get(i).getEnd_uxtime();
                }
                mNum += 1;
                mCals += sportData.get(i).getCalorie();
            }
            else {
                // A record that does not merge with its successor closes the run. It is added like
                // the others, and the whole run then becomes one SportDetailsData entry.
                mStep += detail_data.getStep() > detail_data.getCount() ? detail_data.getStep() : detail_data.getCount();
                mDis += detail_data.getDistance();
                mSTime = sportData.get(i).getStart_time();
                mAct += detail_data.getActivity();
                stUTime = sportData.get(i).getStart_uxtime();
                if (mNum == 0){//记录第一次结束
                    mETime = sportData.get(i).getEnd_time();
                    edUTime = sportData.get(i).getEnd_uxtime();
                }
                    mCals += sportData.get(i).getCalorie();
                SportDetailsData data = new SportDetailsData();
                data.setTime(getTime(mSTime) + "-" + getTime(mETime));
                // Minute span of the run, wrapped past midnight: start 1430 and end 10 give -1420
                // + 1440 = 20.
                int sd = 0;
                if (mETime - mSTime < 0){
                    sd = (mETime - mSTime) + 24*60;
                }else {
                    sd = mETime - mSTime;
                }
                // The activity field holds this minute span only until the summed activity
                // replaces it below, so the run check reads the span, not the activity.
                data.setActivity(sd);
                // A -1 from Utils.getP1SportImgOrName leaves the name empty instead of passing -1
                // to getString.
                if (Utils.getP1SportImgOrName(0,sportData.get(i).getSport_type()) == -1){
                    data.setStrType("");
                }else {
                    Log.d("nokey", "运行类型: " + sportData.get(i).getSport_type());
                    data.setStrType(mContext.getString(Utils.getP1SportImgOrName(0,sportData.get(i).getSport_type())));
                }

                data.setType(sportData.get(i).getSport_type());
                data.setStrCalories(decimalFormat2.format(mCals));
                data.setStartTime(stUTime);
                data.setEndTime(edUTime);

                if (data.getType() == 7){//跑步单独图标
                    data.setImgType(R.mipmap.run_yel3x);
                }else if (data.getType() == 136){//骑行单独图标
                    data.setImgType(R.mipmap.bike_yel3x);
                }else
                data.setImgType(Utils.getP1SportImgOrName(2,sportData.get(i).getSport_type()));

                // Needs one of types 7, 5, 136 or 147, a span of at least 2 minutes and an mDis of
                // at least 10.
                if ((data.getType() == 7
                        || data.getType() == 5
                        || data.getType() == 136
                        || data.getType() == 147)
                        && data.getActivity() >= 2 && mDis >= 10){
                    data.setCanGoToRun(true);
                }else {
                    data.setCanGoToRun(false);
                }
                // Run totals feed the day totals that are reconciled after the loop. Distance is
                // summed raw and divided by 1000 only for the entry.
                totalCal = (float) (totalCal + mCals);
                totalDistance = totalDistance + mDis;
                totalWalk = totalWalk + mStep;
                data.setStep(mStep);
                data.setDistance(mDis / 1000.0);
                data.setActivity(mAct);
                allData.getDetailsDatas().add(data);


                //计算每小时
                int sHour = mSTime/60;//小时
                int eHour = mETime/60;//
                // Calories are split across hours by the minutes spent in each. Example: start 520
                // (08:40), end 610 (10:10), 90 calories over 90 minutes gives hour 8 20, hour 9 60
                // and hour 10 10.
                int cha = eHour - sHour;//小时差
                if (cha != 0){
                    int totalMin = mETime - mSTime;//分钟差
                    if (totalMin < 0){//负数处理，加上一天的分钟
                        totalMin = totalMin + 24 * 60;
                    }
                    int sMin = mSTime%60;//分钟格式
                    int eMin = mETime%60;//
                    // Hours are clamped to 23 only after cha is taken, so indexes never pass 23
                    // even when a time reaches 1440 or more.
                    if (eHour >= 24){//大于等于24处理为23
                        eHour = 23;
                    }
                    if (sHour >= 24){//大于等于24处理为23
                        sHour = 23;
                    }
                    if (cha > 0){//跨越多个小时
                      for (int j = sHour;j <= eHour;j++){
                          if (j == sHour){
                              allData.getCaloreis()[j] = (float)(allData.getCaloreis()[j] + (60 - sMin) * mCals / totalMin);
                          }else if (j == eHour){
                              allData.getCaloreis()[j] = (float)(allData.getCaloreis()[j] + eMin * mCals / totalMin);
                          }else {
                              allData.getCaloreis()[j] = (float)(allData.getCaloreis()[j] + 60 * mCals / totalMin);
                          }
                      }
                    }else {//跨天
                        // An end hour below the start hour means the run crossed midnight. Hours
                        // sHour to 22 get their share and hour 23 takes the remainder, so the
                        // after-midnight part lands in hour 23. Example: 22:30 to 00:30, 120
                        // calories over 120 minutes gives hour 22 30 and hour 23 90.
                        float mCal = 0.0f;
                        for (int j = sHour; j < 23;j++){
                            if (j == sHour){
                                allData.getCaloreis()[j] = (float)(allData.getCaloreis()[j] + (60 - sMin) * mCals / totalMin);
                                mCal = (float)(mCal + (60 - sMin) * mCals / totalMin);
                            }else {
                                allData.getCaloreis()[j] = (float)(allData.getCaloreis()[j] + 60 * mCals / totalMin);
                                mCal = (float) (mCal + 60 * mCals / totalMin);
                            }
                        }
                        allData.getCaloreis()[23] = (float)(allData.getCaloreis()[23] +(mCals - mCal));

                    }


                }else {
                    // Start and end fall in the same hour, so the run's whole calorie count goes
                    // to that hour.
                    allData.getCaloreis()[sHour] = (float)(allData.getCaloreis()[sHour] + mCals);
                }
                // Reset for the next run. stUTime and edUTime are not cleared, but both are
                // rewritten by the next record since mNum is back to 0.
                mStep = 0;
                mDis = 0.0f;
                mAct = 0;
                mSTime = 0;
                mETime = 0;
                mCals = 0;
                mNum = 0;
            }
        }

        Log.d("testMainasd", allData.getSteps() + " " + totalWalk + " 卡路里: " + allData.getCalorie() + " " + totalCal);
        // Steps or calories in the daily summary beyond what the records explain go into an extra
        // entry of type -1. Example: a summary of 5000 steps against records of 4200 gives an
        // entry of 800 steps.
        if (allData.getSteps() > totalWalk
                || allData.getCalorie() > totalCal){
            SportDetailsData data = new SportDetailsData();
            data.setStrType(mContext.getString(R.string.sport_other));
            // The summary distance is scaled by 1000 to match the raw record totals; the remainder
            // is floored at 0 before being divided back for the entry.
            float dis = walk.getDistance() * 1000;
            dis = dis - totalDistance;
            // Skipped only when less than 10 of distance is left, no steps are left and the
            // calorie excess is below 0.05.
            if (dis < 10 && allData.getSteps() - totalWalk <= 0 && allData.getCalorie() - totalCal < 0.05){
                //只有不足10米的才不加到其他
            }else {
                dis = dis > 0 ? dis : 0;
                data.setDistance(dis / 1000.0);
                data.setImgType(R.mipmap.others_on3x);
                data.setType(-1);//-1为其它
                data.setTime("");
                data.setStep(allData.getSteps() - totalWalk > 0 ? allData.getSteps() - totalWalk : 0);
                data.setStrCalories(decimalFormat2.format(allData.getCalorie() - totalCal > 0 ? allData.getCalorie() - totalCal : 0));
                allData.getDetailsDatas().add(data);
            }
        }
        //详情数据跟明细不一样则已详情为主
        if (allData.getSteps() < totalWalk){
            // When the records count more steps than the summary, record totals win for steps and
            // distance. Calories keep the summary value only if it exceeds the records' total;
            // otherwise they take the rounded record total.
            allData.setCalorie(allData.getCalorie() - totalCal > 0 ? allData.getCalorie() : Math.round(totalCal));
            allData.setSteps(totalWalk);
            allData.setDistance(totalDistance / 1000.0);
        }else {
            // Otherwise the summary's own distance is shown.
            allData.setDistance(walk.getDistance());
        }

        //今天要是有数据,以当天的步数和卡路里显示
        DateUtil dateUtil = new DateUtil();
        // For today, a non-zero summary step count overrides all of the above for steps and
        // calories, even where the records counted more.
        if (year == dateUtil.getYear() && month == dateUtil.getMonth() && day == dateUtil.getDay() && walk.getStep() > 0){
               allData.setSteps(walk.getStep());
               allData.setCalorie(walk.getCalorie());
        }
        // 0 is the only first argument this class passes to refreshView.
        sportView.refreshView(0, allData);

    }


    public void setNoShow(){
        isSend = false;
        if (sportUtil != null)
            sportUtil.setNoShow();
    }


}
