package com.telrevio.healthy.homepage_4.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;
import com.telrevio.healthy.p1.NewRetrofitSportUtil;
import com.telrevio.healthy.p1.model.SportData;

import org.litepal.crud.DataSupport;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DNetDataUtils {

    /**
     * Posts the user's sport records to the server in the form the download returns. The listener
     * (may be null) gets the server's retCode, the HTTP code without a body, or -1 on failure.
     */
    public static void uploadSportData(long uid, final NewRetrofitSportUtil.onWorkEndListener listener) {
        Gson gson = new Gson();
        List<SportData> records = gson.fromJson(gson.toJson(DataSupport.where("uid=?", uid + "").find(TB_v3_sport_data.class)),
                new TypeToken<List<SportData>>() {}.getType());
        APIFactory.getInstance().upSportData(records).enqueue(new Callback<RetCode>() {
            @Override
            public void onResponse(Call<RetCode> call, Response<RetCode> response) {
                if (listener != null)
                    listener.onNetWorkEnd(response.body() == null ? response.code() : response.body().getRetCode(), 0);
            }

            @Override
            public void onFailure(Call<RetCode> call, Throwable t) {
                if (listener != null) listener.onNetWorkEnd(-1, 0);
            }
        });
    }
}
