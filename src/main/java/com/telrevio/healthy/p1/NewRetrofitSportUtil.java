/*
 * Wraps Retrofit calls for sport data: it fetches the URL of a day's 61 or 62 file, downloads that
 * file, writes it to external storage and parses it into the local database, and it also downloads
 * sport data directly. Network results arrive through enqueue callbacks, while file writing and
 * parsing run on the two-thread pool held in executor. Most outcomes reach the single
 * onWorkEndListener through netWorkBack as a result code (0 on success, otherwise -1, an HTTP
 * status or a server retCode) plus a type tag: 41 for the 61 URL step, 40 for the 61 download and
 * 0 for the 62 download and sport data. get62FileUrl instead hands its UpSDFileCode to
 * NetWorkRspListener and starts no download itself.
 */
package com.telrevio.healthy.p1;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.telrevio.healthy.R;
import com.telrevio.healthy.common.FileUtils;
import com.telrevio.healthy.common.ZeronerApplication;
import com.telrevio.healthy.moldel.UpSDFileCode;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.p1.model.File62UrlSend;
import com.telrevio.healthy.p1.model.FileDownAndSaveBean;
import com.telrevio.healthy.p1.model.SportDownCode;
import com.telrevio.healthy.p1.model.SportDownSend;
import com.telrevio.healthy.util.DataUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.zeroner.blemidautumn.utils.ByteUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 运动数据相关的http网络请求
 */
public class NewRetrofitSportUtil {

    /**
     * Created by every constructor and recreated lazily only in the private downloadFileAndSave;
     * it runs the blocking disk write and parsing outside the Retrofit callback.
     */
    ExecutorService executor;
    private Context mContext;
    private onWorkEndListener workEndListener;
    /**
     * Both netWorkBack overloads dismiss the dialog only when this is true; setNoShow clears it.
     */
    private boolean isShow;
    /**
     * Only the three-argument constructor builds this, so every dismiss checks it for null; this
     * class dismisses the dialog but never calls show on it.
     */
    private LoadingDialog loadingDialog;
    private NetWorkRspListener netWorkRspListener;
    /**
     * Each Call made by downloadSportData is added here.
     */
    private List<Call> callList;

    /**
     * Leaves the context, listener and dialog null, so showToast does nothing and results go
     * nowhere until setWorkEndListener is called.
     */
    public NewRetrofitSportUtil() {
        executor = Executors.newFixedThreadPool(2);
        callList = new ArrayList<>();
    }

    public NewRetrofitSportUtil(Context context) {
        executor = Executors.newFixedThreadPool(2);
        mContext = context;
        isShow = false;
        callList = new ArrayList<>();
    }

    /**
     * The only constructor that builds a LoadingDialog, so the context it gets must be non-null.
     */
    public NewRetrofitSportUtil(Context context, onWorkEndListener listener, boolean show) {
        executor = Executors.newFixedThreadPool(2);
        mContext = context;
        workEndListener = listener;
        isShow = show;
        loadingDialog = new LoadingDialog(mContext);
        callList = new ArrayList<>();
    }

    public NewRetrofitSportUtil(onWorkEndListener listener) {
        executor = Executors.newFixedThreadPool(2);
        workEndListener = listener;
        isShow = false;
        callList = new ArrayList<>();
    }

    public void setNoShow() {
        isShow = false;
    }

    public void setWorkEndListener(onWorkEndListener listener) {
        workEndListener = listener;
    }

