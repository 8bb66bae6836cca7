/*
 * Shows a day-by-day sport history as a horizontal gallery of calorie bars, plus the steps,
 * distance, calories and active time of the selected day. Loading starts once the window first
 * gains focus, when the gallery's height is known, and begins at the month start computed in
 * addSportData. Each month is read from local tables, or is first downloaded through
 * NewRetrofitSportUtil when DataUtil reports it as not fetched. Loaded days live in parallel lists
 * in galleryData and historyData, all indexed by gallery position, with older months prepended.
 * Selecting position 0 loads the month before the oldest one shown.
 */
package com.telrevio.healthy.p1;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.gps_new.GpsBaseActivity;
import com.telrevio.healthy.gps_new.util.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.Detail_data;
import com.telrevio.healthy.p1.model.GalleryData;
import com.telrevio.healthy.p1.model.SportDownSend;
import com.telrevio.healthy.p1.model.SportHistoryData;
import com.telrevio.healthy.p1.view.ErrorDialog;
import com.telrevio.healthy.p1.view.MyTextView;
import com.telrevio.healthy.util.DataUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.litepal.crud.DataSupport;

public class SportHistoryActivity extends GpsBaseActivity implements ErrorDialog.OnErrorListener {
    private static final String TAG = "SportHistoryActivity";
    @BindView(R.id.gallery_ll)
    RelativeLayout galleryLl;
    @BindView(R.id.gallery)
    Gallery gallery;
    @BindView(R.id.sport_history_step)
    MyTextView sportHistoryStep;
    @BindView(R.id.sport_unit)
    TextView sportUnit;
    @BindView(R.id.sport_history_distance)
    MyTextView sportHistoryDistance;
    @BindView(R.id.sport_history_calories)
    MyTextView sportHistoryCalories;

    @BindView(R.id.history_title_cal)
    TextView historyTitleCal;

    @BindView(R.id.sport_history_hour)
    MyTextView sportHistoryHour;
    @BindView(R.id.sport_history_min)
    MyTextView sportHistoryMin;
    @BindView(R.id.history_hour_unit)
    TextView historyHourUnit;
    @BindView(R.id.history_min_unit)
    TextView historyMinUnit;

    private List<Float> galleryDatas = new ArrayList<>();
    private GalleryData galleryData;
    private SportHistoryData historyData;
    private GalleryAdapter galleryAdapter;

    /**
     * Pixel height of the gallery and the full height of the tallest bar. It is 0 until layout,
     * which is why onWindowFocusChanged reads it again.
     */
    private int galleryHeight;
    //标记第一次加载
    private boolean isFirstLoad = true;

