package renriria.photoframe.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import renriria.photoframe.R;

public class Utility {
    /**
     * A single shared dialog. Each showDialog call dismisses the one before and replaces the
     * reference, so hideDialog dismisses the one that is showing.
     */
    static Dialog loaderDialog;

    public static void hideDialog() {
        if (loaderDialog != null && loaderDialog.isShowing())
            loaderDialog.dismiss();
    }

    public static void showDialog(Context context) {
        // Built fresh on every call, after a dialog still showing from an earlier call is hidden.
        hideDialog();
        loaderDialog = new Dialog(context, R.style.myDialog);
        final Window window = loaderDialog.getWindow();
        // requestFeature must run before setContentView, or the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.dialog_basic_transparent);
        loaderDialog.setContentView(R.layout.dialog_loader);
        // Set after setContentView so the loader covers the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The loader cannot be dismissed with back or an outside touch, so hideDialog is the only
        // way to close it.
        loaderDialog.setCancelable(false);
        final ProgressBar loader = loaderDialog.findViewById(R.id.loader);
        loaderDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                loader.setVisibility(View.VISIBLE);
            }
        });
        loaderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                loader.setVisibility(View.GONE);
            }
        });
        if (!loaderDialog.isShowing())
            loaderDialog.show();
    }

}
