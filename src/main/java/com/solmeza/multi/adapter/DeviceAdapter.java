/*
 * Fills the scan list's rows: each shows a device's name, address, signal strength and a radio
 * mark. getView recycles rows through a ViewHolder kept in the view's tag and fills them from the
 * caller's device list. The caller also sets checkDevice and binding, and rows only change when
 * they are next redrawn, for example after notifyDataSetChanged.
 */
package com.solmeza.multi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solmeza.multi.activity.R;
import com.solmeza.multi.entity.BleDevice;

import java.util.ArrayList;

/**
 * Rows of the scan list: name, address and signal of each device, the picked one (checkDevice)
 * marked.
 */
public class DeviceAdapter extends BaseAdapter {

    /**
     * The caller's list itself, so its later changes show on the next redraw.
     */
    private ArrayList<BleDevice> mDevices;
    private LayoutInflater mInflater;

    /**
     * The device picked for binding, or null.
     */
    public BleDevice checkDevice;

    /**
     * True while the picked device is being bound; the marks are then shown locked.
     */
    public boolean binding = false;

    public DeviceAdapter(ArrayList<BleDevice> devices, Context context) {
        mDevices = devices;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDevices.size();
    }

    @Override
    public BleDevice getItem(int position) {
        return mDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // No row to recycle: inflate one and cache its four views in the tag so rebinding
            // skips findViewById.
            convertView = mInflater.inflate(R.layout.item_device, parent, false);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_address = convertView.findViewById(R.id.tv_address);
            holder.tv_rssi = convertView.findViewById(R.id.tv_rssi);
            holder.rb_check = convertView.findViewById(R.id.rb_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BleDevice device = getItem(position);
        holder.tv_name.setText(device.mDeviceName == null || device.mDeviceName.equals("") ? "未知设备" : device.mDeviceName);
        holder.tv_address.setText(device.mDeviceAddress);
        holder.tv_rssi.setText(device.mRssi + " dBm");
        // Matched by address, not identity, so a new BleDevice for the same band from a later scan
        // still shows as picked; a picked device with a null address marks no row.
        holder.rb_check.setChecked(checkDevice != null && checkDevice.mDeviceAddress != null
                && checkDevice.mDeviceAddress.equals(device.mDeviceAddress));
        holder.rb_check.setEnabled(!binding);
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_name;
        TextView tv_address;
        TextView tv_rssi;
        RadioButton rb_check;
    }
}
