/*
 * Shows a one-time code as a QR image that is rebuilt every 30 one-second ticks, with a progress
 * bar counting the ticks, and keeps the screen awake at full brightness while the fragment is
 * resumed. setCode reads stored values through SharedPreferencesUtil, hashes them with
 * ActUtil.digesPSW, and turns the hash into a 6-digit TOTP on a 30-second step. It then appends
 * app_key and "#" plus usercode and has ImageUtil draw the result. startTimer posts each tick to
 * the handler. onStop cancels the tick task and onStart schedules a new one.
 */
package com.ih.paywallet.act;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.ImageUtil;

import java.math.BigInteger;
import java.util.Timer;
import java.util.TimerTask;

public class MyWallet_QRCodeFragment extends Fragment{ 




	 MyWallet_RegisterOnlineAct.UICallBack mCallBack ;
	 ProgressBar progress ;

	  Handler handler = new Handler();  
	 
	private Timer timer = new Timer();  
	private TimerTask task;  
	
	private ImageView ewm;
    private Listener listener = new Listener(this);
    
    /**
     * get the TOTP format String.
     *
     * @param keyString the getted Key.
     * @return the String of TOTP code.
     */ 
    private String getOTPString(String keyString) {
    	
         String totpStr = "",key_hex = "";
    	
        // The hashed key string is treated as raw bytes and turned into a hex key for
        // TOTP.generateTOTP.
        key_hex = new BigInteger(keyString.getBytes()).toString(16);

        long secondsNow = (System.currentTimeMillis()  / 1000); 
        long T0 = 0;
        System.out.println("time: " + secondsNow);
        long X = 30;
        /* The code changes every X seconds; a 6-digit HmacSHA1 TOTP value is generated.
         */
        try {
            // The time step is whole 30-second windows since the epoch: at 90 s, T = 3 and steps
            // becomes "0000000000000003" after padding to 16 hex digits.
            long T = (secondsNow - T0)  / X;
            String steps = Long.toHexString(T).toUpperCase();
            while (steps.length() < 16) steps = "0" + steps;
            totpStr = TOTP.generateTOTP(key_hex, steps, "6", "HmacSHA1");
            
        } catch (final Exception e) {
            System.out.println("Error : " + e);
            // On any failure this fixed text replaces the code, so it still goes into the QR
            // content followed by app_key and usercode.
            totpStr = "暂时无法获取二维码";
        }

        return totpStr;
    }
	
	
	
	  final void setCode() {
		 
		 // The order matters: TOTP digits first, then app_key, then "#" and usercode, so the
		 // reader can split on "#".
		 String codeStr  = getOTPString(ActUtil.digesPSW(SharedPreferencesUtil.getString(getActivity(), "totp_key")+SharedPreferencesUtil.getString(getActivity(),"deviceid")+SharedPreferencesUtil.getString(getActivity(), "sessionid_wallet")))
				 +SharedPreferencesUtil.getString(getActivity(), "app_key")
			            +"#"+SharedPreferencesUtil.getString(getActivity(),"usercode");
		 setQrcode(codeStr);
	 
	 }
	 
	/*********************************************************************************************
	 * 生成二维码
	 */
	private void setQrcode(String code){
	      try
		      {
		    	  // If encoding throws WriterException, the stack trace is printed and the
		    	  // previous image stays on screen.
		    	  ewm.setImageBitmap(ImageUtil.Create2DCode(getActivity(),code));
		      } catch (WriterException e) {
		    	  e.printStackTrace();
		      } 
	}
	
	 /**
	  * MaxTime is both the progress bar maximum and the number of ticks between refreshes, so the
	  * bar is full just as the code is rebuilt.
	  */
	 int MaxTime = 30 ;
	 int currentTime = 0 ;
	 
