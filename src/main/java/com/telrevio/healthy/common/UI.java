/*
 * Static launch helpers that start a target screen from a calling Activity. Most named helpers
 * pass only a target class to the two-argument startActivity, which forwards to the Map overload
 * with a null map, so those screens open with no extras. The int and String overloads add one
 * extra each, and the Map overload copies many. startSignin builds its own Intent so it can set
 * task flags, and startInitWristband picks its target from the stored user config.
 */
package com.telrevio.healthy.common;

import android.app.Activity;
import android.content.Intent;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.activity.Forgetpassword_activity;
import com.telrevio.healthy.activity.GuideViwaActivity;
import com.telrevio.healthy.activity.HelpActivity;
import com.telrevio.healthy.activity.InitWristbandActivity;
import com.telrevio.healthy.activity.MessagePushActivity;
import com.telrevio.healthy.activity.PeronerCenter_activity;
import com.telrevio.healthy.activity.PhoneOrEmailActivity;
import com.telrevio.healthy.activity.SearchConnectActivity;
import com.telrevio.healthy.activity.SedentaryActivity;
import com.telrevio.healthy.activity.WeekRepeat_activity;
import com.telrevio.healthy.activity.device.NewHardwareUpdateActivity1;
import com.telrevio.healthy.activity.device.SearchDeviceActivity;
import com.telrevio.healthy.activity.login.Login_activity;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public class  UI  {

    public static String EXTRA_OBJ 											= "extra_obj";

    public static void startSignup( Activity act) {
        startActivity( act, PhoneOrEmailActivity.class);
    }
    public static void startSignin( Activity act) {
        // Built here instead of through startActivity so the Intent can carry launch flags; the
        // task is cleared only when the new-task flag goes with it.
        Intent intent = new Intent(act, Login_activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        act.startActivity(intent);
    }
 public static void startSplsh( Activity act) {
        startActivity( act, GuideViwaActivity.class);
    }
    public static void startForgetPassword( Activity act) {
        startActivity( act, Forgetpassword_activity.class);
    }

 public static void startMain( Activity act) {
        startActivity( act, MainActivity.class);
    }

    public static void startInitWristband( Activity act) {
        // The choose-info flag comes from the V3_userConfig singleton for this context. When it is
        // true, the wristband setup screen is skipped and the main screen opens instead; otherwise
        // the setup screen opens.
        if(V3_userConfig.getInstance( act).isChooseInfo())
            startActivity( act, MainActivity.class);
        else
        startActivity( act, InitWristbandActivity.class);
    }

    public static void startPersonCenter( Activity act) {
        startActivity( act, PeronerCenter_activity.class);
    }

    public static void startRepeatSetting( Activity act) {
        startActivity( act, WeekRepeat_activity.class);
    }

    public static void startHelp( Activity act) {
        startActivity( act,HelpActivity.class);
    }

   public static void startSedentary( Activity act) {
        startActivity( act,SedentaryActivity.class);
    }
    public static void startMessagePushActivity( final Activity act) {
        startActivity( act, MessagePushActivity.class);
    }
    public static void startHardwareActivity( final Activity act)
    {
        startActivity( act, NewHardwareUpdateActivity1.class);
    }
    public static void startWeightActivity( final Activity act)
    {
    }

    public static void startSearchDevice( Activity act) {
        startActivity( act, SearchDeviceActivity.class);
    }
    public static void startSearchConnectActivity( Activity act) {
        startActivity( act, SearchConnectActivity.class);
    }


    /**
     * Adds one int extra under name. The extra is left out when name is null or i is 0, so a value
     * of 0 can never be sent through this overload.
     */
    public static  <T> void  startActivity( Activity act, Class<T> t, String name, int i) {
        Intent intent = new Intent(act, t);
        if (null != name && i != 0) {
            intent.putExtra(name, i);
        }
        act.startActivity(intent);
    }
    /**
     * Adds one String extra, which is left out when either the key or the value is null.
     */
    public static  <T> void  startActivity( Activity act, Class<T> t, String des, String s) {
        Intent intent = new Intent(act, t);
        if (null != des && s != null) {
            intent.putExtra(des, s);
        }
        act.startActivity(intent);
    }

    /**
     * Copies each map entry into the Intent as an extra whose type follows the value's runtime
     * class. A null map launches the screen with no extras, which is how the two-argument overload
     * works.
     */
    public static  <T> void  startActivity( Activity act, Class<T> t, Map<String, Object> map) {
        Intent intent = new Intent(act, t);
        if(map !=null){
            Iterator<String> iterator = map.keySet().iterator();
            while( iterator.hasNext()){
                String s = iterator.next();
                // Entries with a null key or a null value are skipped rather than stored.
                if(s!=null && map.get(s)!=null){
                    // Order matters because Integer and String are also Serializable: testing
                    // Serializable first would send them as serialized objects instead of typed
                    // extras. A value of any type outside this chain, such as a non-Serializable
                    // object, is dropped without notice.
                    Object o = map.get(s);
                    // first matching type wins; Serializable is the fallback
                    if(o instanceof Integer)
                        intent.putExtra(s, ((Integer)map.get(s)).intValue());
                    else if(o instanceof String)
                        intent.putExtra(s, (String)map.get(s));
                    else if(o instanceof Float)
                        intent.putExtra(s, ((Float)map.get(s)).floatValue());
                    else if(o instanceof Double)
                        intent.putExtra(s, ((Double)map.get(s)).doubleValue());
                    else if(o instanceof Boolean)
                        intent.putExtra(s, ((Boolean)map.get(s)).booleanValue());
                    else if(o instanceof String[])
                        intent.putExtra(s, (String[])map.get(s));
                    else if(o instanceof Serializable)
                        intent.putExtra(s, (Serializable	)map.get(s));
                }
            }
        }
        act.startActivity(intent);
    }

    /**
     * Delegates with a null map, so the target opens with no extras.
     */
    public static  <T> void  startActivity( Activity act, Class<T> t) {
        startActivity( act, t, null);
    }

}
