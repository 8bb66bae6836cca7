/*
 * Shows the summary and GPS track of one finished sport session inside RunActivity, using the
 * session's start time, end time and sport type in seconds. Creating the view binds the widgets
 * and sets up the AMap map, shows placeholder figures, and then waits 300 ms on the shared
 * main-thread handler before loading totals and the track. Track rows (TB_62_data) are read from
 * LitePal first. If there are none, a hex text file on external storage is read on a worker thread
 * into the database, and if that file is missing or empty, a download URL is requested and the
 * downloaded file replaces it. Each outcome that reaches an end sets is62Ok and dismisses the
 * activity's dialog, and every map drawing goes back through mHandler to the main thread.
 */
package com.telrevio.healthy.p1.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.google.android.gms.maps.GoogleMap;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_62_data;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_sport_data_biz;
import com.telrevio.healthy.moldel.UpSDFileCode;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.ble_data.LongitudeAndLatitude;
import com.telrevio.healthy.p1.NewRetrofitSportUtil;
import com.telrevio.healthy.p1.RunActivity;
import com.telrevio.healthy.p1.biz.F1_sport_heart_biz;
import com.telrevio.healthy.p1.model.File62UrlSend;
import com.telrevio.healthy.p1.model.FileDownAndSaveBean;
import com.telrevio.healthy.p1.view.MyScrollView;
import com.telrevio.healthy.p1.view.MyTextView;
import com.telrevio.healthy.p1.view.WithUnitText;
import com.telrevio.healthy.util.DataUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;
import com.zeroner.blemidautumn.utils.ByteUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.litepal.crud.DataSupport;

/**
 * Every query is bounded by mActivity.startTime and mActivity.endTime and filtered by the current
 * user id and the device id from UserConfig.
 */
public class MapFragment extends Fragment {