    private Context mContext;
    /**
     * Largest whole calorie value seen, used as the divisor for bar heights. Starting at 1 keeps
     * the division defined when every day has 0 calories, and the value only grows.
     */
    private int maxItemHeight = 1;
    /**
     * Gap between gallery items, in pixels as Gallery.setSpacing takes it.
     */
    private static final int SPACE = 18;
    private DecimalFormat df = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));
    private long uid;
    private List<String> dateTime;
    private DecimalFormat decimalFormat;
    NewRetrofitSportUtil sportUtil;
    private ErrorDialog errorDialog;
    /**
     * Device value from UserConfig as a string, used as the data_from filter in the record and
     * walking queries.
     */
    private String dataFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sport_history_main);
        ButterKnife.bind(this);
        setTitleText(R.string.history_title);
        setLeftBackTo();
        setTitleBackground(R.color.z_1374D4);
        mContext = this;
        initView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs once, because the flag is cleared right away, so a focus change during the 100 ms
        // delay does not post a second load.
        if (hasFocus && isFirstLoad) {
            galleryHeight = gallery.getHeight();


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addSportData();
                }
            }, 100);
            isFirstLoad = false;
        }
        super.onWindowFocusChanged(hasFocus);
    }

    private void initView() {
        decimalFormat = new DecimalFormat("0.00");
        galleryData = new GalleryData();
        historyData = new SportHistoryData();
        dateTime = new ArrayList<>();
        uid = UserConfig.getInstance().getNewUID();
        galleryAdapter = new GalleryAdapter();
        gallery.setAdapter(galleryAdapter);
        gallery.setSpacing(SPACE);
        gallery.setOnItemSelectedListener(new GallerySelectLsn());
        // Before layout this is normally 0; onWindowFocusChanged replaces it before any bar is
        // sized.
        galleryHeight = gallery.getHeight();
        dataFrom = UserConfig.getInstance().getDerviceTwo() + "";
    }


    /**
     * Fills the summary from index position of the parallel lists, which must already hold that
     * day. Steps, hours, minutes and calories are stored as strings, while distance is a number
     * shown with two decimals, e.g. 3.456 shows as 3.46.
     */
    private void refreshStep(int position) {
        historyTitleCal.setText(historyData.getCalories().get(position) +getString(R.string.calories_unit));
        sportHistoryStep.setText(historyData.getSteps().get(position));

        sportHistoryHour.setText(historyData.getHours().get(position));

        sportUnit.setText(getString(R.string.distance_unit));

        sportHistoryDistance.setText(decimalFormat.format(historyData.getDistance().get(position)));

        sportHistoryMin.setText(historyData.getMins().get(position));

        sportHistoryCalories.setText(historyData.getCalories().get(position));
    }

    DateUtil mDateUtil;

    /**
     * Moves dateUtil back one day per recursive call until its year, month and day equal the
     * arguments.
     */
    private void addGally(DateUtil dateUtil, int year, int month, int day) {
        if (dateUtil.getYear() != year || dateUtil.getMonth() != month || dateUtil.getDay() != day) {
            dateUtil.addDay(-1);
            addGally(dateUtil, year, month, day);
        }
    }

    int initSelect = 0;

    /**
     * Resets every list and picks the first month to load: mDateUtil steps back day days, then
     * dayOfMon minus 1 more. If DateUtil gives day 15 and then dayOfMon 31, mDateUtil moves back
     * 45 days and initSelect is 46. Then 46 days are loaded, and the selection, clamped to the
     * last index 45, lands on the newest day.
     */
    private void addSportData() {
        galleryDatas.clear();
        galleryData.clear();
        historyData.clear();
        dateTime.clear();
        mDateUtil = new DateUtil();
        int day = mDateUtil.getDay();
        mDateUtil.addDay(-day);
        dayOfMon = mDateUtil.getDayOfMonth();
        mDateUtil.addDay(-dayOfMon + 1);
        initSelect = dayOfMon + day;
        newDownSportHistoryData(false);
    }

    /**
     * Builds a batch of consecutive days starting at mDateUtil, as many as datamon's absolute
     * value, in temporary lists. It then inserts them at the front of the shared lists, so the
     * index of every day already loaded shifts by that count.
     */
    private void addData(int datamon, boolean addFirst) {
        // Works on a copy, so mDateUtil keeps pointing at the batch's first day for the next
        // changeDate.
        DateUtil dateUtil = new DateUtil(mDateUtil.getYear(), mDateUtil.getMonth(), mDateUtil.getDay());
        String strUid = String.valueOf(uid);
        GalleryData galleryDatas = new GalleryData();
        SportHistoryData historyDatas = new SportHistoryData();
        List<String> dateTimes = new ArrayList<>();
        int sizeNum = Math.abs(datamon);
        for (int i = 0; i < sizeNum; i++) {
            List<TB_v3_sport_data> sport_datas = DataSupport.where("uid=? and year=? and month=? and day=? and data_from=?",
                    strUid, String.valueOf(dateUtil.getYear()), String.valueOf(dateUtil.getMonth()), String.valueOf(dateUtil.getDay()), dataFrom)
                    .find(TB_v3_sport_data.class);
            dateTimes.add(dateUtil.getSyyyyMMddDate());
            int step = 0;
            int step29 = 0;
            int min = 0;
            int mCalorie = 0;
            float distance = 0;
            float calorie = 0;
            float cal29 = 0;
            float dis29 = 0;
            String strDate = dateUtil.getSyyyyMMddDate();
            // The walking record is a second source for each day, and its values count only when
            // it has steps.
            rn_Walking_data walk = DataUtil.queryWalks(uid, strDate, dataFrom);
            if (walk.getStep() > 0) {
                // Walking distance is multiplied by 1000 to compare with the summed detail
                // distance; the larger is kept and divided by 1000 when stored.
                dis29 = walk.getDistance() * 1000;
                step29 = walk.getStep();
                cal29 = walk.getCalorie();
            }
            if (sport_datas.size() > 0) {
                for (TB_v3_sport_data sport_data : sport_datas) {
                    Detail_data detail_data = new Gson().fromJson(sport_data.getDetail_data(), Detail_data.class);
                    calorie += sport_data.getCalorie();
                    // For each record the larger of step and count is taken, and these are summed
                    // over the day's records.
                    step += detail_data.getStep() > detail_data.getCount() ? detail_data.getStep() : detail_data.getCount();
                    distance += detail_data.getDistance();
                    min += detail_data.getActivity();
                }
            }
            // Each metric keeps the larger of the two sources rather than adding them, e.g.
            // records summing 4000 steps and a walking record of 5200 give 5200.
            step = step > step29 ? step : step29;
            historyDatas.getSteps().add(String.valueOf(step));

            // Calories are truncated to int, e.g. 123.9 becomes 123, and this whole value drives
            // both the text and the bar height.
            mCalorie = (int) (calorie < cal29 ? cal29 : calorie);

            distance = distance < dis29 ? dis29 : distance;

            historyDatas.getCalories().add(String.valueOf(mCalorie));
            historyDatas.getDistance().add(distance / 1000d);
            // Active minutes split into hours and remainder, e.g. 135 gives 2 and 15.
            historyDatas.getHours().add(String.valueOf(min / 60));
            historyDatas.getMins().add(String.valueOf(min % 60));
            if (mCalorie > maxItemHeight) {
                maxItemHeight = mCalorie;
            }
            galleryDatas.addGalleryDay(dateUtil.getMonth() + "/" + dateUtil.getDay());
            galleryDatas.addGalleryCal(mCalorie);
            // Placeholder height; the real pixel heights are computed after merging, below.
            galleryDatas.addGalleryInt(0);
            dateUtil.addDay(1);
        }
        historyData.getSteps().addAll(0, historyDatas.getSteps());
        historyData.getCalories().addAll(0, historyDatas.getCalories());
        historyData.getDistance().addAll(0, historyDatas.getDistance());
        historyData.getHours().addAll(0, historyDatas.getHours());
        historyData.getMins().addAll(0, historyDatas.getMins());

        galleryData.getGalleryDay().addAll(0, galleryDatas.getGalleryDay());
        galleryData.getGalleryCal().addAll(0, galleryDatas.getGalleryCal());
        galleryData.getGalleryInt().addAll(0, galleryDatas.getGalleryInt());
        int maxSize = galleryData.getGalleryDay().size();
        // Every bar, old and new, is rescaled because maxItemHeight may have grown with this
        // batch. For example, 300 calories in a 600 px gallery with a maximum of 900 gives
        // 300*600/900 = 200 px, using integer division.
        for (int j = 0; j < maxSize; j++) {
            int calHeight = galleryData.getGalleryCal().get(j);
            galleryData.getGalleryInt().set(j, calHeight * galleryHeight / maxItemHeight);
        }
        // Clamps the selection to the last index, which is what happens on the first load.
        if (initSelect > galleryData.getGalleryInt().size() - 1) {
            initSelect = galleryData.getGalleryInt().size() - 1;
        }
        // selectNum is set here as well, so the adapter highlights the right item when it redraws.
        gallery.setSelection(initSelect);
        selectNum = initSelect;

        galleryAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnDialogBack(int chose) {
        // Choice 0 retries the month that failed, without moving the date.
        if (chose == 0) {
            newDownSportHistoryData(false);
        }
    }

    public class GalleryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Item count follows the bar-height list, which addData keeps the same length as the
            // other lists.
            return galleryData.getGalleryInt().size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused through the holder stored as their tag; refreshGallery
            // relies on that tag to find the holders of visible children.
            GalleryHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.gallery_item, null);
                holder = new GalleryHolder();
                holder.textView = (MyTextView) convertView.findViewById(R.id.gallery_item_txt);
                holder.textBg = (TextView) convertView.findViewById(R.id.gallery_item_bg);
                convertView.setTag(holder);
            } else {
                holder = (GalleryHolder) convertView.getTag();
            }
            // The selected day is drawn white and the others in the same blue that refreshGallery
            // uses.
            if (position == selectNum) {
                holder.textBg.setBackgroundColor(Color.WHITE);
                holder.textView.setTextColor(Color.WHITE);
            } else {
                holder.textBg.setBackgroundColor(0xff599DE0);
                holder.textView.setTextColor(0xff599DE0);
            }
            // Bar height in pixels comes from galleryInt, so a day with 0 calories gets a
            // zero-height bar.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, galleryData.getGalleryInt().get(position));
            holder.textBg.setLayoutParams(params);
            holder.textView.setText(galleryData.getGalleryDay().get(position));
            return convertView;
        }
    }

    public static class GalleryHolder {
        TextView textBg;
        MyTextView textView;
    }

    private int mUnit;

    // 选中第一项时加载上一个月的数据
    private class GallerySelectLsn implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // selectNum is updated before repainting, so items that getView rebuilds later agree
            // with the highlight.
            selectNum = pos;
            refreshGallery(pos);
            refreshStep(pos);
            // Position 0 is the oldest loaded day; reaching it loads the month before, which is
            // prepended.
            if (pos == 0) {
                newDownSportHistoryData(true);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private int selectNum = 0;

    private void refreshGallery(int position) {
        // Only visible children exist, so a child's index is its adapter position minus the first
        // visible position.
        int firstVisiblePosition = gallery.getFirstVisiblePosition();
        int lastVisiblePosition = gallery.getLastVisiblePosition();
        for (int i = 0; i < gallery.getChildCount(); i++) {
            View view = gallery.getChildAt(i);
            if (view.getTag() instanceof GalleryHolder) {
                GalleryHolder vh = (GalleryHolder) view.getTag();
                vh.textBg.setBackgroundColor(0xff599DE0);
                vh.textView.setTextColor(0xff599DE0);
            }
        }
        // A selection outside the visible range is left to getView, which highlights by selectNum.
        if (position < firstVisiblePosition || position > lastVisiblePosition) {
            return;
        }

        //get the holder
        View view = gallery.getChildAt(position - firstVisiblePosition);
        if (view.getTag() instanceof GalleryHolder) {
            GalleryHolder vh = (GalleryHolder) view.getTag();
            vh.textBg.setBackgroundColor(Color.WHITE);
            vh.textView.setTextColor(Color.WHITE);
        }
    }

    int dayOfMon = 0;

    /**
     * Moves mDateUtil from the first day of the oldest loaded month back to the start of the month
     * before it, and sets initSelect to dayOfMon, the number of days then loaded. With dayOfMon
     * 30, the 30 new days are prepended, and index 30 is the day that was at index 0, so the
     * selection stays on the same day.
     */
    private void changeDate() {
        mDateUtil.addDay(-1);
        dayOfMon = mDateUtil.getDayOfMonth();
        mDateUtil.addDay(-dayOfMon + 1);
        initSelect = dayOfMon;
    }


    private boolean downError = false;


    private NewRetrofitSportUtil.onWorkEndListener downWorkEndListener = new NewRetrofitSportUtil.onWorkEndListener() {
        @Override
        public void onNetWorkEnd(int result, int type) {
            // Views and dialogs are only touched while the activity is alive.
            if (isDestroyed()) return;
            // 10404 (no records that month) shows the stored days too; only 0 marks the month as
            // updated, which lets a later load read it locally instead of downloading it again.
            if (result == 0 || result == 10404) {
                if (result == 0) DataUtil.updataMonth(uid, "sport", mDateUtil.getYear(), mDateUtil.getMonth()); //更新数据库
                addData(-initSelect, false);
                downError = false;
            } else {
                // A failed download leaves downError set, so the next selection of position 0
                // retries this month instead of stepping back again.
                downError = true;
                sportUtil.dissMissDialog();
                showErrorDialog(result);
            }
        }
    };

    private void showErrorDialog(int error) {
        // One dialog is created and reused, and later errors pass their code to showDialog.
        if (errorDialog == null) {
            errorDialog = new ErrorDialog(this, this, error);
        }
        errorDialog.showDialog(error);
    }

    private void newDownSportHistoryData(boolean changeDate) {
        // The date moves back only when the previous attempt did not fail.
        if (changeDate && !downError) {
            changeDate();
        }
        // Months already fetched are read locally. Otherwise a request carrying dayOfMon and
        // mDateUtil's date is sent, and addData runs from downWorkEndListener once the request
        // ends.
        if (DataUtil.isDownload(uid, "sport", mDateUtil.getYear(), mDateUtil.getMonth())) { // 不必下载
            addData(-initSelect, false);
        } else {       // 否则需要下载
            SportDownSend sportDownSend = new SportDownSend(uid, dayOfMon, mDateUtil.getSyyyyMMddDate());
            // The download helper is created once and reused for later months, and all of them
            // report to downWorkEndListener.
            if (sportUtil == null) {
                sportUtil = new NewRetrofitSportUtil(mContext, downWorkEndListener, true);
            }
            sportUtil.downloadSportData(sportDownSend);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every branch only breaks and the listener returns false, so it never consumes a
            // touch event.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return false;
        }
    };
}
