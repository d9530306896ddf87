/*
 * Reports whether a headset is attached by asking the system AudioManager for its audio devices
 * and matching their types. A Bluetooth SCO link counts as Bluetooth, wired headphones or a wired
 * headset count as wired, and the combined check accepts either. Each call queries the device list
 * afresh, so the answer reflects the moment of the call.
 */
package app.util2;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * 耳机检测帮助类
 * 判断 手机插入有线耳机或者蓝牙连接
 */

public abstract class AudioDeviceUtil {

    /**
     * 是否蓝牙连接
     */
    public static boolean isBluetoothDeviceConnected(Context context) {
        boolean flag = false;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // GET_DEVICES_ALL lists both input and output devices; the loop stops at the first SCO
        // match, and an empty list yields false.
        for (AudioDeviceInfo info : audioManager.getDevices(AudioManager.GET_DEVICES_ALL)) {
            if (info.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 是否有线耳机
     */
    public static boolean isWiredDeviceConnected(Context context) {
        boolean flag = false;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        for (AudioDeviceInfo info : audioManager.getDevices(AudioManager.GET_DEVICES_ALL)) {
            // Wired headphones, and a wired headset with a microphone.
            if (info.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || info.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 是否有耳机
     */
    public static boolean isHeadsetConnected(Context context) {
        // Wired is checked first, and Bluetooth is queried only when no wired device was found.
        return isWiredDeviceConnected(context) || isBluetoothDeviceConnected(context);
    }


}