    /**
     * Notifies the listener first, then dismisses the dialog. In the download paths this runs on a
     * pool thread, so the listener and the dismissal can run on a worker thread.
     */
    private void netWorkBack(int result, int type) {
        if (workEndListener != null) workEndListener.onNetWorkEnd(result, type);
        if (isShow && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Every call in this class passes isMiss as true, so this overload acts like the two-argument
     * form.
     */
    private void netWorkBack(int result, boolean isMiss, int type) {
        if (workEndListener != null) workEndListener.onNetWorkEnd(result, type);
        if (isMiss && loadingDialog != null && isShow) {
            loadingDialog.dismiss();
        }
    }

    public void dissMissDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Builds the message from the network_error_title string, then " - " and the code; for
     * example, code 404 gives the title followed by " - 404".
     */
    public void showToast(int code) {
        if (mContext != null)
            ZeronerApplication.showToast(mContext.getString(R.string.network_error_title)
                    + " - " + code);
    }


    /**
     * 获取61包文件的地址
     *
     * @param file62UrlSend
     */
    public void get61FileUrl(File62UrlSend file62UrlSend) {
        // Queries by uid, record date and data source. On retCode 0 it chains into the private
        // downloadFileAndSave, so the listener hears nothing yet and later gets type 40. Every
        // other outcome reports type 41.
        Call<UpSDFileCode> call = APIFactory.getInstance().get61FileUrl(file62UrlSend.getUid(), file62UrlSend.getRecordDate(), file62UrlSend.getData_from());
        call.enqueue(new Callback<UpSDFileCode>() {
            @Override
            public void onResponse(Call<UpSDFileCode> call, Response<UpSDFileCode> response) {
                if (response != null && response.body() != null) {
                    UpSDFileCode resultCode = response.body();
                    // A nonzero retCode (no 61 file for that day) ends the step like the other
                    // branches.
                    if (resultCode.getRetCode() == 0) {
                        LogUtil.e("httpAPI", "61文件下载链接获取成功--url-->" + resultCode.getRetCode() + "/" + resultCode.getUrl());
                        FileDownAndSaveBean fileDownAndSaveBean = new FileDownAndSaveBean();
                        fileDownAndSaveBean.setDown_url(resultCode.getUrl());
                        fileDownAndSaveBean.setSave_path("/Zeroner/blelog/61_data/");
                        // The name is newUID, then the record date, then getDerviceTwo, joined by
                        // underscores; ".txt" is appended when the file is written.
                        fileDownAndSaveBean.setFile_name(UserConfig.getInstance().getNewUID() + "_" + file62UrlSend.getRecordDate() + "_" + UserConfig.getInstance().getDerviceTwo());
                        // Passes the record date on so save61TBDown can parse that day's file
                        // after it is written.
                        downloadFileAndSave(fileDownAndSaveBean, file62UrlSend.getRecordDate());
                    } else {
                        LogUtil.e("httpAPI", "61文件下载链接获取--getRetCode-->" + resultCode.getRetCode());
                        netWorkBack(resultCode.getRetCode(), true, 41);
                    }
                } else {
                    // A null response reports -1; otherwise the HTTP status is passed on, for
                    // example 500.
                    netWorkBack(response == null ? -1 : response.code(), true, 41);
                }
            }

            @Override
            public void onFailure(Call<UpSDFileCode> call, Throwable t) {
                LogUtil.d("httpAPI", "61文件下载链接获取--response onFailure");
                netWorkBack(-1, true, 41);
            }
        });
    }

    /**
     * 下载并保存文件到本地
     *
     * @param fileDownAndSaveBean
     */
    private void downloadFileAndSave(final FileDownAndSaveBean fileDownAndSaveBean, final String time) {
        if (executor == null) executor = Executors.newFixedThreadPool(2);
        Call<ResponseBody> call = APIFactory.getInstance().downLoadFile(fileDownAndSaveBean.getDown_url(), "identity");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response != null && response.body() != null) {
                    final ResponseBody responseBody = response.body();
                    LogUtil.e("httpAPI", "61文件下载成功-->");
                    // The body stream is read on the pool after onResponse has returned, and the
                    // step counts as a success only after both the write and save61TBDown succeed.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            boolean result = FileUtils.writeInputStreamToDisk(fileDownAndSaveBean.getSave_path(), fileDownAndSaveBean.getFile_name() + ".txt", responseBody.byteStream());
                            if (result) {
                                LogUtil.e("httpAPI", "61文件写入SD卡成功-->" + fileDownAndSaveBean.getSave_path());
                                // Its boolean result picks code 0 or -1. Every outcome of this
                                // step is tagged 40.
                                boolean parerResult = DataUtil.save61TBDown(time);
                                if (parerResult) {
                                    netWorkBack(0, true, 40);
                                } else {
                                    netWorkBack(-1, true, 40);
                                    LogUtil.e("httpAPI", "61存数据SD卡失败11-->" + fileDownAndSaveBean.getSave_path());
                                }
                            } else {
                                LogUtil.e("httpAPI", "61文件写入SD卡失败-->" + fileDownAndSaveBean.getSave_path());
                                netWorkBack(-1, true, 40);
                            }
                        }
                    });
                } else {
                    netWorkBack(response == null ? -1 : response.code(), true, 40);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d("httpAPI", "61文件下载--response onFailure");
                netWorkBack(-1, true, 40);
            }
        });
    }

    /**
     * A null argument is ignored, so an existing listener cannot be cleared this way.
     */
    public void setNetWorkRspListener(NetWorkRspListener netWorkRspListener) {
        if (netWorkRspListener != null) {
            this.netWorkRspListener = netWorkRspListener;
        }
    }

    /**
     * 获取62包文件的地址
     *
     * @param file62UrlSend
     */
    public void get62FileUrl(File62UrlSend file62UrlSend) {
        // Unlike get61FileUrl, this starts no download. The caller gets the retCode with the body,
        // or the HTTP status or -1 with null.
        Call<UpSDFileCode> call = APIFactory.getInstance().get62FileUrl(file62UrlSend.getUid(), file62UrlSend.getRecordDate(), file62UrlSend.getData_from());
        Log.e("nokey", "请求地址-->" + call.request().url().toString());
        call.enqueue(new Callback<UpSDFileCode>() {
            @Override
            public void onResponse(Call<UpSDFileCode> call, Response<UpSDFileCode> response) {
                if (response != null && response.body() != null) {
                    UpSDFileCode resultCode = response.body();
                    if (resultCode.getRetCode() == 0) {
                        LogUtil.e("httpAPI", "62文件下载链接获取成功--url-->" + resultCode.getRetCode() + "/" + call.request().toString());
                    } else {
                        LogUtil.e("httpAPI", "62文件下载链接获取--getRetCode-->" + resultCode.getRetCode());
                    }
                    // The body is delivered even when retCode is nonzero, so the receiver must
                    // check retCode itself.
                    if (netWorkRspListener != null)
                        netWorkRspListener.onNetResponse(resultCode.getRetCode(), resultCode);
                } else {
                    if (netWorkRspListener != null)
                        netWorkRspListener.onNetResponse(response == null ? -1 : response.code(), null);
                }
            }

            @Override
            public void onFailure(Call<UpSDFileCode> call, Throwable t) {
                LogUtil.d("httpAPI", "62文件下载链接获取--response onFailure");
                if (netWorkRspListener != null) netWorkRspListener.onNetResponse(-1, null);
            }
        });
    }


    /**
     * 下载并保存文件到本地
     *
     * @param fileDownAndSaveBean
     */
    public void downloadFileAndSave(final FileDownAndSaveBean fileDownAndSaveBean) {
        // The bean must carry down_url, save_path, file_name and data_from. The written file is
        // read back and stored through DataUtil.saveData; every outcome is tagged 0, and executor
        // is used as the constructor left it.
        Call<ResponseBody> call = APIFactory.getInstance().downLoadFile(fileDownAndSaveBean.getDown_url(), "identity");
        Log.e("nokey", "请求地址-->" + call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response != null && response.body() != null) {
                    final ResponseBody responseBody = response.body();
                    LogUtil.e("httpAPI", "62文件下载成功-->");
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            boolean result = FileUtils.writeInputStreamToDisk(fileDownAndSaveBean.getSave_path(), fileDownAndSaveBean.getFile_name() + ".txt", responseBody.byteStream());
                            if (result) {
                                LogUtil.e("httpAPI", "62文件写入SD卡成功-->" + fileDownAndSaveBean.getSave_path());
                                //保存数据到数据库
                                //读取sd卡文件
                                try (FileReader fileReader = new FileReader(new File(Environment.getExternalStorageDirectory() + fileDownAndSaveBean.getSave_path() + fileDownAndSaveBean.getFile_name() + ".txt"));
                                     BufferedReader reader = new BufferedReader(fileReader)) {
                                    String str = null;
                                    while ((str = reader.readLine()) != null) {
                                        LogUtil.e("读取62文件-->" + str);
                                        // Each line is read as a hex string, and its bytes are
                                        // saved as one record under the bean's data_from.
                                        byte[] bytes = ByteUtil.hexToBytes(str);
                                        //存数据库
                                        DataUtil.saveData(fileDownAndSaveBean.getData_from(), bytes);
                                    }
                                    // Reached only after every line has been stored, so an empty
                                    // file still reports 0.
                                    netWorkBack(0, true, 0);
                                } catch (FileNotFoundException e) {
                                    LogUtil.e("httpAPI", "62文件FileNotFoundException-->" + Environment.getExternalStorageDirectory() + fileDownAndSaveBean.getSave_path() + fileDownAndSaveBean.getFile_name() + ".txt");
                                    netWorkBack(-1, true, 0);
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    LogUtil.e("httpAPI", "62文件IOException-->" + fileDownAndSaveBean.getSave_path());
                                    netWorkBack(-1, true, 0);
                                    e.printStackTrace();
                                }
                            } else {
                                netWorkBack(-1, true, 0);
                                LogUtil.e("httpAPI", "62文件写入SD卡失败-->" + fileDownAndSaveBean.getSave_path());
                            }
                        }
                    });
                } else {
                    // Uses the two-argument overload, which has the same effect here: listener
                    // first, then dismissal when isShow is set.
                    netWorkBack(response != null ? response.code() : -1, 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d("httpAPI", "62文件下载--response onFailure");
                netWorkBack(-1, true, 0);
            }
        });
    }


    /**
     * 获取运动数据并保存到本地
     */
    public void downloadSportData(SportDownSend info) {
        // With a body, retCode 0 stores the data via DataUtil.downloadTBSport and a nonzero code
        // shows a toast. Both report that retCode with type 0.
        Call<SportDownCode> call = APIFactory.getInstance().downSportData(info);
        callList.add(call);
        call.enqueue(new Callback<SportDownCode>() {
            @Override
            public void onResponse(Call<SportDownCode> call, Response<SportDownCode> response) {
                if (response != null && response.body() != null) {
                    SportDownCode resultCode = response.body();
                    if (resultCode.getRetCode() == 0) {
                        //保存数据到数据库
                        DataUtil.downloadTBSport(resultCode);
                        LogUtil.d("httpAPI", "运动数据下载--成功");
                    } else {
                        showToast(resultCode.getRetCode());
                        LogUtil.d("httpAPI", "运动数据下载--失败--" + resultCode.getRetCode());
                    }
                    // The listener gets the server's retCode whether or not it is 0.
                    netWorkBack(resultCode.getRetCode(), true, 0);
                } else {
                    if (response != null) {
                        netWorkBack(response.code(), 0);
                        showToast(response.code());
                    } else netWorkBack(100, 0);
                }
            }

            @Override
            public void onFailure(Call<SportDownCode> call, Throwable t) {
                LogUtil.d("httpAPI", "运动数据下载--response is onFailure");
                // A transport failure uses 90003 for both the toast and the listener.
                showToast(90003);
                netWorkBack(90003, 0);
            }
        });
    }

    /**
     * Receives the result code and the step tag that netWorkBack passes: 41, 40 or 0 as set above.
     */
    public interface onWorkEndListener {
        void onNetWorkEnd(int result, int type);
    }

    public interface NetWorkRspListener {
        /**
         * retCode is the server code, HTTP status or -1; result is the UpSDFileCode body or null.
         */
        void onNetResponse(int retCode, Object result);
    }
}
