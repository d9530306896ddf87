/*
 * Drives the call screen for a door station: the fragment receives call and account events from a
 * CallView controller and switches its views between idle, ringing, calling and accepted layouts,
 * while user taps go back to that controller. The controller must be set through setCallController
 * or onResult before onViewCreated, which calls connect on it and queries it to set up the accept
 * button. Audio mode, audio focus, speakerphone, Bluetooth SCO, ringtone, vibration, window flags
 * and a one-second talk-time Timer are managed next to the views. The shared fields uiState,
 * accountState, isIncoming, hasAcceptedCall and doorOpenAllowed decide which buttons are enabled,
 * so the show methods set them before calling updateAcceptButtonEnabled or setMuted. Holding the
 * door button runs an IntervalTimer whose finish accepts the call, and an OK result from the lock
 * password screen does the same.
 */
package app.call2;

import app.brand.BrandManager;
import app.auth.AppEnvironment;
import helper.PermissionHelper;
import app.ixtavio.IxtaVioPopup;
import app.push.manager.GooglePushManager;
import app.call.SipManager;
import app.util3.AppUtils;
import app.util3.IntervalTimer;
import app.util3.NaviUtils;
import app.util3.RingUtil;
import ui.dialog.DialogHelper;
import app.util2.AppExecutors;
import app.util2.AudioDeviceUtil;
import app.util2.DeviceUtil;
import app.util2.FragmentUtil;
import app.util2.LogUtil;
import app.util2.ToastUtil;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.activities.EditLockPwdActivity;
import com.welvorix.digides.schneider.view.RoundProgressBar;
import com.welvorix.digides.schneider.view.SlideMenu;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.pjsip.pjsua2.CallVidSetStreamParam;
import org.pjsip.pjsua2.VideoWindow;
import org.pjsip.pjsua2.VideoWindowHandle;

/**
 * The class is its own touch listener only for the door button; the video surface gets
 * videoTouchListener instead, and the SurfaceHolder callbacks keep the remote video window bound
 * to videoSurface.
 */