    private View mLayout;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.distance_tv)
    WithUnitText mDistanceTv;
    @BindView(R.id.total_scl)
    MyScrollView mTotalScl;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.map_time)
    MyTextView mTime;
    @BindView(R.id.cal_tv)
    WithUnitText mCalTv;
    @BindView(R.id.heart_rate_title)
    TextView mHeartRateTitle;
    @BindView(R.id.heart_rate_tv)
    WithUnitText mHeartRateTv;
    @BindView(R.id.total_steps_title)
    TextView mTotalStepsTitle;
    @BindView(R.id.total_steps_tv)
    WithUnitText mTotalStepsTv;
    @BindView(R.id.pace_title)
    TextView mPaceTitle;
    @BindView(R.id.pace_tv)
    WithUnitText mPaceTv;
    @BindView(R.id.cal_title)
    TextView mCalTitle;
    @BindView(R.id.time_title)
    TextView mTimeTitle;
    @BindView(R.id.speed_title)
    TextView mSpeedTitle;
    @BindView(R.id.speed_tv)
    WithUnitText mSpeedTv;
    @BindView(R.id.rate_title)
    TextView mRateTitle;
    @BindView(R.id.rate_tv)
    WithUnitText mRateTv;
    @BindView(R.id.stride_title)
    TextView mStrideTitle;
    @BindView(R.id.stride_tv)
    WithUnitText mStrideTv;

    private GoogleMap mMap;
    private RunActivity mActivity;
    private Unbinder mUnbinder;
    /**
     * Set from startTime in the default time zone; mMonth is 1-based, so March gives 3.
     */
    private int mYear, mMonth, mDay;
    private String[] mMonthArrSimple;
    private F1_sport_heart_biz f1_sport_heart_biz=null;
    private int mActivity_time;
    private int mAvg_bpm;
    private int mStep;
    /**
     * Kilometres derived from distances, which keeps the raw metre value. Pace and speed use the
     * metres, while stride uses this figure.
     */
    private float mDistance;
    private V3_sport_data_biz v3_sport_data_biz = new V3_sport_data_biz();
    private String date = "";
    /**
     * Same uid_yyyyMMdd_device pattern as the local file path in file62ToSqlRunnable, minus
     * ".txt", so a download lands where a later local read looks.
     */
    private String file62_name = "";
    List<TB_62_data> mTB62Datas = null;
    /**
     * False while a URL request is pending; set true once a lookup branch finishes, whether or not
     * a track was found.
     */
    public boolean is62Ok = false;
    private float distances;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Points are added to this single options object and never cleared, so each showMapView call
     * appends after the points of earlier calls.
     */
    PolylineOptions polyine;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the container's layout params are not applied to the
        // layout's root view.
        mLayout = inflater.inflate(R.layout.layout_map_fragment, null);
        mUnbinder = ButterKnife.bind(this, mLayout);
        mActivity = (RunActivity) getActivity();
        f1_sport_heart_biz = F1_sport_heart_biz.getInstance();
        // mHandler is static, so each new fragment replaces the handler that every instance
        // shares.
        mHandler = new Handler(Looper.getMainLooper());

        // MapView must receive onCreate before getMap() is called in initMap.
        mMapView.onCreate(savedInstanceState);
        initMap();

        // Order matters: initData only schedules the load, and initView then fills the fields at
        // once from their zero defaults, so most values show "--" until the delayed run calls
        // showDataView again.
        initData();
        initView();
        return mLayout;
    }

    private void initMap() {
        aMap = mMapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);
        // 地图定位按钮
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        // 绘制折线的颜色，宽度

        polyine = new PolylineOptions().width(15).color(Color.BLACK);
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        // startTime is in seconds; the long factor keeps the millisecond value from overflowing
        // int.
        calendar.setTimeInMillis(mActivity.startTime * 1000L);

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mMonthArrSimple = mActivity.getResources().getStringArray(R.array.months_items);

        // Uses the default locale and time zone; the string names the local file and is sent as
        // recordDate.
        date = new SimpleDateFormat("yyyyMMdd").format(new Date(mActivity.startTime * 1000L));
        file62_name = UserConfig.getInstance().getNewUID() + "_" + date + "_" + UserConfig.getInstance().getDerviceTwo();

        // The load runs on the main thread. getSportData must come before showDataView, which
        // reads its fields. get62DataLogic may hand off to a worker thread and return before any
        // track is drawn.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSportData();
                get62DataLogic();
                showDataView();
            }
        }, 300);
    }

    private void getSportData() {
        distances = v3_sport_data_biz.query_distance(mActivity.startTime, mActivity.endTime, mActivity.sport_type);


        // For example, 5234 m becomes 5.234, which is then passed through Utils.doubleToFloat with
        // 2.
        mDistance = Utils.doubleToFloat(2, distances / 1000);
        // showDataView splits this value with /60 and %60 into the two parts of the time_hh_mm
        // string.
        mActivity_time = v3_sport_data_biz.query_activity(mActivity.startTime, mActivity.endTime, mActivity.sport_type);
        mAvg_bpm=f1_sport_heart_biz.getBpmAvg(mActivity.startTime, mActivity.endTime, mActivity.sport_type);
        mStep = v3_sport_data_biz.query_steps(mActivity.startTime, mActivity.endTime, mActivity.sport_type);
    }

    private void get62DataLogic() {
        mTB62Datas = get62FromSql();
        // Only a non-empty result is drawn at once; an empty or cleared list sends the lookup to
        // the local file.
        if (mTB62Datas != null && mTB62Datas.size() > 0) {
            LogUtil.e("licl", "TB_62_data表中查到数据-->去显示地图吧");
            is62Ok = true;
            showMapView(mTB62Datas);
            RunActivity.instance.dissDialog();
        } else {
            LogUtil.e("licl", "TB_62_data表中没有查到数据-->去本地文件夹查吧");
            get62DataFromSD();
        }
    }

    private void get62DataFromSD() {
        // File reading and database writes run off the main thread. Each call creates a new
        // single-thread executor, whose thread ends once the task is done.
        mExecutor = Executors.newSingleThreadExecutor();
        mExecutor.execute(file62ToSqlRunnable);
        // shutdown() lets the submitted task finish but refuses further tasks; a later call builds
        // a new executor.
        mExecutor.shutdown();

    }


    /**
     * A result of 0 carries an UpSDFileCode with the URL and leads to the download. Any other
     * result ends the lookup without a track.
     */
    private void get62UrlFromNet() {
        is62Ok = false;
        NewRetrofitSportUtil userUtil = new NewRetrofitSportUtil(getActivity());
        userUtil.setNetWorkRspListener(new NewRetrofitSportUtil.NetWorkRspListener() {
            @Override
            public void onNetResponse(int result, Object rspBody) {
                if (result == 0) {
                    UpSDFileCode code = (UpSDFileCode) rspBody;
                    get62FileFromNet(code.getUrl());
                } else {
                    is62Ok = true;
                    RunActivity.instance.dissDialog();
                }
            }
        });
        File62UrlSend file62UrlSend = new File62UrlSend();
        file62UrlSend.setData_from("" + UserConfig.getInstance().getDerviceTwo());
        file62UrlSend.setRecordDate(date);
        file62UrlSend.setUid(UserConfig.getInstance().getNewUID());
        userUtil.get62FileUrl(file62UrlSend);
    }


    /**
     * The listener marks the lookup done and dismisses the dialog whatever the result. Only result
     * 0 re-queries the table and draws, 10 ms later on the main handler.
     */
    private void get62FileFromNet(String url) {
        NewRetrofitSportUtil userUtil = new NewRetrofitSportUtil(getActivity());
        userUtil.setWorkEndListener(new NewRetrofitSportUtil.onWorkEndListener() {
            @Override
            public void onNetWorkEnd(int result, int loadType) {
                is62Ok = true;
                RunActivity.instance.dissDialog();
                if (result==0){
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return; // the screen was left meanwhile
                            mTB62Datas=get62FromSql();
                            showMapView(mTB62Datas);
                        }
                    },10);
                }
            }
        });
        FileDownAndSaveBean bean = new FileDownAndSaveBean();
        bean.setDown_url(url);
        bean.setFile_name(file62_name);
        // Same folder that file62ToSqlRunnable reads from, relative to the storage root.
        bean.setSave_path("/Zeroner/blelog/62_data/");
        bean.setData_from(UserConfig.getInstance().getDerviceTwo());
        userUtil.downloadFileAndSave(bean);
    }

    private List<TB_62_data> get62FromSql() {
        // The table stores time in milliseconds while the activity holds seconds, hence the
        // multiplication by 1000L. The long factor keeps the multiplication from overflowing int.
        // Ordering by time makes the first and last GNSS points the start and end of the track.
        //查询62表
        List<TB_62_data> tb_62_datas = DataSupport.where("time>=? and time<=? and data_from=? and uid=?",
                "" + mActivity.startTime * 1000L, "" + mActivity.endTime * 1000L,
                "" + UserConfig.getInstance().getDerviceTwo(), "" + UserConfig.getInstance().getNewUID())
                .order("time")
                .find(TB_62_data.class);

        // Only the first row is checked. If its GNSS text is empty, every row for that user,
        // device and the first row's year, month and day is deleted, not only rows in this time
        // window, and an empty list is returned.
        if (tb_62_datas.size() > 0) {
            //如果地图数据为空，删除当天的记录并清空结果
            if (TextUtils.isEmpty(tb_62_datas.get(0).getGnssData())) {
                DataSupport.deleteAll(TB_62_data.class, "uid=? and data_from=? and year=? and month=? and day=?",
                        "" + UserConfig.getInstance().getNewUID(),
                        "" + UserConfig.getInstance().getDerviceTwo(),
                        "" + tb_62_datas.get(0).getYear(),
                        "" + tb_62_datas.get(0).getMonth(),
                        "" + tb_62_datas.get(0).getDay());
                tb_62_datas.clear();
            }
        }
        Log.e("licl", "start_time" + mActivity.startTime * 1000L + " end_time" + mActivity.endTime * 1000L);
        return tb_62_datas;
    }

    private void initView() {

        showDataView();
    }

    /**
     * Merges the GNSS JSON arrays of all rows in time order, converts each GPS point to AMap
     * coordinates, appends it to polyine, and tracks the first point, the last point and the
     * bounding box. A null list or rows with no points draw nothing.
     */
    private void showMapView(List<TB_62_data> tb_62_datas) {
        List<LongitudeAndLatitude> list = new ArrayList<>();
        LatLng first = null, last = null;


        if (tb_62_datas != null) {
            //获取经纬度
            for (TB_62_data tb : tb_62_datas) {
                if (!TextUtils.isEmpty(tb.getGnssData())) {
                    // Each row holds a JSON array of points; rows whose text is empty are skipped.
                    List<LongitudeAndLatitude> rows = Utils.jsonToList(tb.getGnssData(), LongitudeAndLatitude[].class);
                    list.addAll(rows);
                }

            }


            //计算轨迹的经纬度范围
            double mLat1 = 0, mLat2 = 0;
            double mLon1 = 0, mLon2 = 0;


            for (int i = 0; i < list.size(); i++) {
                //GPS 坐标转换为地图坐标
                CoordinateConverter converter = new CoordinateConverter(getContext());
                converter.from(CoordinateConverter.CoordType.GPS);
                converter.coord(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));
                LatLng newLatLng = converter.convert();
                polyine.add(newLatLng);
                if (i == 0)
                    first = newLatLng;
                if (i == list.size() - 1) {
                    last = newLatLng;
                }


                // Zero doubles as "not set yet", so the first point seeds all four bounds; a later
                // coordinate that is exactly 0 is treated the same way.
                if (mLat1 == 0 || newLatLng.latitude < mLat1)
                    mLat1 = newLatLng.latitude;
                if (mLat2 == 0 || newLatLng.latitude > mLat2)
                    mLat2 = newLatLng.latitude;

                if (mLon1 == 0 || newLatLng.longitude < mLon1)
                    mLon1 = newLatLng.longitude;
                if (mLon2 == 0 || newLatLng.longitude > mLon2)
                    mLon2 = newLatLng.longitude;
            }


            // With a single point, first and last are the same LatLng, so both markers sit on it.
            // The camera fits the box with 300 px padding before the markers and line are added.
            if (list.size()>0){
                // 改变地图可视区域
                LatLngBounds bounds = new LatLngBounds(new LatLng(mLat1, mLon1), new LatLng(mLat2, mLon2));
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 300));
                addMarker(first, R.mipmap.map_marker);
                addMarker(last, R.mipmap.red_dot3x);
                aMap.addPolyline(polyine);
            }

        }

    }

    /**
     * The bitmap is decoded from the resource on each call. A centre anchor puts the icon's middle
     * on the point, and a flat marker lies on the map surface.
     */
    private void addMarker(LatLng lat, int mapMarker) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                mapMarker)));
        markerOption.setFlat(true);//设置marker平贴地图效果
        markerOption.anchor(0.5f, 0.5f);
        markerOption.position(lat);
        aMap.addMarker(markerOption);

    }


    /**
     * Reads the fields set by getSportData, while calories are queried fresh on every call. Sport
     * type 0x88 shows "--" for steps, stride and cadence.
     */
    public void showDataView() {
        //距离
        mDistanceTv.setNumTv(mDistance + "");
        mDistanceTv.setUnitTv(getString(R.string.distance_unit));
        //日期
        mDateTv.setText(getString(R.string.time, mYear + "", mMonth + "", mDay + ""));
        //时间
        mTime.setText(getString(R.string.time_hh_mm, Utils.getTimeString_OD(mActivity_time / 60), Utils.getTimeString_OD(mActivity_time % 60)));

        //卡路里
        mCalTv.setNumTv(v3_sport_data_biz.query_calories(mActivity.startTime, mActivity.endTime, mActivity.sport_type) + "");

        //配速
        if (mDistance != 0)
            mPaceTv.setNumTv(getPaceStr());
        else {
            mPaceTv.setNumTv("--");

        }
        //平均心率
        if (mAvg_bpm == 0) {
            mHeartRateTv.setNumTv("--");
        } else {
            mHeartRateTv.setNumTv(mAvg_bpm + "");

        }

        //步数

        if (mActivity.sport_type == 0x88) {
            mTotalStepsTv.setNumTv("--");
        } else {
            mTotalStepsTv.setNumTv(mStep + "");
        }

        //速度
        if (getSpeed() != 0)
            mSpeedTv.setNumTv(getSpeed() + "");
        else
            mSpeedTv.setNumTv("--");

        //步幅  步频
        if (getStride() != 0 && mActivity.sport_type != 0x88) {
            mStrideTv.setNumTv(getStride() + "");
        } else {
            mStrideTv.setNumTv("--");
        }

        // Cadence needs steps and activity time, and getCadence also requires the end time to be
        // after the start time.
        if (mStep != 0 && mActivity_time != 0 && mActivity.sport_type != 0x88) {
            mRateTv.setNumTv(getCadence());
        } else {
            mRateTv.setNumTv("--");
        }
    }

    /**
     * Steps per unit of getSportTime(), scaled by 60 and truncated. For example, 3000 steps over
     * 1800 gives 3000 / 1800 * 60 = 100.
     */
    private String getCadence() {
        String s;
        if (RunActivity.instance.getEndTime() > RunActivity.instance.getStartTime()) {

            int cadence = (int) (mStep / (RunActivity.instance.getSportTime() * 1.f) * 60);

            s = cadence + "";
        } else {
            s = "--";
        }

        return s;
    }

    /**
     * Divides getSportTime() by the metre distance and multiplies by 1000. For example, 1800 over
     * 5000 m gives 360, shown as "6" and "0"; seconds are not zero-padded, so 365 shows "6" and
     * "5".
     */
    private String getPaceStr() {
        int secondsPerKm = (int) (RunActivity.instance.getSportTime() / distances * 1000);
        String numStr1 = String.valueOf(secondsPerKm / 60);
        // The remainder of secondsPerKm after whole minutes are taken out.
        double num2 = secondsPerKm - (secondsPerKm / 60) * 60;
        String numStr2 = String.valueOf((int) num2);
        return mActivity.getResources().getString(R.string.unit_mm_ss, numStr1, numStr2);
    }

    /**
     * Kilometres times 100000 over steps. For example, 5.0 km and 6250 steps give 500000 / 6250 =
     * 80.
     */
    private int getStride() {
        if (mStep != 0) {
            return (int) (mDistance * 1000 * 100 / mStep);
        }
        return 0;
    }

    /**
     * The guard tests mActivity_time, but the division uses getSportTime().
     */
    private float getSpeed() {
        float floatV = 0;

        if (mActivity_time != 0) {
            // For example, 5234 m over 1800 gives 10.468.
            double kmPerHour = distances / (RunActivity.instance.getSportTime() * 1.f) * 3600 / 1000;
            // Truncates to hundredths: 10.468 * 1000 = 10468, then integer /10 gives 1046, and
            // 1046 / 100f gives 10.46.
            int mTemp = (int) (kmPerHour * 1000) / 10;
            floatV = Utils.doubleToFloat(2, mTemp / 100f);
        }
        return floatV;
    }


    //异步读取本地62文件并存入数据库

    private Runnable file62ToSqlRunnable = new Runnable() {
        @Override
        public void run() {
            // Built from the same uid, date and device id as file62_name, with ".txt" added.
            String path = Environment.getExternalStorageDirectory() + "/Zeroner/blelog/62_data/" + UserConfig.getInstance().getNewUID() + "_" + date + "_" + UserConfig.getInstance().getDerviceTwo() + ".txt";

            LogUtil.e("licl", "要寻找的62文件--path>>>>>" + path);

            File file = new File(path);
            if (file.exists()) {
                LogUtil.e("licl", "本地文件夹找到62文件-->读取文件数据入数据库。。。 " + path);
                try (FileReader fileReader = new FileReader(file);
                     BufferedReader buffereader = new BufferedReader(fileReader)) {
                    String line = "";
                    int count = 0;
                    while ((line = buffereader.readLine()) != null) {
                        LogUtil.e("读取62文件-->" + line);
                        byte[] datas = ByteUtil.hexToBytes(line);
                        count++;
                        DataUtil.saveData(UserConfig.getInstance().getDerviceTwo(), datas);
                    }
                    if (count == 0) {
                        LogUtil.e("此本地62文件为空:还是要去网络请求" + path);
                        get62UrlFromNet();
                    } else {
                        // The map and views are only touched from the main looper, so the query
                        // and drawing are posted there after the rows are stored.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) return; // the screen was left meanwhile
                                mTB62Datas = get62FromSql();
                                showMapView(mTB62Datas);
                                is62Ok = true;
                                RunActivity.instance.dissDialog();
                            }
                        });
                    }
                } catch (FileNotFoundException e) {
                    // A read failure ends the lookup without a track and without any network
                    // request.
                    LogUtil.e("62文件FileNotFoundException-->" + path);
                    is62Ok = true;
                    RunActivity.instance.dissDialog();
                    e.printStackTrace();
                } catch (IOException e) {
                    LogUtil.e("62文件IOException-->" + path);
                    is62Ok = true;
                    RunActivity.instance.dissDialog();
                    e.printStackTrace();
                }

            } else {
                LogUtil.e("licl", "本地文件夹没找到62文件-->去网络请求");
                get62UrlFromNet();
            }
        }
    };
    /**
     * Replaced on each get62DataFromSD call.
     */
    private ExecutorService mExecutor;
    /**
     * Static and shared by every instance, so removeCallbacksAndMessages(null) in onDestroy also
     * clears anything another instance posted.
     */
    private static Handler mHandler = null;


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs the host's resume and pause forwarded to it.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delayed load and the drawing posted to the shared handler must not run on unbound
        // views.
        mHandler.removeCallbacksAndMessages(null);
        // Must run before unbind(), which clears the bound view fields, so mMapView would be null
        // afterwards.
        mMapView.onDestroy();
        mUnbinder.unbind();
    }

}