	/*********************************************************************************************
	 * 开启定时器
	 */
	private void  startTimer(){
		task = new TimerTask() {  
            public void run() {  

            	// The Timer runs on its own thread, so each tick is posted to the handler created
            	// with the fragment, and the view updates run on that thread.
            	handler.post(new Runnable() {  
            		public void run() {  
            			
            			currentTime++;
            			progress.setProgress(currentTime);
            			
            			if(MaxTime == currentTime){
            				currentTime = 0 ;

            				/*********************************************************************************************
            				 * 重新设置二维码
            				 */
            				setCode();
            			}
        	
            		}  
            	});  
            }  
        }; 
        // The first run is immediate and later runs come every 1000 ms; at a fixed rate, late
        // ticks are caught up.
        timer.scheduleAtFixedRate(task, 0, 1000);  
	 }
	/*********************************************************************************************
	 * 取消倒计时
	 */
     private void stopTimer(){
    	 // Only the task is cancelled, not the Timer, because a cancelled Timer could not accept
    	 // the new task that onStart schedules.
    	 task.cancel();  
		 }
	
	
	
    /***
     * <p/>
     * 获取UI回调借口
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    	TextView logtxt;
    	
        // The cast requires the host to be MyWallet_RegisterOnlineAct; any other host throws
        // ClassCastException.
        MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct) getActivity();
        if (act != null) {
            mCallBack = act.getCallBack();
        }

        View mainView = inflater.inflate(R.layout.my_wallet_qrcode, container, false);

        progress = (ProgressBar)mainView.findViewById(R.id.my_wallet_qrcode_seekbar);
        progress.setMax(MaxTime);
        
        ewm =(ImageView)mainView.findViewById(R.id.my_wallet_qrcode_image);
        logtxt = (TextView)mainView.findViewById(R.id.logtxt);
        
        // When the activity is nested in a parent activity, brightness and power are taken from
        // the parent, whose window is the one shown.
        PowerAct = getActivity().getParent() ;
        if(PowerAct==null){
        	PowerAct = getActivity();
        }
        
        powerManager = (PowerManager) PowerAct.getSystemService(Context.POWER_SERVICE); 
        // The lock is acquired in onResume and released in onPause, so each acquire is paired with
        // one release.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,"My Lock"); 
        
        /*********************************************************************************************
		 *  设置二维码
		 */
        setCode();
        /*********************************************************************************************
		 * 启动定时器刷新
		 */
        startTimer();
        
        return mainView;
    }
    
    
 /*********************************************************************************************
  * 监听
  *
  */
    static class Listener implements View.OnClickListener, AdapterView.OnItemSelectedListener {
        private final MyWallet_QRCodeFragment fragment;

        Listener(MyWallet_QRCodeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View V) {
        	fragment.mCallBack.onBFragmentNext();
        }

		@Override
		public void onItemSelected(AdapterView parent, View view, int position,
				long id) {
			

		}

		@Override
		public void onNothingSelected(AdapterView parent) {

		};
    }
    
    
    private Activity PowerAct;  
    private PowerManager powerManager = null;  
    private PowerManager.WakeLock wakeLock = null;  
    Float older = 0F;
	@Override
	public void onPause() {
		super.onPause();

		WindowManager.LayoutParams thislp = PowerAct.getWindow().getAttributes();  
		thislp.screenBrightness = older ;  
		
		PowerAct.getWindow().setAttributes(thislp);
		wakeLock.release();
	}
	@Override
	public void onResume(){
		super.onResume();

		wakeLock.acquire(); 
		
		WindowManager.LayoutParams thislp = PowerAct.getWindow().getAttributes();  
		older = thislp.screenBrightness ;
		// 255 × (1/255) gives 1.0, the top of the 0 to 1 brightness range; the old value saved in
		// older is restored in onPause.
		thislp.screenBrightness = Float.valueOf(255) * (1f / 255f) ;
		
		PowerAct.getWindow().setAttributes(thislp);
		
		
	}
	
	@Override
	public void onStart() {
		super.onStart();

		// After onStop the task is cleared; restart it when the view was kept.
		if(task == null && progress != null){
			// The code is rebuilt at once because it may be stale after the stop; currentTime is
			// not reset, so the next refresh comes when the leftover count reaches MaxTime.
			setCode();
			startTimer();
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();

		if(task != null){

	        stopTimer();
	        // Clearing the task is how onStart knows the timer must be restarted.
	        task = null;
		
		}

	}
    
}