@SuppressLint({"HandlerLeak"})
public class InCallFragment extends Fragment implements VideoCallScreen, View.OnClickListener,
        View.OnTouchListener, SurfaceHolder.Callback, PermissionHelper.PermissionListener  {

    // Must be set before onViewCreated, which calls connect and isLoginConfigured on it; nearly
    // every button decision below also asks it for call state.
    public CallView callController;
    public Dialog dialog;
    public Button hangupButton;
    public Button cameraButton;
    public ImageView switchCameraButton;
    public Button doorOpenButton;
    public Button callActionButton;
    public Button muteButton;
    public Button voiceButton;
    public Button lightButton;
    public Vibrator vibrator = null;
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public ImageView ringIcon;
    public TextView statusText;
    public TextView titleText;
    public TextView talkTimeText;
    public boolean isIncoming;
    public boolean isPreview;
    public Timer durationTimer;
    public int previewCount = 0;
    public int durationSecond;
    public boolean isMuted = false;
    // Starts true; setSpeakerOn2 changes it together with the system speakerphone, and
    // handleHeadsetChanged saves it before a headset takes over the audio.
    public boolean isSpeakerOn = true;
    public ImageView doorLeftIcon;
    public ImageView doorRightIcon;
    public AudioFocusRequest audioFocusRequest;
    public RoundProgressBar doorProgressBar;
    public ImageView settingsButton;
    public MediaPlayer ringtonePlayer ;
    public RingerModeReceiver ringerModeReceiver;
    // Android vibration patterns alternate off and on times starting with off: pause 800 ms, buzz
    // 50 ms, pause 400 ms, buzz 30 ms; onCallEnded repeats it from index 0 until vibrator.cancel.
    public long[] vibratePattern = new long[]{800, 50, 400, 30};
    // Cooldown for the call action button, measured from lastActionTime.
    private final long actionDelayTimer = 5000; // 5s
    // Holds one of the state constants declared further down; updateAcceptButtonEnabled is the
    // only reader.
    public int uiState = 0;
    // Last status code given to showStatusCode; isAccountOnline treats 1 as online, and the light
    // and door buttons depend on it.
    public int accountState = 0;

    public View cameraLayout;
    public ImageView videoBackground;
    public View logoBackground;

    public SurfaceView videoSurface;

    public int titleResId;
    public int backgroundResId;

    public AudioManager audioManager = null;
    // -1 before any action, so the first tap passes the cooldown because abs(now + 1) is far above
    // 5000. It is stamped on hang-up, on dialOrAnswer, by hideVideo after an incoming call and
    // when the talk timer hangs up past 180 s.
    public long lastActionTime = -1;
    public boolean hasAcceptedCall = false;
    public boolean isHeadsetInserted = false;
    public boolean isBoothHeadsetInserted = false;
    // Speaker state saved when the first headset appears, restored once every headset is gone.
    public boolean speakerStateBeforeHeadset = false;

    // Last value passed to setMuted; updateButtonsView feeds it back so a new account state
    // re-evaluates the door button.
    public boolean doorOpenAllowed = false;
    public PermissionHelper permissionHelper;

    // Registered in onCreate and unregistered in onDestroy; both callbacks ignore every event.
    public SensorEventListener proximityListenerImpl = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {

        }
    };

    // One timer per press of the door button; each ACTION_DOWN replaces it.
    public IntervalTimer holdTimer;
    // Each callback posts to the main thread because it changes views.
    public IntervalTimer.TimerListener holdProgressListener = new IntervalTimer.TimerListener() {
        @Override
        public void onTick(int progress) {
            AppExecutors.getMainThread().execute(new Runnable() {
                @Override
                public void run() {
                    doorProgressBar.setProgress(progress);
                }
            });
        }

        @Override
        public void onStop() {
            AppExecutors.getMainThread().execute(new Runnable() {
                @Override
                public void run() {
                    doorProgressBar.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onFinish() {
            AppExecutors.getMainThread().execute(new Runnable() {
                @Override
                public void run() {
                    // Reached only when the hold runs to the end: the progress ring is hidden,
                    // setMuted(false) disables the door button and the call is accepted. A release
                    // calls stop and detaches this listener in onTouch.
                    doorProgressBar.setVisibility(View.GONE);
                    setMuted(false);
                    callController.acceptCall();
                }
            });
        }
    };
    private static final String TAG = "InCallFragment";


    // Returns the talk time to its start: with hasFirstData cleared, updateTalkTime shows the
    // loading text rather than 00:00, unless the screen is a preview.
    public void resetTalkTime() {
        hasFirstData = false;
        durationSecond = 0;
        if (durationTimer != null) {
            durationTimer.cancel();
            durationTimer = null;
        }
        updateTalkTime(formatTimeOf(durationSecond));

    }

    // Seconds are split into minutes and seconds, two digits each: 125 gives 125/60 = 2 and 125%60
    // = 5, so "02:05". Minutes are not capped, so 6000 gives "100:00".
    public String formatTimeOf(int time) {
        return String.format(Locale.getDefault(), "%02d:%02d", time / 60, time % 60);
    }

    @Override
    public void showStatusCode(int statusCode) {
        // Stored first so that isAccountOnline, read inside updateButtonsView and
        // updateAcceptButton, already sees the new code.
        accountState = statusCode;
        updateButtonsView();
        updateAcceptButton(statusCode);
    }

    @Override
    public void hideVideo() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        stopRingtone();
        hasAcceptedCall = false;
        durationSecond = 0;
        previewCount = 0;
        // Starts the five-second cooldown only when leaving a ringing or active call, so a tap
        // just after hang-up gets the try-later toast.
        if (isIncoming) {
            lastActionTime = System.currentTimeMillis();
        }
        isIncoming = false;
        isMuted = true;
        // Undoes the routing from showAcceptView: SCO stopped and off, MODE_NORMAL, then the audio
        // focus given back.
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        abandonAudioFocus();
        // Everything below touches views or the window, which needs a live host activity.
        if (!FragmentUtil.isActivityAlive(getActivity())) return;
        if (AppEnvironment.isTablet && getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        switchCameraButton.setVisibility(View.GONE);
        titleText.setText(getString(titleResId));
        videoSurface.setVisibility(View.GONE);

        cameraLayout.setVisibility(View.GONE);
        videoBackground.setImageResource(backgroundResId);
        logoBackground.setVisibility(View.VISIBLE);

        resetTalkTime();
        muteButton.setBackgroundResource(R.drawable.incall_mute_selector);
        muteButton.setEnabled(false);
        voiceButton.setEnabled(false);
        cameraButton.setEnabled(false);
        // Accept is first re-enabled under the state rules, then updateAcceptButton applies the
        // stored account code, which can turn it off again, for example with code 2.
        updateAcceptButtonEnabled(true);
        updateAcceptButton(accountState);
        hangupButton.setEnabled(false);
        settingsButton.setEnabled(true);
        settingsButton.setVisibility(View.VISIBLE);
        doorLeftIcon.setVisibility(View.GONE);
        doorRightIcon.setVisibility(View.GONE);
        talkTimeText.setVisibility(View.GONE);

        hasAcceptedCall = false;
        // Clears the flags that keepScreenOn set, so the device may sleep and lock again.
        final Activity activity = getActivity();
        if (null != activity) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        voiceButton.setBackgroundResource(R.drawable.main_volume_disable);
        // The slide menu is locked during a call and unlocked only here.
        getSlideMenu().unlock();
    }

    @Override
    public void showCallScreen() {
        LogUtil.info(TAG, "showCallBackView....");
        uiState = CALLINGVIEW;
        durationSecond = 0;
        if (!FragmentUtil.isActivityAlive(getActivity())) return;
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        isIncoming = true;
        // The callback is added when the surface goes from hidden to visible; while the surface
        // stays visible it is not added again.
        if (videoSurface.getVisibility() != View.VISIBLE) {
            videoSurface.setVisibility(View.VISIBLE);
            videoSurface.getHolder().addCallback(this);
            videoSurface.setRotation(0);
        }
        switchCameraButton.setVisibility(View.VISIBLE);
        talkTimeText.setVisibility(View.VISIBLE);
        talkTimeText.setText(R.string.loading);

        cameraLayout.setVisibility(View.GONE);
        hangupButton.setEnabled(true);
        // setSpeakerOn stores true in isMuted and shows the pressed mute drawable without changing
        // volume; setSpeakerOn2(false) below turns the speakerphone off.
        setSpeakerOn(true);
        voiceButton.setEnabled(true);
        muteButton.setEnabled(true);
        setSpeakerOn(true);
        setSpeakerOn2(false);
        doorLeftIcon.setVisibility(View.VISIBLE);
        doorRightIcon.setVisibility(View.VISIBLE);

        titleText.setText(R.string.main_title_calling);
        startDurationTimer();
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled()
                ? "updateAcceptButtonState  showCallBackView    uiState:" + uiState : "");
        // Passing false always disables the accept button.
        updateAcceptButtonEnabled(false);
        getSlideMenu().lock();
        settingsButton.setEnabled(false);
        settingsButton.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        LogUtil.info(TAG, "showLoadingView....");
        uiState = VIDEO_FAILED;
        if (!FragmentUtil.isActivityAlive(getActivity())) return;
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        isIncoming = true;

        if (videoSurface.getVisibility() != View.VISIBLE) {
            videoSurface.setVisibility(View.VISIBLE);
            videoSurface.getHolder().addCallback(this);
            videoSurface.setRotation(0);
        }
        talkTimeText.setVisibility(View.VISIBLE);
        talkTimeText.setText(R.string.loading);
        cameraLayout.setVisibility(View.GONE);
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled()
                ? "updateAcceptButtonState  showLoadingView    uiState:" + uiState : "");
        updateAcceptButtonEnabled(false);
        getSlideMenu().lock();
    }

    @Override
    public void showAcceptView(boolean preview, boolean hasAcceptCall) {
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled()
                ? "showAcceptView  isPreview=" + preview + " hasAcceptCall=" + hasAcceptCall : "");
        hasAcceptedCall = hasAcceptCall;
        isPreview = preview;
        // Ringing stops and notifications are cleared before the activity check, so they end even
        // if the views are gone.
        stopRingtone();
        cancelNotification();
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (!FragmentUtil.isActivityAlive(getActivity())) return;
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        // Focus is requested and MODE_IN_COMMUNICATION set before the speaker or SCO routing below
        // is chosen.
        requestAudioFocus();

        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        switchCameraButton.setVisibility(View.VISIBLE);
        // For a real call a connected headset keeps the speakerphone off and, if it is Bluetooth,
        // moves audio to SCO; with no headset the speaker is used.
        if (!preview) {
            callActionButton.setEnabled(false);
            muteButton.setEnabled(true);
            voiceButton.setEnabled(true);
            voiceButton.setBackgroundResource(R.drawable.main_volume_pressed);
            if (AudioDeviceUtil.isHeadsetConnected(getActivity())) {
                setSpeakerOn2(false);
                if (AudioDeviceUtil.isBluetoothDeviceConnected(getActivity())) {
                    audioManager.startBluetoothSco();
                    audioManager.setBluetoothScoOn(true);
                }
            } else {
                setSpeakerOn2(true);
            }
        } else {
            // A preview keeps accept enabled so the user can still answer from it, while mute and
            // volume stay off.
            callActionButton.setEnabled(true);
            muteButton.setEnabled(false);
            voiceButton.setEnabled(false);
            voiceButton.setBackgroundResource(R.drawable.main_volume_disable);
        }
        uiState = HASACCEPTVIEW;
        cameraButton.setVisibility(View.VISIBLE);
        cameraButton.setEnabled(true);
        hangupButton.setEnabled(true);
        cameraLayout.setVisibility(View.GONE);
        videoBackground.setImageResource(R.drawable.incall_home_bg);
        logoBackground.setVisibility(View.GONE);
        // Resetting the count makes the preview timeout in startDurationTimer start from this
        // point.
        previewCount = 0;
        if (videoSurface.getVisibility() != View.VISIBLE) {
            videoSurface.setVisibility(View.VISIBLE);
            videoSurface.getHolder().addCallback(this);
            videoSurface.setRotation(0);
        }

        startDurationTimer();
        keepScreenOn();
        titleText.setText(R.string.main_title_calling);
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled()
                ? "updateAcceptButtonState  showAcceptView    uiState:" + uiState : "");
        // Accept stays usable only while the call has not been accepted, and
        // updateAcceptButtonEnabled still applies its login and state rules.
        updateAcceptButtonEnabled(!hasAcceptedCall);
        lightButton.setEnabled(true);

        doorLeftIcon.setVisibility(View.VISIBLE);
        doorRightIcon.setVisibility(View.VISIBLE);
        getSlideMenu().lock();
    }

    // Set by onCallConnected and cleared by resetTalkTime; updateTalkTime shows the time only
    // while it is true.
    public boolean hasFirstData=false;
    @Override
    public void onCallConnected() {
        LogUtil.debug(TAG, "videoDataHasReady...");
        // A preview has no talk time, so the label is hidden once video data arrives.
        if (isPreview) {
            talkTimeText.setVisibility(View.GONE);
        }
        hasFirstData=true;
        cameraButton.setEnabled(true);
        // Audio controls are enabled and audio is set to speaker and unmuted only when isCallInProgress()
        // is true.
        if (callController.isCallInProgress()) {
            voiceButton.setEnabled(true);
            muteButton.setEnabled(true);
            setSpeakerOn2(true);
            setMute(false);
        }
    }

    // Does nothing for a preview. The visibility check runs whether or not data arrived: the label
    // shows only while the video surface is visible.
    public void updateTalkTime(String timeString) {
        LogUtil.warn(TAG, DeviceUtil.isTabletOverrideEnabled()
                ? "updateTalkTime  :"+timeString+"    firstData:"+hasFirstData : "");
        if (!isPreview) {
            if (hasFirstData)
                talkTimeText.setText(timeString);
            else
                talkTimeText.setText(R.string.loading);

                if (videoSurface.getVisibility() == View.VISIBLE) {
                    talkTimeText.setVisibility(View.VISIBLE);
                } else {
                    talkTimeText.setVisibility(View.GONE);
                }
        }

    }

    public boolean moveToBackground() {
        // Moves the task to the back only when no call is ringing or active; otherwise it reports
        // true without moving anything.
        if (!isIncoming && getActivity() != null) {
            return getActivity().moveTaskToBack(false);
        }
        return true;
    }

    @Override
    public void onCallEnded() {
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "showRingView" : "");
        uiState = VIDEO_CALLING;
        if (!FragmentUtil.isActivityAlive(getActivity())) return;
        cancelNotification();
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        ((BaseCallActivity) getActivity()).updateMenu();
        isIncoming = true;
        isMuted = false;

        hasAcceptedCall = false;
        MenuHost menuHost = getCallActivity();
        if (menuHost != null) {
            menuHost.closeMenu();
        }
        requestAudioFocus();
        cameraLayout.setVisibility(View.VISIBLE);
        videoBackground.setImageResource(R.color.black);
        logoBackground.setVisibility(View.GONE);
        callActionButton.setEnabled(true);
        lightButton.setEnabled(true);
        hangupButton.setEnabled(true);
        muteButton.setEnabled(false);
        voiceButton.setEnabled(false);
        keepScreenOn();
        NaviUtils.startCallUi(getActivity());
        // Repeat index 0 keeps the pattern looping until hideVideo, showAcceptView or onDestroy
        // cancels the vibrator.
        vibrator.vibrate(vibratePattern, 0);
        titleText.setText(R.string.main_title_calling);
        stopRingtone();
        // The ringtone resource is picked by RingUtil for the current context; playRingtone below
        // sets up its own looping player.
        int resId = RingUtil.getRingtoneResId(getContext());
        ringtonePlayer = MediaPlayer.create(getActivity(), resId);
        playRingtone();
        getSlideMenu().lock();
        settingsButton.setEnabled(false);
        settingsButton.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Tears down in order: controller, vibration, dialog, ringtone, talk timer, sensor
        // listener, ringer receiver and then the Bluetooth receiver.
        super.onDestroy();
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "onDestroy" : "");
        callController.destroy();
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        stopRingtone();
        if (durationTimer != null) {
            durationTimer.cancel();
            durationTimer = null;
        }
        sensorManager.unregisterListener(proximityListenerImpl);
        if (ringerModeReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(ringerModeReceiver);
        }
        // unregisterReceiver throws when the receiver was never registered or is already
        // unregistered, which the empty catch absorbs.
        try {
            getHostActivityCast().unregisterReceiver(bluetoothReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the talk time hidden when no video is shown after returning to the screen.
        if (videoSurface.getVisibility() == View.GONE) {
            talkTimeText.setVisibility(View.GONE);
        }
        // Accept is enabled on resume only if the call was not accepted and a login is
        // configured.
        updateAcceptButtonEnabled(!hasAcceptedCall && callController.isLoginConfigured());
        callController.refreshLoginState();
        cancelNotification();
        // Cancels any open dialog and shows the token dialog again if its conditions hold.
        showTokenDialogIfNeeded();
    }

      @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.incall_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleText =  view.findViewById(R.id.main_title);
        titleText.setText(titleResId);
        statusText =  view.findViewById(R.id.main_title_status);
        ringIcon =  view.findViewById(R.id.call_ring);
        settingsButton =  view.findViewById(R.id.main_set);
        settingsButton.setOnClickListener(this);
        talkTimeText =  view.findViewById(R.id.call_talking_time);
        switchCameraButton =  view.findViewById(R.id.switch_camera);
        switchCameraButton.setOnClickListener(this);
        switchCameraButton.setVisibility(View.GONE);
        cameraButton =  view.findViewById(R.id.call_camera);
        cameraButton.setOnClickListener(this);

        cameraButton.setEnabled(false);
        videoBackground =  view.findViewById(R.id.call_video_bg);
        logoBackground =  view.findViewById(R.id.logo_bg);
        videoSurface =  view.findViewById(R.id.call_video);
        videoSurface.setOnTouchListener(videoTouchListener);
        cameraLayout =  view.findViewById(R.id.view_camera_layout);
        cameraLayout.setOnClickListener(this);
        doorLeftIcon = view.findViewById(R.id.door_calling_toleft);
        doorLeftIcon.setOnClickListener(this);
        doorLeftIcon.setVisibility(View.GONE);
        doorRightIcon =  view.findViewById(R.id.door_calling_toright);
        doorRightIcon.setOnClickListener(this);
        doorRightIcon.setVisibility(View.GONE);
        muteButton =  view.findViewById(R.id.call_mute);
        muteButton.setOnClickListener(this);
        muteButton.setEnabled(false);
        callActionButton =  view.findViewById(R.id.call_action);
        callActionButton.setOnClickListener(this);
        // This already queries callController.isLoginConfigured, so the controller must be set
        // before the view is created.
        updateAcceptButtonEnabled(false);
        voiceButton = (Button) view.findViewById(R.id.call_voice);
        // voiceButton is null-checked because the layout lookup may find no such view.
        if (null != voiceButton) {
            voiceButton.setOnClickListener(this);
            voiceButton.setEnabled(false);
        }

        lightButton =  view.findViewById(R.id.call_light);
        lightButton.setOnClickListener(this);
        lightButton.setEnabled(false);
        hangupButton =  view.findViewById(R.id.call_hangup);
        hangupButton.setOnClickListener(this);
        hangupButton.setEnabled(false);
        doorOpenButton =  view.findViewById(R.id.door_open_lock);
        doorOpenButton.setBackgroundResource(R.drawable.open_door_selector);
        doorOpenButton.setEnabled(false);
        doorOpenButton.setOnTouchListener(this);
        doorProgressBar = (RoundProgressBar) view.findViewById(R.id.door_open_lock_progress_green);
        ringerModeReceiver=new RingerModeReceiver();
        // Paired with the unregister in onDestroy; lets ringing follow silent and vibrate mode
        // changes.
        getActivity().registerReceiver(ringerModeReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
        // Connect is called last, after every view is bound, since the controller's callbacks
        // update these views.
        callController.connect();
        // The push manager's callback is routed to showTokenDialog.
        GooglePushManager.getInstance().setListener(this::showTokenDialog);
    }

    @Override
    public void setCameraEnabled(boolean enabled) {
    }

    public void setHeadsetInserted(boolean insertHeadset) {
        isHeadsetInserted = insertHeadset;
        LogUtil.info(TAG, "setInsertHeadset =" + isHeadsetInserted);
    }

    public void setBoothHeadsetInserted(boolean insertBoothHeadset) {
        isBoothHeadsetInserted = insertBoothHeadset;
        LogUtil.info(TAG, "setInsertBoothHeadset =" + insertBoothHeadset);
    }

    // The door station's reachability while logged in: 3 answered the last check, 2 did not. A call
    // coming in (4) or with the station (isIncoming) shows it as reachable. 1 (not logged in) leaves
    // the screen to showStatusCode.
    @Override
    public void setSpeakerOnOff(int i) {
        if (i == 3 || i == 4 || i == 2 && isIncoming) {
            statusText.setVisibility(View.GONE);
            ringIcon.setImageResource(R.drawable.room_online);
        } else if (i == 2) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.state_network_error);
            ringIcon.setImageResource(R.drawable.room_offline);
        }
    }

    @Override
    public void onSlide(int i) {
        if (i == 1) {
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "onSlide LEFT" : "");
            callController.setCallState(0);
        } else if (i == 2) {
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "onSlide RIGHT" : "");
            callController.setCallState(1);
        }
    }

    /**
     * Enables the accept button depending on the call, UI and account state.
     *
     * @param enabled false always disables the button
     */
    public void updateAcceptButtonEnabled(boolean enabled) {
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled()
                ? "updateAcceptButtonState  enable:" + enabled + "    uiState:" + this.uiState : "");
        // With no login configured the button is disabled whatever the argument or state.
        if (!callController.isLoginConfigured()) {
            callActionButton.setEnabled(false);
            return;
        }

        if (!enabled) {
            callActionButton.setEnabled(false);
        } else {
            // VIDEO_CALLING always enables accept and HASREMOTEHANGUPVIEW never does. Other states
            // need !isCallInProgress() and an online account.
            switch (uiState) {
                case VIDEO_CALLING:
                    callActionButton.setEnabled(true);
                    break;
                case HASREMOTEHANGUPVIEW:
                    callActionButton.setEnabled(false);
                    break;
                default:
                    callActionButton.setEnabled(!callController.isCallInProgress() && isAccountOnline());
                    break;

            }
        }
    }

    // Applies an account status code to the status text, ring icon and accept button. For code 1
    // with no accepted call, accept follows the uiState rules and the door button may be enabled.
    // Codes outside 1 to 4 change nothing.
    public void updateAcceptButton(int statusCode) {
        // 1 online, 3 connecting, 4 not logged in, 2 network error
        if (statusCode == 1) {
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled()
                    ? "updateAcceptButtonState  updateAccountState ONLINE   uiState:" + uiState : "");
            updateAcceptButtonEnabled(!hasAcceptedCall);
            // Allows the door button; updateDoorButton still requires no connected call and an
            // online account.
            setMuted(true);
            statusText.setVisibility(View.GONE);
            ringIcon.setImageResource(R.drawable.room_online);
        } else if (statusCode == 3) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.login_server_connecting);
            ringIcon.setImageResource(R.drawable.room_waiting);
            // While connecting, accept stays possible only for a ringing or active call.
            updateAcceptButtonEnabled(isIncoming);
        } else if (statusCode == 4) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.login_server_offline);
            ringIcon.setImageResource(R.drawable.room_offline);
            // An incoming or active call is hung up when the account goes offline.
            if (isIncoming) {
                callController.hangUp();
            }
        } else if (statusCode == 2) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.state_network_error);
            ringIcon.setImageResource(R.drawable.room_offline);
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled()
                    ? "updateAcceptButtonState  updateAccountState OFFLINE   uiState:" + uiState : "");
            updateAcceptButtonEnabled(false);
        }
    }

    @Override
    public void setSpeakerOn(boolean isSpeakerOn) {
        this.isMuted = isSpeakerOn;
        if (isSpeakerOn) {
            muteButton.setBackgroundResource(R.drawable.btn_mute_pressed);
        } else {
            muteButton.setBackgroundResource(R.drawable.btn_mute_normal);
        }
    }

    @Override
    public void setMuted(boolean isMuted) {
        // Stores the flag for updateButtonsView and posts updateDoorButton to the main thread, so
        // callers need not be on it.
        this.doorOpenAllowed = isMuted;
        AppExecutors.getMainThread().execute(() -> updateDoorButton(isMuted));
    }


    public boolean isAccountOnline() {
        return this.accountState == 1;
    }

    // The door button is usable only when allowed, the controller reports no connected call and
    // accountState is 1. Example: allowed, not connected, state 1 gives an enabled open_door
    // button; the same with state 2 gives the unclickable drawable.
    public void updateDoorButton(boolean enabled) {
        boolean canOpen = enabled && !this.callController.isConnected() && isAccountOnline();
        this.doorOpenButton.setEnabled(canOpen);

        this.doorOpenButton.setBackgroundResource(canOpen ? R.drawable.open_door : R.drawable.open_door_unclickable);
    }

    public void setCallController(CallView callController) {
        this.callController = callController;
    }

    // Returns null when there is no host, the host is finishing or it is not a MenuHost.
    public MenuHost getCallActivity() {
        final Activity activity = getActivity();
        if (null != activity && !activity.isFinishing() && activity instanceof MenuHost) {
            return (MenuHost) activity;
        }
        return null;
    }


    @Override
    public void showPasswordView(boolean showError) {
        Intent intent = new Intent(getActivity(), EditLockPwdActivity.class);
        intent.putExtra("showError", showError);
        startActivityForResult(intent, 1);
    }

    @Override
    public void setVideoWindow(VideoWindow windowHandle) {
        updateVideoWindow(videoSurface.getHolder());
    }

    @Override
    public void onResult(Object obj) {
        setCallController((CallView) obj);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "onCreate" : "");
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Transient focus for the length of a call; the change listener only logs.
        audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setOnAudioFocusChangeListener(new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "onAudioFocusChange: " + focusChange : "");
                    }
                }).build();
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        sensorManager.registerListener(proximityListenerImpl, proximitySensor, SensorManager.SENSOR_DELAY_UI);
        // Must run before onViewCreated, which sets titleText from titleResId.
        updateTitleResource();
        permissionHelper = new PermissionHelper(this.getActivity(), this);
    }

    /**
     * Picks the idle title and background for the current brand.
     */
    public void updateTitleResource() {
        final int brand = BrandManager.getInstance(this.getActivity()).getBrand();
        if (brand == 1 || brand == 2) {
            this.titleResId = R.string.main_title_entry;
            this.backgroundResId = R.drawable.incall_home_bg;
        } else if (brand == 3) {
            this.titleResId = R.string.main_title_entry_feller;
            this.backgroundResId = R.drawable.incall_home_bg;
        }
    }

    @Override
    public void onClick(View view) {

        final MenuHost callActivity = getCallActivity();
        final BaseCallActivity baseCallActivity = getHostActivityCast();
        if (!AppUtils.canTriggerAction()) {
            return;
        }

        switch (view.getId()) {

            case R.id.switch_camera:
                IxtaVioPopup popup = new IxtaVioPopup(getActivity());
                popup.showPopup(switchCameraButton);
                break;
            case R.id.view_camera_layout:
                // Each permission check pairs setPermission on the host with checkPermission; the
                // action runs only when checkPermission returns true.
                baseCallActivity.setPermission(Manifest.permission.RECORD_AUDIO);
                if (baseCallActivity.checkPermission()) {
                    callController.clearCallUi();
                }
                break;
            case R.id.call_camera:
                // Below API 33 (TIRAMISU) storage write access is checked; from API 33 image read
                // access is checked.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    baseCallActivity.setPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    baseCallActivity.setPermission(Manifest.permission.READ_MEDIA_IMAGES);
                }

                if (baseCallActivity.checkPermission()) {
                    showCameraPreview();
                }
                break;
            case R.id.call_hangup:
                LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "call_hangup  fragment" : "");
                // The hang-up time starts the same five-second cooldown as dialing.
                lastActionTime = System.currentTimeMillis();
                callController.hangUp();
                break;
            case R.id.call_mute:
                setMute(!this.isMuted);
                break;
            case R.id.call_action:
                // With the slide menu open, the first tap only closes it.
                if (callActivity != null && !callActivity.getSlideMenu().isContentShown()) {
                    callActivity.closeMenu();
                    return;
                }

                // abs of the gap against 5000 ms: a tap 3000 ms after the last action shows the
                // try-later toast, while one 6000 ms after passes.
                if (Math.abs(System.currentTimeMillis() - lastActionTime) < actionDelayTimer) {
                    ToastUtil.showToastText(getContext(),getString(R.string.try_later),Toast.LENGTH_SHORT);
                    return;
                }

                // Phone state is checked before audio recording; either refusal stops the tap.
                baseCallActivity.setPermission(Manifest.permission.READ_PHONE_STATE);
                if (!baseCallActivity.checkPermission()) {
                    return;
                }
                baseCallActivity.setPermission(Manifest.permission.RECORD_AUDIO);
                if (!baseCallActivity.checkPermission()) {
                    return;
                }


                if (isIncoming) {
                    LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "call_action  inComing......" : "");
                } else {
                    LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "call_action  isCallBack......" : "");
                }
                dialOrAnswer();
                break;
            case R.id.door_calling_toleft:
                callController.setCallState(0);
                break;
            case R.id.door_calling_toright:
                callController.setCallState(1);
                break;
            case R.id.call_voice:
                // Toggles the speakerphone from the current isSpeakerOn.
                setSpeakerOn2(!isSpeakerOn);
                break;
            case R.id.call_light:
                callController.switchLight();
                break;
            case R.id.main_set:
                if (callActivity != null) {
                    callActivity.openMenu();
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Holding the door button drives the progress; releasing cancels it
            if (holdTimer != null) {
                // Detaching the previous listener keeps an earlier timer from updating the ring or
                // accepting the call.
                holdTimer.setListener(null);
            }
            holdTimer = new IntervalTimer(200, 10);
            holdTimer.setListener(holdProgressListener);
            holdTimer.start();
            doorOpenButton.setBackgroundResource(R.drawable.open_door_pressed);
            doorProgressBar.setVisibility(View.VISIBLE);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            holdTimer.stop();
            holdTimer.setListener(null);
            doorOpenButton.setBackgroundResource(R.drawable.open_door);
        }
        // Returning true consumes every event, so the door button gets no click.
        return true;
    }


    // Seconds between talk-timer ticks; startDurationTimer multiplies it by 1000 for the period.
    private static final int INTERVAL = 1;

    // uiState values: VIDEO_CALLING is set by onCallEnded, VIDEO_FAILED by showLoadingView,
    // CALLINGVIEW by showCallScreen and HASACCEPTVIEW by showAcceptView.
    private static final int VIDEO_CALLING = 1;

    private static final int VIDEO_FAILED = 2;

    private static final int CALLINGVIEW = 3;

    private static final int HASACCEPTVIEW = 4;

    private static final int HASREMOTEHANGUPVIEW = 6;

    public void updateButtonsView() {
        // Re-runs the door button check with the stored permission so the new account state takes
        // effect.
        setMuted(doorOpenAllowed);
        updateCameraButton();
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled()
                ? "updateAcceptButtonState  updateButtonsView  uiState:" + uiState : "");
    }

    public void updateCameraButton() {
        // The light button is usable during a ringing or active call or while the account is
        // online.
        lightButton.setEnabled(isIncoming || isAccountOnline());
    }

    public View.OnTouchListener videoTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View arg0, MotionEvent event) {
            // Touches on the video go to the permission helper, whose result decides whether the
            // event is consumed.
            return permissionHelper.handleTouch(event);
        }
    };

    public void requestAudioFocus() {
        // Uses the request built in onCreate; abandonAudioFocus must pass the same request object
        // to release it.
        audioManager.requestAudioFocus(audioFocusRequest);
    }

    public void abandonAudioFocus() {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
}

    // Reacts to ringer mode broadcasts by starting or stopping the ringtone.
    public class RingerModeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                dealWithRingerModeChange();
            }
        }


        private void dealWithRingerModeChange() {
            final AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            int nowRingerMode = audioManager.getRingerMode();
            switch (nowRingerMode) {
                case AudioManager.RINGER_MODE_NORMAL:
                    // Ringing resumes in normal mode only while a call is ringing or active;
                    // silent and vibrate stop it.
                    if (isIncoming) {
                        playRingtone();
                    }
                    break;
                case AudioManager.RINGER_MODE_SILENT:
                case AudioManager.RINGER_MODE_VIBRATE:
                    stopRingtone();
                    break;
                default:
                    break;
            }
        }


    }

    public void cancelNotification() {
        // Clears all notifications shown by this app; a missing activity or any exception leaves
        // them as they are.
        try{
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

             manager.cancelAll();
        }catch (Exception e){
        }
    }

    // Does nothing when neither flag changed. The speaker state is saved only on the change from
    // no headset to a headset. While either headset is present the speakerphone is set off; once
    // both are gone the saved state is restored.
    public void handleHeadsetChanged(boolean wiredHeadSet, boolean boothHeadSet) {
        LogUtil.info(TAG, "dealWithHeadSetChanged isWiredHeadset=" + wiredHeadSet + " isInsertHeadset=" + isHeadsetInserted + " isBoothHeadSet=" + boothHeadSet + " isInsertBoothHeadset=" + isBoothHeadsetInserted);
        // Example: speaker on, wired headset plugged in, (false,false) to (true,false): the state
        // true is saved and the speaker turned off. Unplugging, (true,false) to (false,false):
        // nothing is saved because a headset was present, and the speaker returns to true.
        if (isHeadsetInserted == wiredHeadSet && isBoothHeadsetInserted == boothHeadSet) {
            LogUtil.warn(TAG, "dealWithHeadSetChanged connect not changed");
            return;
        }
        if (!isHeadsetInserted && !isBoothHeadsetInserted) {
            speakerStateBeforeHeadset = isSpeakerOn;
            LogUtil.info(TAG, "dealWithHeadSetChanged speakerStateBeforeHeadset = " + speakerStateBeforeHeadset);
        }
        setHeadsetInserted(wiredHeadSet);
        setBoothHeadsetInserted(boothHeadSet);
        if (wiredHeadSet || boothHeadSet) {
            setSpeakerOn2(false);
        } else {
            setSpeakerOn2(speakerStateBeforeHeadset);
        }
    }


    public void dealWithBluetoothHeadConnect(){
        // Re-evaluates headset state with the current wired flag and the live Bluetooth
        // connection, then adjusts SCO on a background thread.
        boolean isBluetoothConnect = AudioDeviceUtil.isBluetoothDeviceConnected(getActivity());
        LogUtil.info(TAG, "dealWithBluetoothHeadConnectChanged   isBluetoothConnect=" + isBluetoothConnect);
        handleHeadsetChanged(isHeadsetInserted, isBluetoothConnect);
        LogUtil.debug(TAG, "dealWithBluetoothHeadConnectChanged  isBluetoothConnect=" + AudioDeviceUtil.isBluetoothDeviceConnected(getActivity()) + " isBluetoothScoOn=" + audioManager.isBluetoothScoOn());
        // SCO start and stop run on the disk executor rather than the main thread.
        AppExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Connected without SCO: SCO is restarted and the receiver waits for the SCO state
                // broadcast; disconnected with SCO on: SCO is switched off.
                if (AudioDeviceUtil.isBluetoothDeviceConnected(getActivity()) && !audioManager.isBluetoothScoOn()) {
                    // Restart SCO and wait for its state update
                    audioManager.stopBluetoothSco();
                    audioManager.startBluetoothSco();
                    getHostActivityCast().registerReceiver(bluetoothReceiver,
                            new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
                } else if (!AudioDeviceUtil.isBluetoothDeviceConnected(getActivity()) && audioManager.isBluetoothScoOn()) {
                    LogUtil.debug(TAG, "setBluetoothScoOn false");
                    audioManager.setBluetoothScoOn(false);
                    audioManager.stopBluetoothSco();
                }
            }
        });
    }

    // Follows SCO state updates until SCO connects or the Bluetooth device is gone, then
    // unregisters itself.
    public BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            LogUtil.debug(TAG, "bluetooth head BroadcastReceiver state=" + state);
            if (AudioManager.SCO_AUDIO_STATE_CONNECTED == state) {
                LogUtil.warn(TAG, "setBluetoothScoOn true and unregister bluetooth broadcastReceiver...");
                // Once SCO reports connected, audio is routed to it and no more updates are
                // needed.
                audioManager.setBluetoothScoOn(true);
                try {
                    getHostActivityCast().unregisterReceiver(this);
                } catch (Exception e) {
                }
            } else {
                final BroadcastReceiver receiver = this;
                // Any other state is rechecked after 1000 ms: still connected without SCO retries
                // the start and keeps listening; otherwise the receiver is removed and headset
                // state re-evaluated.
                AppExecutors.getMainThread().executeDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        if (AudioDeviceUtil.isBluetoothDeviceConnected(getActivity()) && !audioManager.isBluetoothScoOn()) {
                            LogUtil.warn(TAG, "bluetooth head need to  startBluetoothSco again");
                            audioManager.startBluetoothSco();
                        } else {
                            LogUtil.warn(TAG, "unregister bluetooth broadcastReceiver,...isBluetoothConnect=" + AudioDeviceUtil
                                    .isBluetoothDeviceConnected(getActivity()));
                            try {
                                getHostActivityCast().unregisterReceiver(receiver);
                            } catch (Exception e) {
                            }
                            handleHeadsetChanged(isHeadsetInserted, AudioDeviceUtil.isBluetoothDeviceConnected(getActivity()));
                        }
                    }
                }, 1000);
            }

        }
    };

    public void showCameraPreview() {
        // Hands the surface to the controller for the camera preview after the storage permission
        // check in onClick.
        callController.setPreviewSurface(videoSurface);
    }

    // Keeps the screen on and shows the window over the lock screen; hideVideo clears the same
    // flags.
    public void keepScreenOn() {
        final Activity activity = getActivity();
        if (null != activity) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
    }

    // Restarts talk time from zero, cancelling any running timer first so only one ticks.
    public void startDurationTimer() {
        if (durationTimer != null) {
            durationTimer.cancel();
        }
        durationSecond = 0;
        durationTimer = new Timer();

        durationTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled()
                        ? "showAcceptView  isPreview="+isPreview+"    mDurationSecond:" + durationSecond : "");
                // Ticks arrive on the Timer thread and are posted to the main thread because they
                // touch views and call state.
                AppExecutors.getMainThread().execute(new Runnable() {

                    @Override
                    public void run() {
                        // Talk time runs from 00:00 to 03:00 (0..180). From the tick that sees
                        // 181, hangUp is called on every tick until the timer is cancelled, for
                        // example by resetTalkTime.
                        if (durationSecond <= 180) {
                            if (isPreview) {
                                // A preview ends once previewCount exceeds 34. The count only
                                // advances on ticks where isNetworkAvailable() is true, so 35 such ticks
                                // pass first.
                                if (previewCount > 34) {
                                    callController.hangUp();

                                }
                            } else {

                                String timeString = formatTimeOf(durationSecond);
                                updateTalkTime(timeString);
                            }
                        } else {
                            // Past 180 seconds the call is hung up and the cooldown starts.
                            callController.hangUp();

                            lastActionTime = System.currentTimeMillis();
                        }
                        durationSecond++;

                        // The count drives setVideoQuality and the preview timeout, and advances
                        // only while the controller reports the network available.
                        if (callController.isNetworkAvailable()) {
                            callController.setVideoQuality(previewCount);
                            previewCount++;
                        }
                    }
                });
            }
        }, 0, INTERVAL * 1000L);

    }

    // Binds the controller's video window to the given surface, or detaches it with null.
    public void updateVideoWindow(SurfaceHolder holder) {

        int opNumber = SipManager.getInstance().getLastIpChangeOp();
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "updateVideoWindow onIpChangeOP=" + opNumber : "");
        // Updates are skipped unless the SIP manager's last IP change op is 0 or 6.
        if (opNumber != 0 && opNumber != 6) {
            LogUtil.warn(TAG,
                         DeviceUtil.isTabletOverrideEnabled() ? "surfaceChanged do not updateVideoWindow" : "");
            return;
        }

        // Without call info there is no video stream to bind.
        if (null == callController.getCallInfo() || null == callController.getCallInfo().getInfo()) {
            return;
        }

        VideoWindowHandle vidWH = new VideoWindowHandle();
        if (holder == null) {
            vidWH.getHandle().setWindow(null);
        } else {
            vidWH.getHandle().setWindow(holder.getSurface());

            CallVidSetStreamParam vidParam = new CallVidSetStreamParam();
            vidParam.setDir(2);
        }
        // After the window is set, the Bluetooth headset and SCO state is rechecked.
        callController.setVideoWindow(vidWH);
        dealWithBluetoothHeadConnect();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Every size or format change rebinds the window to the current surface.
        updateVideoWindow(holder);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {



    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the video window before the surface goes away.
        updateVideoWindow(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the lock password screen
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // After a correct password, the door button is disabled and the call accepted
                // after a 500 ms delay.
                AppExecutors.getMainThread().executeDelayed(new Runnable() {

                    @Override
                    public void run() {
                        setMuted(false);
                        callController.acceptCall();
                    }
                }, 500);

            } else {
                // On cancel the hold is released and the door button allowed again.
                callController.setCallOnHold(false);
                setMuted(true);
            }
        }
    }

    // Sets the flag, the volume button drawable and the system speakerphone together, so the three
    // stay in step.
    public void setSpeakerOn2(boolean i) {
        isSpeakerOn = i;
        if (isSpeakerOn) {
            voiceButton.setBackgroundResource(R.drawable.main_volume_pressed);
        } else {
            voiceButton.setBackgroundResource(R.drawable.main_volume_normal);
        }

        audioManager.setSpeakerphoneOn(i);
    }

    // Any earlier player is released first, so only one ringtone loops; it plays until
    // stopRingtone.
    public void playRingtone() {
        stopRingtone();

        int resId = RingUtil.getRingtoneResId(getContext());
        ringtonePlayer = MediaPlayer.create(getActivity(), resId);
        ringtonePlayer.setLooping(true);
        ringtonePlayer.start();
    }

    public void stopRingtone() {
        // A playing player is stopped; any player is then released and the reference cleared.
        if(ringtonePlayer != null){
            if (ringtonePlayer.isPlaying()) {
                ringtonePlayer.stop();
            }
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
    }

    // Callback for the push manager, registered in onViewCreated.
    public void showTokenDialog() {
        showTokenDialogIfNeeded();
    }

    // Any open dialog is cancelled each time. The token dialog is shown at most once, and only
    // when the token failed and a login is configured.
    public void showTokenDialogIfNeeded() {
        if (dialog != null) {
            dialog.cancel();
        }
        GooglePushManager pushManager = GooglePushManager.getInstance();
        if (!pushManager.isTokenDialogShown() && pushManager.isFcmTokenFailed() && callController.isLoginConfigured()) {
            GooglePushManager.getInstance().setTokenDialogShown(true);
            dialog = DialogHelper.showDialog(getContext(), getString(R.string.dialog_title_tip),
                    getString(R.string.fcm_token_get_failed), getString(R.string.btn_confirm), null, null, null);
        }
    }

    // Stamps the cooldown time before asking the controller to dial or answer.
    public void dialOrAnswer() {
        lastActionTime = System.currentTimeMillis();
        callController.callAction();
    }

    // The cast throws if the host is not a BaseCallActivity.
    public BaseCallActivity getHostActivityCast() {
        return (BaseCallActivity) this.getActivity();
    }

    // Reaches the slide menu through the MenuHost host; the call screens lock it and hideVideo
    // unlocks it.
    private SlideMenu getSlideMenu() {
        return getCallActivity().getSlideMenu();
    }

    // Mutes through the controller's volume, 0 muted and 1 full, and shows the matching mute
    // drawable; the mute button toggles this from isMuted.
    public void setMute(boolean mute) {
        isMuted = mute;
        if (isMuted) {
            callController.setVolume(0);
            muteButton.setBackgroundResource(R.drawable.btn_mute_pressed);
        } else {
            callController.setVolume(1);
            muteButton.setBackgroundResource(R.drawable.btn_mute_normal);
        }
    }
}
