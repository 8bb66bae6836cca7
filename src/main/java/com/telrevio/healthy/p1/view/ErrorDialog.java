/*
 * Builds one AlertDialog when constructed and reuses it; showDialog rewrites the message with a
 * new error code before each show.
 */
package com.telrevio.healthy.p1.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.telrevio.healthy.R;

/**
 * Tells that a download failed, with its error code, and offers retry (choice 0) or cancel
 * (choice 1).
 */
public class ErrorDialog {

    private AlertDialog dialog;
    private Context context;

    public ErrorDialog(Context context, final OnErrorListener listener, int errorCode) {
        this.context = context;
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // Both buttons share this listener; any button other than the positive one,
                // including the negative one, maps to 1.
                listener.OnDialogBack(which == DialogInterface.BUTTON_POSITIVE ? 0 : 1);
            }
        };
        dialog = new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.history_down_error, errorCode))
                .setPositiveButton(R.string.history_retry, click)
                .setNegativeButton(R.string.history_cancel, click)
                .create();
    }

    /**
     * Only the message is refreshed here; the constructor's errorCode sets only the first text, so
     * each call must pass the code it wants shown.
     */
    public void showDialog(int errorCode) {
        dialog.setMessage(context.getString(R.string.history_down_error, errorCode));
        dialog.show();
    }

    public interface OnErrorListener {
        void OnDialogBack(int chose);
    }
}
