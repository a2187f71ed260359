package valrivan.utap.Fonksiyon.barkod;

import android.bluetooth.BluetoothSocket;

/** The barcode device chosen over Bluetooth: its socket, none while no device was chosen. */
public class DeviceList {
    static BluetoothSocket socket;

    public static BluetoothSocket getSocket() {
        return socket;
    }
}
