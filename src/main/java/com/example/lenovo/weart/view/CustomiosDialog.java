/*
 * The setters only store the texts and listeners; onCreate, which the dialog runs once at its
 * first show, copies the texts into the views and wires the buttons. Listeners are read at click
 * time, so they may be set before or after showing, while a text changed after the first show does
 * not reach the screen.
 */
package com.example.lenovo.weart.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.weart.R;

/**
 * Question dialog with a text and two buttons, cancel on the left and confirm on the right. The
 * buttons do not close the dialog by themselves; the listeners do. Set the texts before show().
 */
public class CustomiosDialog extends Dialog {

    private String content;
    private String sureText;
    private String cancleText;
    private OnSureClickedListener onSureClickedListener;
    private OnCancleClickedListener onCancleClickedListener;

    public CustomiosDialog(@NonNull Context context) {
        // The look comes from the fixed CustomDialog style; callers cannot pass another theme.
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_ios_dialog_layout);
        TextView contentTv = findViewById(R.id.ios_dialog_content);
        TextView sureBt = findViewById(R.id.ios_dialog_sure);
        TextView cancleBt = findViewById(R.id.ios_dialog_cancle);
        // A text never set is null, which leaves that view empty rather than keeping the layout's
        // own text.
        contentTv.setText(content);
        sureBt.setText(sureText);
        cancleBt.setText(cancleText);
        sureBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap on that button does nothing and the dialog stays
                // open; the back key still closes it, as dialogs are cancelable by default.
                if (onSureClickedListener != null) {
                    onSureClickedListener.onSureClicked();
                }
            }
        });
        cancleBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancleClickedListener != null) {
                    onCancleClickedListener.onCancleClicked();
                }
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSureBt(String sureText) {
        this.sureText = sureText;
    }

    public void setCancleBt(String cancleText) {
        this.cancleText = cancleText;
    }

    public interface OnSureClickedListener {
        void onSureClicked();
    }

    public interface OnCancleClickedListener {
        void onCancleClicked();
    }

    public void setOnSureClickedListener(OnSureClickedListener onSureClickedListener) {
        this.onSureClickedListener = onSureClickedListener;
    }

    public void setOnCancleClickedListener(OnCancleClickedListener onCancleClickedListener) {
        this.onCancleClickedListener = onCancleClickedListener;
    }
}
