/*
 * Background service that keeps AMap location updates flowing. onStart takes a wake lock, picks
 * the update interval from the "type" extra, registers the receivers once and prepares the alarm
 * PendingIntent. onStartCommand initialises AmapLocationManger, goes foreground when a
 * notification is available, starts location and launches a watchdog thread. Each fix stamps
 * lastTime and is passed to AmapLocationManger. The watchdog posts a restart to the handler once
 * fixes stop arriving. onDestroy clears isRun, stops the client and releases the lock and
 * receivers.
 */
package com.telrevio.healthy.gps_new.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.telrevio.healthy.gps_new.MyWakeLock;
import com.telrevio.healthy.gps_new.activity.LockScreenActivity;
import com.telrevio.healthy.gps_new.network.APIService;
import com.telrevio.healthy.gps_new.network.HttpLogUtils;
import com.telrevio.healthy.gps_new.network.RetCode;
import com.telrevio.healthy.gps_new.util.Utils;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.xdandroid.hellodaemon.AbsWorkService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GpsGuideService extends AbsWorkService implements AMapLocationListener {

    /**
     * Created lazily in onStart and released in onDestroy.
     */
    private MyWakeLock myWakeLock = null;
    /**
     * Built lazily by startLocation or initLocation, with this service as its listener.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Built in onStart together with pi; wake uses both to fire the "repeating" broadcast.
     */
    private AlarmManager am;
    private PendingIntent pi;

    /**
     * Set true in onStart and false in onDestroy. It keeps the watchdog loop running and lets
     * handler restarts through.
     */
    private boolean isRun;
    /**
     * Held in seconds. It starts at 0, so the first watchdog tick sees a huge gap and triggers a
     * restart.
     */
    private long lastTime;//上次定位的时间
    /**
     * Held in milliseconds, unlike lastTime.
     */
    private long lastSocket;//上次socket的时间
    /**
     * Counts lines received on the socket; every tenth line closes the connection.
     */
    private int socketNum = 0;
    /**
     * In milliseconds: 2500 for type 1, otherwise 4000. The watchdog threshold is derived from it.
     */
    private int sleepTime = 0; //定位多长时间一次
    LocationReceiver locationReceiver ;
    /**
     * Built without a Looper, so it runs on the thread that creates the service. Message 1
     * restarts location only while running; any other what value, such as the 2 sent from the
     * socket thread, is ignored.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (isRun)
                    startLocation();
            }
        }
    };

    int i = 0;
    /**
     * Watchdog tick counter, reset in onStart; it sets the heartbeat cadence.
     */
    int count = 0;
    /**
     * Both screen off and screen on open LockScreenActivity. On screen on, the receiver thread
     * first sleeps 50 ms.
     */
    private BroadcastReceiver mScreenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                Intent mLockIntent = new Intent(context, LockScreenActivity.class);
                startActivity(mLockIntent);

            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent mLockIntent = new Intent(context, LockScreenActivity.class);
                startActivity(mLockIntent);

            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        return null;
    }

    @Override
    public void startWork(Intent intent, int flags, int startId) {

    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {

    }

    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        return null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent, Void alwaysNull) {
        return null;
    }

    @Override
    public void onServiceKilled(Intent rootIntent) {
    }

    @Override
    protected int onStart(Intent intent, int flags, int startId) {
        // One lock and one set of receivers serve every start; onDestroy releases them.
        if (myWakeLock == null) myWakeLock = new MyWakeLock(this);
        myWakeLock.acquireWakeLock();

        // A sticky restart hands in no intent, which counts as a missing extra.
        int typeService = intent == null ? 0 : intent.getIntExtra("type", 0);
        // With integer division the watchdog threshold becomes 2500/1000*2 = 4 s for type 1 and
        // 4000/1000*2 = 8 s otherwise.
        if (typeService == 1) {
            sleepTime = 2500;
        } else {
            sleepTime = 4000;
        }
        Log.d("testService", "服务start----------------");

        // One null check guards both registrations, so onDestroy can unregister the pair together.
        if (locationReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("repeating");
            locationReceiver = new LocationReceiver();
            registerReceiver(locationReceiver, intentFilter);
            IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            screenFilter.addAction(Intent.ACTION_SCREEN_ON);
            registerReceiver(mScreenOffReceiver, screenFilter);
        }

        Intent it = new Intent();
        it.setAction("repeating");
        // With request code 0 and flags 0, the platform hands back the existing PendingIntent when
        // one matches the same action.
        pi = PendingIntent.getBroadcast(this, 0, it, 0);
        am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Resetting count restarts the heartbeat cadence; setting isRun arms the watchdog and the
        // handler.
        count = 0;
        isRun = true;
        return super.onStart(intent, flags, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);
        // Initialised first so its notification can be read. When getNotify2 returns null,
        // startForeground is skipped.
        AmapLocationManger.getInstance().initLocation(this);
        if (AmapLocationManger.getInstance().getNotify2() != null)
            startForeground(237, AmapLocationManger.getInstance().getNotify2());
        startLocation();

        // Each onStartCommand starts another thread. Every one of them loops while isRun and
        // shares count. isRun must already be true here, or the loop ends at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (isRun) {
                        Thread.sleep(2500);
                        count++;
                        // Every third tick, about 7.5 s, a heartbeat line is written with the
                        // current time and lastTime, both in seconds.
                        if (count % 3 == 0) {
                            Log.d("testMain11111", "服务还没挂呢 --------->");
                            Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"", "服务还没挂呢 "+(System.currentTimeMillis() / 1000)+" -- "+lastTime);//定位服务

                        }

                        // no location update for two intervals: restart location
                        if (System.currentTimeMillis() / 1000 - lastTime > (sleepTime / 1000 * 2)) {
                            // With sleepTime 4000 the threshold is 8. If lastTime is 100 and the
                            // time is now 109, then 9 > 8 and a restart is posted.
                            Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"", "快起来，你不能倒下.....");//定位服务
                            // Posted rather than called directly, so startLocation runs on the
                            // handler's thread and is skipped once isRun is false.
                            mHander.sendEmptyMessage(1);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, interruption included, ends this watchdog thread.
                    e.printStackTrace();
                }
            }
        }).start();
        // The system may recreate the service after it is killed; the onStart null-intent path
        // covers that restart.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        // Clearing isRun ends each watchdog loop after its current sleep and turns pending handler
        // restarts into no-ops.
        isRun = false;
        // The client is null if location was never started.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
        if (myWakeLock != null) myWakeLock.releaseWakeLock();
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
            unregisterReceiver(mScreenOffReceiver);
            locationReceiver = null;
        }
        Log.d("testService", "服务onDestroy-------------");
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stamped before anything else so the watchdog counts the callback even for a null or
        // failed fix.
        lastTime = System.currentTimeMillis() / 1000;
        Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"", "aMapLocation is 获取："+(aMapLocation == null));//定位服务
        AmapLocationManger.getInstance().saveLocationChange(aMapLocation);
        // A nonzero error code starts a network probe; a null location skips it. Each failed fix
        // sends another request.
        if (aMapLocation != null && aMapLocation.getErrorCode() != 0) {
            getNewAdUrl();
        }

    }

    /**
     * 初始化定位
     */
    public void initLocation() {
        // Replaces any existing client and uses a fixed 2500 ms interval, whatever sleepTime is.
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        mLocationOption
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2500);
        mLocationOption.setOnceLocationLatest(false);
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.startLocation();

    }

    private void startLocation() {
        // Only the first call builds the client, with the sleepTime current at that moment. Later
        // calls just restart it, so a changed sleepTime does not reach the option.
        if (null == mLocationClient) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(sleepTime);
            mLocationOption.setOnceLocationLatest(false);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } else {
            mLocationClient.startLocation();
        }
    }

    @SuppressLint("WrongConstant")
    private void wake() {
        // Fires the "repeating" broadcast every 3000 ms starting now; LocationReceiver turns each
        // one into startLocation.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 3000, pi);
    }

    private static Socket socket;
    private static final String HOST = "192.168.156.2";  //本地服务器ip与port，可使用ipconfig查看
    private static final int PORT = 8080;

    Notification.Builder builder;
    private Notification notify2;
    private static PrintWriter out;
    /**
     * Drops any previous connection, then a background thread connects with a 5 s timeout and
     * reads lines. For each line it stamps lastSocket, counts the line and replies. Every tenth
     * line closes the reader and socket and posts message 2. The next readLine on the closed
     * reader then throws, which ends the thread through the catch.
     */
    private void getSocketMsg() {
        try {
            if(socket!=null){
                socket.close();
                socket = null;
            }
        } catch (IOException e1) {
        }
        // Cleared again even when close failed, so the thread below opens a fresh socket.
        socket = null;
        Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"", "..............socket 正在重新建立连接中.................");//定位服务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (socket == null) {
                        socket = new Socket();
                        socket.connect(new InetSocketAddress(HOST, PORT), 5000);
                    }
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    while (true) {
                        String content = bufferedReader.readLine();//一行一行读，这里需要和服务器端写入的形式对于

                        // A null line means the peer closed the stream.
                        if (content == null) break;
                        Log.d("testServer", "------------socket 发送过来的--- " + content);
                        lastSocket = System.currentTimeMillis();
                        socketNum++;
                        Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"", "------------socket 发送富哦来的-----------");
                        // A new PrintStream is wrapped around the output stream for each reply.
                        new PrintStream(socket.getOutputStream()).println("fuwuduan\n");
                        if (socketNum % 10 == 0) {
                            Log.d("testServer", "------------socket 关闭--- " + content);

                            bufferedReader.close();
                            socket.close();
                            socket = null;
                            mHander.sendEmptyMessage(2);

                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Builds a fresh client on every call, on the server APIFactory uses, with 30 s connect and
     * read timeouts. The outcome is only logged.
     */
    private void getNewAdUrl() {
        // The region sent to checkAdRepo is fixed.
        String region = "en";
        HttpLogUtils httpLogUtils = new HttpLogUtils();
        httpLogUtils.setLevel(HttpLogUtils.Level.CUSTOM);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(httpLogUtils)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIFactory.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        APIService apiService = retrofit.create(APIService.class);
        Call<RetCode> call = apiService.checkAdRepo(region);
        Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"", "----------准备测试网络-----------");

        call.enqueue(new Callback<RetCode>() {
            @Override
            public void onResponse(Call<RetCode> call, Response<RetCode> response) {
                Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"", "------------测试网络返回res-----------");
            }

            @Override
            public void onFailure(Call<RetCode> call, Throwable t) {

                Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"", "------------测试网络返回fail-----------");
            }
        });
    }

    /**
     * Registered in onStart for the "repeating" action; each broadcast restarts location.
     */
    class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("testLocation", "定位重新获取");
            startLocation();
        }
    }

}
