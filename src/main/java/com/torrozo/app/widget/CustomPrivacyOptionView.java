/*
 * Shows privacy choices as four checkboxes (public, option 3, option 4, close) and keeps them in
 * step with a GetPrivacySettingResponse.Data bean. Row clicks set or toggle a box, and every
 * checkbox change writes its value back to the bean. Three choices exclude one another: public
 * clears close and both options, either option clears public and close, and close clears public
 * and both options. Options 3 and 4 can be on together. After each change the listener learns
 * whether any box is checked.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.torrozo.app.R;
import com.torrozo.app.SessionState;
import com.torrozo.app.entity.GetPrivacySettingResponse;

public class CustomPrivacyOptionView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private RelativeLayout rl_public, rl_private, rl_close;
    private CheckBox cb_public, cb_option3, cb_option4, cb_close;
    private LinearLayout ll_option3, ll_option4;
    private static final String TAG = "CustomPrivacyOptionView";
    private final Context context;
    /**
     * The single source of truth for the choices; the checkbox listeners update it, and
     * getPrivacyParamBean returns this same instance.
     */
    private GetPrivacySettingResponse.Data privacyParamBean;
    public CustomPrivacyOptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_privacy,this);
        rl_public=findViewById(R.id.rl_public);
        cb_public=findViewById(R.id.cb_public);
        rl_private=findViewById(R.id.rl_private);
        cb_close =findViewById(R.id.cb_close);
        ll_option3=findViewById(R.id.ll_option3);
        cb_option3=findViewById(R.id.cb_option3);
        ll_option4=findViewById(R.id.ll_option4);
        cb_option4=findViewById(R.id.cb_option4);
        rl_close =findViewById(R.id.rl_close);

        rl_private.setOnClickListener(this);
        rl_public.setOnClickListener(this);
        rl_close.setOnClickListener(this);
        ll_option3.setOnClickListener(this);
        ll_option4.setOnClickListener(this);
        cb_option3.setOnCheckedChangeListener(this);
        cb_option4.setOnCheckedChangeListener(this);
        cb_public.setOnCheckedChangeListener(this);
        cb_close.setOnCheckedChangeListener(this);
        initViewStatus();
    }

    private void initViewStatus() {
        // State is built from SessionState.privacySetting only when no bean has been supplied. In
        // the constructor no status listener is set yet, so changApplyColor returns early there.
        if(privacyParamBean==null){
            privacyParamBean=new GetPrivacySettingResponse.Data(SessionState.privacySetting.getUserPrivacySetting());
        }
        cb_public.setChecked(privacyParamBean.isPublic());
        cb_option3.setChecked(privacyParamBean.isTenant());
        cb_option4.setChecked(privacyParamBean.isGuest());
        cb_close.setChecked(privacyParamBean.isClose());
        changApplyColor();
    }
    /**
     * Reports true when at least one of the four boxes is checked and false when none is.
     */
    public void changApplyColor(){
        if(onChangeStatusListener==null){
            return;
        }
        if(cb_option3.isChecked()||cb_option4.isChecked()||cb_public.isChecked()||cb_close.isChecked()){
            onChangeStatusListener.onChangeStatus(true);
        }else {
            onChangeStatusListener.onChangeStatus(false);
        }
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.rl_public){
            // The bean is set first because setChecked only fires onCheckedChanged if the box was
            // unchecked; when it was already checked, the changOtherStatus call below still clears
            // the other choices.
            privacyParamBean.toPublic(true);
            cb_public.setChecked(true);
            if(privacyParamBean.isPublic()){
                changOtherStatus(1);
            }
        }
        if(v.getId()==R.id.rl_close){
            privacyParamBean.toClose(true);
            cb_close.setChecked(true);
            if(privacyParamBean.isClose()){
                changOtherStatus(3);
            }
        }
        // Checking both boxes fires onCheckedChanged for each one that changes, and that is where
        // the bean is updated and public and close are cleared.
        if(v.getId()==R.id.rl_private){
            cb_option3.setChecked(true);
            cb_option4.setChecked(true);
        }
        if(v.getId()==R.id.ll_option3){
            // The new state comes from the bean rather than the checkbox: if isTenant() is true,
            // the box is unchecked.
            cb_option3.setChecked(!privacyParamBean.isTenant());
        }
        if(v.getId()==R.id.ll_option4){
            cb_option4.setChecked(!privacyParamBean.isGuest());
        }
        changApplyColor();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked calls made inside changOtherStatus re-enter this method for each box that
        // really changes, so the bean follows every box and changApplyColor may run several times
        // for one tap.
        if(buttonView.getId()==R.id.cb_option3){
            privacyParamBean.toTenant(isChecked);
            if(isChecked){
                changOtherStatus(2);
            }
        }
        if(buttonView.getId()==R.id.cb_option4){
            privacyParamBean.toGuest(isChecked);
            if(isChecked){
                changOtherStatus(2);
            }
        }
        if(buttonView.getId()==R.id.cb_public){
            privacyParamBean.toPublic(isChecked);
            if(isChecked){
                changOtherStatus(1);
            }
        }
        if(buttonView.getId()==R.id.cb_close){
            privacyParamBean.toClose(isChecked);
            if(isChecked){
                changOtherStatus(3);
            }
        }
        changApplyColor();
    }

    /**
     * type 1 is public, 2 is either option, 3 is close; each case unchecks the choices that
     * conflict with it and clears the matching bean flags.
     */
    private void changOtherStatus(int type){
        switch (type){
            case 1:
                cb_close.setChecked(false);
                privacyParamBean.toClose(false);
                cb_option4.setChecked(false);
                cb_option3.setChecked(false);
                break;
            case 2:
                cb_public.setChecked(false);
                cb_close.setChecked(false);
                privacyParamBean.toClose(false);
                privacyParamBean.toPublic(false);
                break;
            case 3:
                cb_public.setChecked(false);
                privacyParamBean.toPublic(false);
                cb_option3.setChecked(false);
                cb_option4.setChecked(false);
                break;
        }
    }

    public interface OnChangeStatusListener{
        void onChangeStatus(boolean statusChanged);
    }

    private OnChangeStatusListener onChangeStatusListener;

    public OnChangeStatusListener getOnChangeStatusListener() {
        return onChangeStatusListener;
    }

    public void setOnChangeStatusListener(OnChangeStatusListener onChangeStatusListener) {
        this.onChangeStatusListener = onChangeStatusListener;
    }

    public GetPrivacySettingResponse.Data getPrivacyParamBean() {
        return privacyParamBean;
    }

    /**
     * Replaces the bean and pushes its flags into the checkboxes, and the resulting
     * onCheckedChanged calls write them back into the new bean.
     */
    public void setPrivacyParamBean(GetPrivacySettingResponse.Data privacyParamBean) {
        this.privacyParamBean = privacyParamBean;
        initViewStatus();
    }
}
